/*
 * Gives read-only access to the offline timetable SQLite file. The constructor copies that file
 * from the app assets when it is absent or AssetDatabaseCheck.shouldRecopy asks for it. The opened
 * database is kept for the object's life and used by both queries. searchTrains matches text made
 * from a train's number and name. getRouteStations lists a train's stations behind a prompt entry,
 * optionally only those after a chosen source. Both queries drop errors and return whatever list
 * they had built.
 */
package data.timetable;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.util.AssetDatabaseCheck;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OfflineTimetableHelper {

    public Context context;
    public SQLiteDatabase database;

    public OfflineTimetableHelper
            (Context context) {
        this.context = context;
        File databaseFile = this.context.getDatabasePath("offlinetimetable");
        // The folder is created at a fixed path before copying. mkdir creates only the last level
        // of that path.
        File destination = new File("/data/data/fun.dev.trainrunningstatus.railtimetable.musical.team/databases");
        if (!destination.exists()) {
            destination.mkdir();
        }

        // Copy the bundled database when it is missing or has to be replaced
        if (!databaseFile.exists() || AssetDatabaseCheck.shouldRecopy(context)) {

            // Any read or write failure aborts construction with a RuntimeException, so no
            // instance exists without an open database; the partial file goes, so the next start
            // copies again.
            try (InputStream input = context.getAssets().open("offlinetimetable");
                 OutputStream output = new FileOutputStream(databaseFile)) {

                byte[] buffer = new byte[1024];
                int size;
                // Copies in 1024-byte chunks until read returns -1 at end of stream, writing only
                // the bytes actually read.
                while ((size = input.read(buffer)) > 0) {
                    output.write(buffer, 0, size);
                }
                output.flush();
            } catch (IOException e) {
                databaseFile.delete();
                throw new RuntimeException("Error creating source database", e);
            }
        }
        // The database is opened read-only, so only queries work on it. If opening fails, the
        // exception leaves the constructor.
        this.database = SQLiteDatabase.openDatabase(databaseFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }


    public List<HashMap<String, String>> searchTrains(String key) {
        List<HashMap<String, String>> trainsList = new ArrayList<HashMap<String, String>>();
        Cursor cursor = null;
        // Each row's label is trainNO, " - ", trainName, with COALESCE turning a null number or
        // name into an empty string. The LIKE filter runs on that label, and limit 0,50 caps the
        // result at 50 rows. For example, key 123 becomes %123% and matches 12345 - Some Express.
        String query = "SELECT _id,COALESCE(trainNO, '') || COALESCE(' - ', ' ') || COALESCE(trainName, '') as trains FROM train_table" + " where trains like ? limit 0,50";

        try {
            cursor = database.rawQuery(query, new String[]{"%" + key + "%"});
            // With no match the list stays empty. If a row fails mid-loop, the rows already added
            // are still returned, because the catch is empty.
            if (cursor.moveToFirst()) {
                do {
                    HashMap<String, String> train = new HashMap<String, String>();
                    train.put("id", cursor.getString(0));
                    // The combined label is stored under the key station, and the row id under id.
                    train.put("station", cursor.getString(1));
                    trainsList.add(train);
                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {

        }
        return trainsList;
    }

    public List<String> getRouteStations(String source, String trainno) {
        Cursor cursor = null;
        List<String> route = new ArrayList<String>();
        boolean addDestinationStation = false;
        String query = "SELECT d1.stationName,d1.stationCode FROM route_table d inner join station_table d1 on d1._id=d.stationId inner join train_table t  on d.trainId=t._id where t.trainNO=?";
        // The first entry is always a prompt, Select Source without a source or Select Destination
        // with one, so the list is never empty.
        if (source == null) {
            route.add("Select Source");
        } else {
            route.add("Select Destination");
        }
        try {
            cursor = database.rawQuery(query, new String[]{trainno});
            if (cursor.moveToFirst()) {
                do {
                    if (source == null) {
                        route.add(cursor.getString(1) + " - " + cursor.getString(0));
                    } else {
                        // With a source, the flag is set only after the add check on the row
                        // matching "CODE - Name" (case ignored, source trimmed). The source itself
                        // is skipped and only later stations are added. For example, rows A, B, C
                        // with source B give Select Destination, C. If no row matches, only the
                        // prompt remains.
                        if (addDestinationStation)
                            route.add(cursor.getString(1) + " - " + cursor.getString(0));
                        if (source.trim().equalsIgnoreCase(cursor.getString(1) + " - " + cursor.getString(0))) {
                            addDestinationStation = true;
                        }
                    }
                    Log.e("stationname", "" + cursor.getString(1));
                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {

        }
        return route;
    }
}
