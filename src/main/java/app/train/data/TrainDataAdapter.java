/*
 * Reads metro data from a SQLite database managed by HyderabadDbHelper: route stations, fares by
 * distance, journey distance and time between station ids, and a fixed station list.
 * createDatabase runs the helper's checkAndCopyDatabase, and open then sets the database field.
 * Every query method dereferences that field and throws NullPointerException if open was never
 * called. The queries catch SQLiteException and return an empty or partial list, 0, or a partial
 * total instead of failing.
 */
package app.train.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Log;

import app.cache.database.HyderabadDbHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class TrainDataAdapter

{



    public final Context context;



    public HyderabadDbHelper dbHelper;

    /**
     * Stays null until open() assigns the helper's readable handle.
     */
    public SQLiteDatabase database;



    public TrainDataAdapter(Context context) {



        this.context = context;

        dbHelper = new HyderabadDbHelper(this.context);

    }



    public TrainDataAdapter createDatabase()

            throws Error

    {

        try

        {

            dbHelper.checkAndCopyDatabase();

        }

        catch (IOException mIOException)

        {

            Log.e("MTC_DataAdapter", mIOException.toString() + "  UnableToCreateDatabase");

            // The IOException is logged and rethrown as an Error, which handlers catching
            // Exception do not intercept.
            throw new Error("UnableToCreateDatabase");

        }



        return this;

    }

    /**
     * Finds the fare band whose FromDistanceInKms to ToDistanceInKms range holds the distance,
     * both bounds inclusive. distance is pasted into the SQL as raw text, so it must read as a
     * number; "7.5" matches a band from 5 to 10. If no band matches, or SQLite fails, the result
     * is "0".
     */
    public String getFareForDistance(String distance) {
        try
        {
            int fare = 0;
            Cursor cursor = database.rawQuery("SELECT FareInRupees FROM TRAIN_FARE WHERE FromDistanceInKms <= "+distance+" AND "+distance+" <= ToDistanceInKms",null);
            if(cursor != null && cursor.moveToFirst())
            {
                // The fare is read as text and parsed as an int, so a fractional value throws
                // NumberFormatException, which the SQLiteException catch does not handle.
                fare = Integer.parseInt(cursor.getString(cursor.getColumnIndex("FareInRupees")));
            }
            cursor.close();
            return String.valueOf(fare);
        }
        catch (SQLiteException mSQLException)
        {
            return String.valueOf(0);
        }
    }

    /**
     * Sums DistanceInKms over each consecutive pair ids[i] to ids[i+1], so n ids make n-1 lookups.
     * A pair with no row adds nothing, and the ids go into the SQL unquoted.
     */
    public String getTotalDistance (ArrayList<String> ids)
    {
        float total_distance = 0;
        for (int i = 0;i< ids.size()-1;i++)
        {
            try
            {
                Cursor cursor = database.rawQuery("SELECT DistanceInKms FROM TIME_N_DISTANCE_B_W_STATIONS WHERE FromStationId LIKE "+ids.get(i) +" AND ToStationId LIKE "+ids.get(i + 1),null);
                if(cursor != null && cursor.moveToFirst())
                {
                    total_distance += Float.parseFloat(cursor.getString(cursor.getColumnIndex("DistanceInKms")));
                }
                cursor.close();
            }
            catch (SQLiteException mSQLException)
            {
                // On an SQLite error the distance summed so far is returned unrounded.
                return String.valueOf(total_distance);
            }
        }


        // Rounds to two decimals: 3.456 scales to 345.6, Math.round gives 346, and dividing by
        // 100.0 gives 3.46.
        return String.valueOf(Math.round(total_distance*100.0)/100.0);
    }


    /**
     * Returns the stations of route R1 whose SId is in stationIds, sorted by SequenceNo, with
     * order appended raw after the sort column, so "DESC" reverses the sequence. Each map holds
     * SId, a name under SName read from nameColumn, and IsIntersector under "intersector". The ids
     * are joined into the IN list unquoted. An SQLite error is logged and the rows collected
     * before it are returned.
     */
    public ArrayList<HashMap<String, String>> getStationsOnRoute(ArrayList<String> stationIds,String order,String nameColumn)
    {
        ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
        try {

            String query = "SELECT * FROM STATIONS INNER JOIN STATION_SEQUENCE on STATION_SEQUENCE.StationId = STATIONS.SId  WHERE SId IN (" + TextUtils.join(",", stationIds) +") AND STATION_SEQUENCE.RouteId LIKE 'R1' ORDER BY STATION_SEQUENCE.SequenceNo "+order;

            Cursor c = database.rawQuery(query, null);

            if (c != null && c.moveToFirst()) {

                do {

                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("SId", c.getString(c.getColumnIndex("SId")));
                    // nameColumn must be the name of a station-name column. The value is stored under
                    // the fixed key "SName".
                    map.put("SName", c.getString(c.getColumnIndex(nameColumn)));
                    map.put("intersector", c.getString(c.getColumnIndex("IsIntersector")));

                    items.add(map);
                } while (c.moveToNext());
            }
            c.close();


        } catch (SQLiteException mSQLException) {
            Log.e("MTC_DataAdapter", "getStationsOnRoute >>" + mSQLException.toString());
        }

        return items;
    }


    /**
     * Adds TimeInSec for each consecutive id pair. For routes of three or more ids it then adds
     * the HaltTimeInSec of every intermediate station. SQLite errors are swallowed, so a failed
     * lookup just leaves its share out.
     */
    public String getTotalTime (ArrayList<String> ids)
    {
        int total_time = 0;
        for (int i = 0;i< ids.size()-1;i++)
        {
            try
            {
                Cursor cursor = database.rawQuery("SELECT TimeInSec FROM TIME_N_DISTANCE_B_W_STATIONS WHERE FromStationId LIKE "+ids.get(i) +" AND ToStationId LIKE "+ids.get(i + 1),null);
                if(cursor != null && cursor.moveToFirst())
                {
                    total_time += Integer.parseInt(cursor.getString(cursor.getColumnIndex("TimeInSec")));

                }
                cursor.close();
            }
            catch (SQLiteException mSQLException)
            {

            }
        }


        // add the halt times of the intermediate stations
        if(ids.size()>2)
        {
            try
            {
                // Removes the ends from the caller's own list, so after the call it holds only the
                // intermediate ids. For example, [A,B,C,D] becomes [B,C], and the halts at B and C
                // are added.
                ids.remove(0);
                ids.remove(ids.size()-1);

                Cursor cursor = database.rawQuery("SELECT SUM(HaltTimeInSec) FROM STATIONS WHERE SId IN (" + TextUtils.join(",", ids)+")",null);
                if(cursor != null && cursor.moveToFirst())
                {
                    total_time += Integer.parseInt(cursor.getString(cursor.getColumnIndex("SUM(HaltTimeInSec)")));

                }
                cursor.close();
            }
            catch (SQLiteException mSQLException)
            {

            }

        }



        return String.valueOf(total_time);
    }



    /**
     * Returns the id and the English, Telugu and Hindi names for ids S1 to S24 only, in the order
     * SQLite yields them. The list is empty if the query fails.
     */
    public ArrayList<HashMap<String, String>> getAllStations()
    {

        ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();

        try {

            String query = "SELECT SId,SNameEnglish,SNameTelugu,SNameHindi FROM STATIONS where SId = \"S1\" OR SId = \"S2\" OR SId = \"S3\" OR SId = \"S4\" OR SId = \"S5\" OR SId = \"S6\" OR SId = \"S7\" OR SId = \"S8\" OR SId = \"S9\" OR SId = \"S10\" OR SId = \"S11\" OR SId = \"S12\" OR SId = \"S13\" OR SId = \"S14\" OR SId = \"S15\" OR SId = \"S16\" OR SId = \"S17\" OR SId = \"S18\" OR SId = \"S19\" OR SId = \"S20\" OR SId = \"S21\" OR SId = \"S22\" OR SId = \"S23\" OR SId = \"S24\"";

            Cursor c = database.rawQuery(query, null);

            if (c != null && c.moveToFirst()) {

                do {

                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("SId", c.getString(c.getColumnIndex("SId")));
                    map.put("SNameEnglish", c.getString(c.getColumnIndex("SNameEnglish")));
                    map.put("SNameTelugu", c.getString(c.getColumnIndex("SNameTelugu")));
                    map.put("SNameHindi", c.getString(c.getColumnIndex("SNameHindi")));

                    items.add(map);
                } while (c.moveToNext());
            }
            c.close();


        } catch (SQLiteException mSQLException) {
            Log.e("MTC_DataAdapter", "getAllStations >>" + mSQLException.toString());
        }

        return items;

    }


    /**
     * openDataBase runs and the helper is closed before getReadableDatabase, so database ends up
     * as the helper's own readable handle. Failures are logged and rethrown.
     */
    public TrainDataAdapter open() throws SQLiteException
    {
        try
        {
            dbHelper.openDataBase();
            dbHelper.close();

            database = dbHelper.getReadableDatabase();
        }
        catch (SQLiteException mSQLException)
        {
            Log.e("MTC_DataAdapter", "open >>"+ mSQLException.toString());
            throw mSQLException;
        }

        return this;
    }










}
