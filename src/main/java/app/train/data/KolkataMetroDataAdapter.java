/*
 * Prepares and opens the SQLite file Kolkatametro.db through a KolkataDbHelper. createDatabase has
 * the helper check for the file and copy it, and open then sets database to a readable handle.
 * Both return this, so the expected order is createDatabase().open(). Each logs a failure before
 * throwing.
 */
package app.train.data;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.cache.database.KolkataDbHelper;

import java.io.IOException;

public class KolkataMetroDataAdapter {

    public final Context context;
    public SQLiteDatabase database;
    public KolkataDbHelper helper;

    public KolkataMetroDataAdapter(Context context) {
        super();
        this.context = context;
        helper = new KolkataDbHelper(this.context);

    }

    public KolkataMetroDataAdapter createDatabase() {
        try {
            helper.checkAndCopyDatabase();
        } catch (IOException e) {
            Log.e("BangaloreDataAdapter",e.toString()  + "  UnableToCreateDatabase");
            // The IOException is rethrown as an Error, so a caller that catches only Exception
            // will not stop it.
            throw new Error("UnableToCreateDatabase");
        }
        return this;
    }

    public KolkataMetroDataAdapter open() {
        try {
            // The handle opened here is stored on the helper, and close() is called on the helper
            // before database is taken from getReadableDatabase. Callers therefore get the
            // helper's readable handle, not the one opened on this line.
            helper.database = SQLiteDatabase.openDatabase(KolkataDbHelper.DB_PATH + "Kolkatametro.db", null, SQLiteDatabase.CREATE_IF_NECESSARY);
            helper.close();
            database = helper.getReadableDatabase();
        }catch (SQLException mSQLException){
            Log.e("BangaloreDataAdapter","open >>" + mSQLException.toString());
            throw mSQLException;
        }
        return this;
    }
}
