package app.cache.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a prebuilt database shipped in assets; onCreate and onUpgrade are empty, so the schema and
 * rows come only from the copied file.
 */
public class HyderabadDbHelper extends SQLiteOpenHelper {


    private static String DB_NAME = "hyderabadmetro.db";

    public SQLiteDatabase database;
    public final Context context;

    public static String DB_PATH = "";

    public HyderabadDbHelper(Context context) {
        super(context, DB_NAME, null, 4);
        // DB_PATH is static and rewritten by every constructor, so the path follows the last
        // context used to build a helper.
        DB_PATH = context.getApplicationInfo().dataDir + "/databases/";

        this.context = context;
    }


    public void checkAndCopyDatabase() throws IOException {
        File db = new File(DB_PATH + DB_NAME);
        if (db.exists() == false) {
            // Opening and closing once makes the framework create the databases directory and an
            // empty file, which the asset copy then overwrites.
            getReadableDatabase();
            close();
            try {
                copyDatabaseFromAssets();
                Log.e("DataBaseHelper", "createDatabase database created");
            } catch (IOException e) {
                // Any copy failure is turned into an Error, which ordinary Exception handlers do
                // not catch. The empty or partial file goes, so the next start copies again.
                db.delete();
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    public void openDataBase() {
        database = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.CREATE_IF_NECESSARY);
    }

    public synchronized void close() {

        if (database != null)
            database.close();

        super.close();

    }


    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring bytestream.
     */
    public final void copyDatabaseFromAssets() throws IOException {
        // Open your local db as the input stream
        InputStream myInput = context.getAssets().open(DB_NAME);
        // Path to the just created empty db
        String outFileName = DB_PATH + DB_NAME;
        // Open the empty db as the output stream; both streams are closed even when the copy fails
        try (myInput; OutputStream myOutput = new FileOutputStream(outFileName)) {

            // Transfer bytes from the input file to the output file
            byte[] buffer = new byte[1024];
            int length;
            // A read of 0 or -1 ends the loop; the 1024-byte buffer bounds each write.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            myOutput.flush();
        }
    }
}
