package data.timetable;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Open helper whose database content comes from the asset copy, so onCreate and onUpgrade are left
 * empty.
 */
public class TrainDataHelper extends SQLiteOpenHelper {


    // The Android's default system path of your application database.

    public static String dbPath = "";

    // The is the acutal name of the database
    private static final String DB_NAME = "Trains_Data33.db";

    public final Context context;

    public SQLiteDatabase database;

    public TrainDataHelper(Context context) {
        // Version 4 is stored in the file after opening; onUpgrade does nothing when an older file
        // is found.
        super(context, DB_NAME, null, 4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Both branches build the same path under the app's data directory, ending in a slash
            // so DB_NAME can be appended.
            dbPath = context.getApplicationInfo().dataDir + "/databases/";
        } else
            dbPath = context.getApplicationInfo().dataDir + "/databases/";

        this.context = context;

    }

    @Override
    public void onCreate(SQLiteDatabase db) {


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


    }

    public void checkAndCreateDatabase() throws IOException {

        boolean create;

        File dbFile = new File(dbPath + DB_NAME);

        // The asset is copied only when the file is absent; an existing file is never replaced
        // here.
        create = !dbFile.exists();

        if (create) {
            // Creating and closing an empty database first makes the databases directory exist
            // before the copy overwrites the file.
            this.getReadableDatabase();
            this.close();
            try {
                copyDatabase();
                Log.e("DataBaseHelper", "createDatabase database created");
            } catch (IOException e) {
                // Copy failures surface as an Error, not the declared IOException. The empty or
                // partial file goes, so the next start copies again.
                dbFile.delete();
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    /**
     * Copies your database from your local assets-folder to the just created
     * empty database in the system folder, from where it can be accessed and
     * handled. This is done by transferring bytestream.
     */
    public final void copyDatabase() throws IOException {
        // Open your local db as the input stream
        InputStream input = context.getAssets().open(DB_NAME);

        // Path to the just created empty db
        String outFileName = dbPath + DB_NAME;

        // Open the empty db as the output stream; both streams are closed even when the copy fails

        try (input; OutputStream output = new FileOutputStream(outFileName)) {

            // transfer bytes from the input file to the output file
            byte[] buffer = new byte[1024];
            int length;
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }

            output.flush();
        }

    }

    @Override
    public synchronized void close() {

        // Closes the directly opened handle as well as the one the base class manages.
        if (database != null)
            database.close();

        super.close();

    }

}
