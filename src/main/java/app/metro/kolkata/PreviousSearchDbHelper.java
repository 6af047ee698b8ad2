/*
 * Keeps past metro searches in the ps_metro1 table of the PrevSearchDB1 SQLite database, at schema
 * version 1. exists checks whether a source, destination and time were already saved, and
 * insertSearch appends a row with both the names and the values of the endpoints plus a direction.
 */
package app.metro.kolkata;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PreviousSearchDbHelper extends SQLiteOpenHelper {

	public PreviousSearchDbHelper(Context context) {
		super(context, "PrevSearchDB1", null, 1);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade drops the table and every saved search in it, then recreates the same schema,
		// so history does not survive a version change.
		db.execSQL("DROP TABLE IF EXISTS ps_metro1");
		db.execSQL("create table IF NOT EXISTS ps_metro1 (sno INTEGER PRIMARY KEY AUTOINCREMENT, " +
				"src_name text, src_value text, dst_name text, dst_value text, time text, up_down text)");

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		db.execSQL("create table IF NOT EXISTS ps_metro1 (sno INTEGER PRIMARY KEY AUTOINCREMENT, " +
				"src_name text, src_value text, dst_name text, dst_value text, time text, up_down text)");

	}

	public boolean exists(String src, String dst, String time) {

		SQLiteDatabase db = this.getReadableDatabase();

		// Matching uses the value columns, not the names, and all three must be equal;
		// String.valueOf turns a null argument into the text "null".
		Cursor cursor = db.rawQuery("select * from ps_metro1 where src_value=? AND dst_value=? AND time=?",
				new String[]{String.valueOf(src), String.valueOf(dst), String.valueOf(time)});
		cursor.moveToFirst();

		// If the cursor is still after-last after moveToFirst, the query returned no rows, so
		// there is no match.
		if (cursor.isAfterLast()) {
			cursor.close();
			return false;
		}
		cursor.close();
		return true;
	}


	//inserting data to database

	public boolean insertSearch(String srcName, String srcValue, String dstName, String dstValue, String time, String updown) {

		// Any exception is caught and printed and gives false; insert's own -1 result for a
		// rejected row is not checked, so that case still returns true.
		try {

			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues contentValues = new ContentValues();

			contentValues.put("src_name", srcName);
			contentValues.put("src_value", srcValue);
			contentValues.put("dst_name", dstName);
			contentValues.put("dst_value", dstValue);
			contentValues.put("time", time);
			contentValues.put("up_down", updown);

			// sno is left out so that AUTOINCREMENT assigns it.
			db.insert("ps_metro1", null, contentValues);
			db.close();

		} catch (Exception e) {

			System.out.println("Exception::: " + e.getMessage());
			return false;
		}
		return true;
	}
}
