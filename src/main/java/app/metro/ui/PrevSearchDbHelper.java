/*
 * Stores past metro searches as rows of source and destination ids and names in the ps_metro table
 * of a SQLite database named PrevSearchDB, version 1. hasSearch tells whether a source-destination
 * id pair is already stored, and saveSearch appends a row. saveSearch never checks for an existing
 * pair, so duplicates are avoided only when hasSearch is asked first.
 */
package app.metro.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.util.PathUtils;

public class PrevSearchDbHelper extends SQLiteOpenHelper {

    public PrevSearchDbHelper(Context context) {
        super(context, "PrevSearchDB", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL("create table IF NOT EXISTS ps_metro (sno INTEGER PRIMARY KEY AUTOINCREMENT, src_id text, src_name text, dst_id text, dst_name text)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards all saved searches, because the table is dropped and rebuilt
        // empty with the same schema.
        db.execSQL("DROP TABLE IF EXISTS ps_metro");

        // Creating tables again
        db.execSQL("create table IF NOT EXISTS ps_metro (sno INTEGER PRIMARY KEY AUTOINCREMENT, src_id text, src_name text, dst_id text, dst_name text)");

    }


    public boolean hasSearch(String srcId, String dstId) {

        boolean hasSearch = false;
        SQLiteDatabase db = this.getReadableDatabase();
        // Matches on ids only, so a pair saved under different names still counts as found.
        Cursor cursor = db.rawQuery("select * from ps_metro where src_id=? AND dst_id=?",
                new String[]{String.valueOf(srcId), String.valueOf(dstId)});
        // The database handle is left open.
        cursor.moveToFirst();
        // After moveToFirst, isAfterLast is true only for an empty result, so any matching row
        // gives true.
        if (!cursor.isAfterLast())
            hasSearch = true;
        cursor.close();

        return hasSearch;

    }

    public boolean saveSearch(String srcId, String srcName, String dstId, String dstName) {
        boolean hasSaved = false;

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("src_id", srcId);
            values.put("src_name", srcName);
            values.put("dst_id", dstId);
            values.put("dst_name", dstName);

            db.insert("ps_metro", null, values);
            db.close();
            hasSaved = true;

        } catch (Exception e) {
            // Any exception, such as getWritableDatabase failing, gives false and prints the
            // message to standard output instead of propagating.
            hasSaved = false;
            System.out.println(PathUtils.builderOf("Exception::: ").append(e.getMessage()).toString());

        }


        return hasSaved;

    }


}
