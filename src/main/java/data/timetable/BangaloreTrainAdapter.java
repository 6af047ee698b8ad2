/*
 * Opens the bundled train database through TrainDataHelper and runs queries on it. createDatabase
 * copies the asset file when it is absent, and open then sets database. Both must run before
 * getTrainsList or getStationName, since those read database directly.
 */
package data.timetable;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;

public class BangaloreTrainAdapter {

    public final Context context;
    public SQLiteDatabase database;
    public TrainDataHelper helper;

    public BangaloreTrainAdapter(Context context) {
        this.context = context;
        helper = new TrainDataHelper(this.context);
    }

    public BangaloreTrainAdapter createDatabase() {
        try {
            helper.checkAndCreateDatabase();
        } catch (IOException e) {
            Log.e("BangaloreDataAdapter", e.toString() + "  UnableToCreateDatabase");
            throw new Error("UnableToCreateDatabase");
        }
        return this;
    }

    public BangaloreTrainAdapter open() {
        try {
            // The directly opened handle is placed on the helper, so helper.close() closes it
            // together with the helper's own. getReadableDatabase then supplies the handle kept in
            // database.
            helper.database = SQLiteDatabase.openDatabase(TrainDataHelper.dbPath + "Trains_Data33.db", null, SQLiteDatabase.CREATE_IF_NECESSARY);
            helper.close();
            database = helper.getReadableDatabase();
        } catch (SQLException mSQLException) {
            Log.e("BangaloreDataAdapter", "open >>" + mSQLException.toString());
            throw mSQLException;
        }
        return this;
    }

    public Cursor getTrainsList() {
        Cursor cursor = null;
        try {
            // The cursor is moved to its first row before it is returned, so callers can read row
            // one without moving first. This method does not close it, so the caller must.
            cursor = database.rawQuery("SELECT * FROM trains_list", null);
            if (cursor != null) {
                cursor.moveToNext();
            }
        } catch (SQLException mSQLException) {
            Log.e("BangaloreDataAdapter", "getTestData >>" + mSQLException.toString());
            throw mSQLException;
        }
        return cursor;
    }

    public String getStationName(String code) {
        Cursor cursor = null;
        // The result stays empty when no station has the code or the query throws, because every
        // exception is caught here and dropped.
        String station = "";
        try {
            cursor = database.rawQuery("SELECT name FROM stations where code = ?", new String[]{code});


            if (cursor != null && cursor.moveToFirst()) {
                // Only the first matching row is used, and its name is trimmed.
                station = cursor.getString(cursor.getColumnIndex("name")).trim();
            }
            cursor.close();
        } catch (Exception mSQLException) {
        }


        return station;
    }
}
