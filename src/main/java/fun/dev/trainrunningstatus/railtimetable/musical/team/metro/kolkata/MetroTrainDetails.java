/*
 * Shows the metro trains running between two stations, with a fare, read from a bundled SQLite
 * timetable. onCreate reads station names, column keys, an optional start time and a direction
 * from the launching intent. It fills the header, loads a banner and an interstitial ad, then
 * starts LoadTrainsTask on the thread pool. The task shows a blocking progress dialog and reads
 * the database off the UI thread into its results list. Back on the UI thread it either binds that
 * list to the ListView or shows the no-trains image, then dismisses the dialog. The activity's
 * public fields are the state the task reads directly.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team.metro.kolkata;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;
import app.train.data.KolkataMetroTimeAdapter;
import app.cache.database.KolkataTransportDbHelper;
import app.metro.kolkata.MetroTrainDetailsAdCallback;
import app.metro.kolkata.RouteItemClickListener;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class MetroTrainDetails extends AppCompatActivity {

    public TextView destinationView, sourceView, routeNameView;
    /**
     * sourceName and destinationName are display text only. sourceValue and destinationValue are
     * used as column names in both the metro and metro_distance tables, so they must match those
     * columns exactly. travelTime is an "HH:mm" time or blank, and updown is bound as the up_down
     * filter value.
     */
    public String sourceName, destinationName, destinationValue, sourceValue, travelTime, updown;
    /**
     * Created in onCreate before the task starts, because onPreExecute and onPostExecute both use
     * it.
     */
    public ProgressDialog progressDialog;
    public ListView trainsList;
    public ImageView backButton;
    public InterstitialAd interstitialAd;

    /**
     * Leaves the screen directly; no interstitial is shown on back here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kolkata_metro_train_details);

        AdView adView = findViewById(R.id.google_ad_banner);
        AdRequest bannerRequest = new AdRequest.Builder().build();
        adView.loadAd(bannerRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        interstitialAd.setAdListener(new MetroTrainDetailsAdCallback(this));

        AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialRequest);

        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // getStringExtra gives null for an absent key. The "time" extra must be present, with an
        // empty string meaning no filter, because doInBackground calls trim() on it.
        Intent intent = getIntent();
        sourceName = intent.getStringExtra("source");
        destinationName = getIntent().getStringExtra("destination");
        sourceValue = getIntent().getStringExtra("source_value");
        destinationValue = getIntent().getStringExtra("destination_value");
        travelTime = getIntent().getStringExtra("time");
        updown = getIntent().getStringExtra("updown");

        sourceView = findViewById(R.id.src);
        destinationView = findViewById(R.id.dst);

        sourceView.setText(sourceName);
        destinationView.setText(destinationName);

        progressDialog = new ProgressDialog(MetroTrainDetails.this);
        trainsList = findViewById(R.id.available_trains_list);
        routeNameView = findViewById(R.id.metroroute_name);

        routeNameView.setText(sourceName + " -> " + destinationName);

        // doInBackground ignores the empty string argument. THREAD_POOL_EXECUTOR lets this task
        // run alongside other AsyncTasks rather than queueing behind them on the serial executor.
        new LoadTrainsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }

    /**
     * Loads the trains for the current route. doInBackground writes results, and onPostExecute
     * reads it, which AsyncTask runs on the UI thread only after the background step returns.
     */
    public class LoadTrainsTask extends AsyncTask<String, Void, String> {
        public final MetroTrainDetails details = MetroTrainDetails.this;

        /**
         * Replaced as a whole, not appended to, when doInBackground finishes. A size of zero is
         * what switches the screen to the no-trains image.
         */
        public ArrayList<HashMap<String, String>> results = new ArrayList<HashMap<String, String>>();

        /**
         * Each row map has the keys "src", "dst" and "fare". The adapter also gets the display
         * names, and the item click listener gets this task. The dialog is dismissed after the try
         * block, so it closes whether binding succeeds or throws.
         */
        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                ImageView noTrainsImage = findViewById(R.id.no_trains_img);
                if (results.size() > 0)
                {
                    noTrainsImage.setVisibility(View.GONE);
                    KolkataMetroTimeAdapter adapter = new KolkataMetroTimeAdapter(sourceName, destinationName, results, MetroTrainDetails.this);
                    trainsList.setAdapter(adapter);
                    trainsList.setOnItemClickListener(new RouteItemClickListener(this));
                } else
                    {
                    noTrainsImage.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

            }
            cancelProgressDialog();
        }

        private void cancelProgressDialog() {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        /**
         * Runs on the UI thread before doInBackground. It empties results and shows the dialog
         * with setCancelable(false), so the back key cannot close it while loading.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            results.removeAll(results);
            progressDialog.setTitle("Please wait");
            progressDialog.setMessage("loading");
            progressDialog.setIcon(R.drawable.find_trains_grid);
            progressDialog.setCancelable(false);
            showProgressDialog();
        }

        private void showProgressDialog() {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }

        /**
         * Makes a name usable as an SQLite identifier by wrapping it in double quotes and doubling
         * any quote inside, so a"b becomes "a""b". A null name becomes the word null in quotes,
         * because String.valueOf of a null object gives "null".
         */
        private String quoteIdentifier(String name) {
            return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
        }

        /**
         * Copies the database into place if needed, opens it, and runs two queries on the two
         * station columns, building one row map per matching train. A copy failure is logged and
         * thrown as an Error. An SQLException on open is logged and rethrown. Either one ends the
         * task before onPostExecute runs. The method always returns null; the data travels in
         * results.
         */
        @Override
        public String doInBackground(String... empty) {
            KolkataTransportDbHelper kolkataDbHelper = new KolkataTransportDbHelper(MetroTrainDetails.this);
            try {
                kolkataDbHelper.checkAndCopyDatabase();
            } catch (IOException e) {
                Log.e("KolkataDataAdapter", e.toString() + "  " + "UnableToCreateDatabase");
                throw new Error("UnableToCreateDatabase");
            }
            SQLiteDatabase db;
            try {
                // CREATE_IF_NECESSARY creates the file at that path if it is absent. The handle
                // used by the queries below is the one getReadableDatabase returns after close.
                kolkataDbHelper.database = SQLiteDatabase.openDatabase(
                        KolkataTransportDbHelper.DB_PATH + "KolkataTranportDatabase.db", null,
                        SQLiteDatabase.CREATE_IF_NECESSARY);
                kolkataDbHelper.close();
                db = kolkataDbHelper.getReadableDatabase();

            } catch (SQLException mSQLException) {
                Log.e("KolkataDataAdapter", "open >>" + mSQLException.toString());
                throw mSQLException;
            }


            String src = sourceValue;
            String dst = destinationValue;
            String time = MetroTrainDetails.this.travelTime;
            String upDown = MetroTrainDetails.this.updown;


            try {
                String fare = null;
                String query = "";
                String distanceQuery = "";
                ArrayList<HashMap<String, String>> trains;
                trains = new ArrayList<HashMap<String, String>>();

                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

                SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                String day = dayFormat.format(new Date());
                // The columns are quoted in the SQL text, but getColumnIndex below takes the plain
                // names. This works because a quoted identifier's result column is named by the
                // identifier itself.
                String srcColumn = quoteIdentifier(src);
                String dstColumn = quoteIdentifier(dst);
                // Only the day_id filter changes: "sat" on Saturday, "sun" on Sunday, "mtof" on
                // other days. The day name is taken in English, whatever the device's language.
                if (day.equals("Saturday")) {

                    distanceQuery = "SELECT " + srcColumn + "," + dstColumn +
                            " from metro_distance where attribute = \"distance\"";

                    query = "SELECT " + srcColumn + "," + dstColumn + " from metro where day_id = \"sat\" AND up_down = ?";
                } else if (day.equals("Sunday")) {

                    distanceQuery = "SELECT " + srcColumn + "," + dstColumn +
                            " from metro_distance where attribute = \"distance\"";

                    query = "SELECT " + srcColumn + "," + dstColumn + " from metro where day_id = \"sun\" AND up_down = ?";
                } else {
                    distanceQuery = "SELECT " + srcColumn + "," + dstColumn +
                            " from metro_distance where attribute = \"distance\"";

                    query = "SELECT " + srcColumn + "," + dstColumn + " from metro where day_id = \"mtof\" AND up_down = ?";
                }

                // Only the up_down value can be bound as a parameter; column names cannot, which
                // is why they are quoted above. A null updown is sent as the text "null".
                Cursor distanceCursor = db.rawQuery(distanceQuery, null);
                Cursor trainsCursor = db.rawQuery(query, new String[]{String.valueOf(upDown)});

                // distance stays 0 and fare stays null when metro_distance has no "distance" row.
                float distance = 0;
                float kmStep;
                if (distanceCursor != null) {
                    // Worked example: stations at 3.4 and 10.1 give 3.4 - 10.1 = -6.7, which
                    // becomes 6.7, so the fare is "10". A distance of 0, as when both stations are
                    // the same column, fails every band's "> 0" test and gets "25".
                    if (distanceCursor.moveToFirst()) {
                        do {
                            kmStep = Float.parseFloat(distanceCursor.getString(distanceCursor.getColumnIndex(src)))
                                    - Float.parseFloat(distanceCursor.getString(distanceCursor.getColumnIndex(dst)));

                            // The sign is checked through the float's text, where a negative value
                            // starts with a minus. Either way the result is the absolute
                            // difference.
                            if (String.valueOf(kmStep).contains("-")) {
                                kmStep = Math.abs(kmStep);
                            }
                            // If several distance rows match, only the last one counts. Rounded to
                            // 2 decimals, so 21.2 - 6.2 gives 15.0 and not 15.000001 (next band).
                            distance = Math.round(kmStep * 100) / 100f;

                        } while (distanceCursor.moveToNext());

                        // Fare band from the distance between the two stations
                        if (distance > 0 && distance <= 5)
                            fare = "5";
                        else if (distance > 5 && distance <= 10)
                            fare = "10";
                        else if (distance > 10 && distance <= 15)
                            fare = "15";
                        else if (distance > 15 && distance <= 20)
                            fare = "20";
                        else
                            fare = "25";
                    }
                }

                if (trainsCursor != null) {
                    if (trainsCursor.moveToFirst()) {
                        do {
                            HashMap<String, String> map = new HashMap<String, String>();

                            // A row is kept only when both stations have a non-blank time in it,
                            // that is, the train stops at both.
                            if (!trainsCursor.getString(trainsCursor.getColumnIndex(src)).trim().isEmpty()) {
                                if (!trainsCursor.getString(trainsCursor.getColumnIndex(dst)).trim().isEmpty()) {
                                    // With a blank time every such row is kept. Otherwise only
                                    // departures later than the requested time are kept.
                                    if (time.trim().isEmpty()) {
                                        map.put("src", trainsCursor.getString(trainsCursor.getColumnIndex(src)));
                                        map.put("dst", trainsCursor.getString(trainsCursor.getColumnIndex(dst)));
                                        map.put("fare", fare);
                                        trains.add(map);
                                    } else {
                                        try {
                                            Date departure = timeFormat.parse(trainsCursor.getString(trainsCursor.getColumnIndex(src)));
                                            Date requested = timeFormat.parse(time);
                                            // after() is strict: for a requested 08:00, a train at
                                            // 08:00 is dropped and one at 08:05 is kept. Both
                                            // sides parse onto the same day, so a time such as
                                            // 00:10 counts as earlier than 23:00.
                                            if (departure.after(requested)) {
                                                map.put("src", trainsCursor.getString(trainsCursor.getColumnIndex(src)));
                                                map.put("dst", trainsCursor.getString(trainsCursor.getColumnIndex(dst)));
                                                map.put("fare", fare);
                                                trains.add(map);
                                            }
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        } while (trainsCursor.moveToNext());
                    }

                }
                // Both cursors are closed before the helper. The list is published to results only
                // after every row has been read.
                distanceCursor.close();
                trainsCursor.close();
                kolkataDbHelper.close();
                results = trains;
            } catch (SQLException sqle) {
                throw sqle;
            }
            return null;
        }
    }
}
