/*
 * Shows the route and fares between two stations whose ids and names come from the launching
 * intent. onCreate reads the extras, then starts RouteTask and FareTask on the thread pool, so the
 * two run concurrently, each with its own database adapter. RouteTask reads a dash-separated list
 * of station ids from tbl_Route and looks up each one in MasterTable, while FareTask reads a
 * dash-separated fare triple from tbl_farechat. RouteTask shows the progress bar before it starts,
 * and FareTask hides it when it finishes. Back shows a loaded interstitial instead of leaving.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team.metro.bangalore;

import android.database.Cursor;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;
import app.train.data.KolkataMetroDataAdapter;
import app.metro.ui.InterstitialDismissListener;
import app.metro.ui.RouteStationAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class MetroRoute extends AppCompatActivity {

    /**
     * onBackPressed relies on onCreate having set it.
     */
    public InterstitialAd interstitialAd;

    public TextView trainNoView,
            tokenPriceView,
            yearlyPriceView,
            groupPriceView,
            noRouteView;

    public ListView routeList;
    public ProgressBar progressBar;

    public String srcId,
            srcName,
            dstId,
            dstName;

    /**
     * While an interstitial is loaded, back shows it and does not finish the screen; only without
     * a loaded ad does back close it.
     */
    @Override
    public void onBackPressed() {
        if(interstitialAd.isAdLoaded()){
            interstitialAd.show();
        }
        else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bangaloremetro_route);

        AdView googleAdView = findViewById(R.id.google_ad_banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        googleAdView.loadAd(adRequest);

        // The listener is attached after loadAd is called on the Facebook interstitial.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.FB_Intrestial));
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new InterstitialDismissListener(MetroRoute.this));

        // These id strings are put straight into the SQL text of both tasks, as the row Id and as
        // the suffix of the column name.
        srcId = getIntent().getStringExtra("src_id");
        srcName = getIntent().getStringExtra("src_name");
        dstId = getIntent().getStringExtra("dst_id");
        dstName = getIntent().getStringExtra("dst_name");

        trainNoView = findViewById(R.id.train_no);
        trainNoView.setText(srcName + " -> " + dstName);
        routeList = findViewById(R.id.metro_route);
        noRouteView = findViewById(R.id.no_route);
        tokenPriceView = findViewById(R.id.token_price);
        yearlyPriceView = findViewById(R.id.yearly_price);
        groupPriceView = findViewById(R.id.group_price);
        progressBar = findViewById(R.id.progressBar);

        // The thread-pool executor lets the route and fare queries run in parallel rather than one
        // after the other.
        new RouteTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
        new FareTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }

    public class RouteTask extends AsyncTask<String, String, String> {
        /**
         * Holds one entry per id in the route string, in route order.
         */
        public ArrayList<HashMap<String, String>>
                stations = new ArrayList<>();

        public String routeIds = null;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(String... params) {

            KolkataMetroDataAdapter dbHelper = new KolkataMetroDataAdapter(MetroRoute.this);
            dbHelper.createDatabase();
            dbHelper.open();

            try {
                // The route is stored as "-"-separated station ids in column B<destination id>
                String sql = "SELECT B" + dstId + " from tbl_Route where Id = " + srcId;
                Cursor c = dbHelper.database.rawQuery(sql, null);
                if (c != null  && c.moveToFirst()) {
                    routeIds = c.getString(
                            c.getColumnIndex("B" + dstId));
                }
                c.close();
            } catch (SQLException mSQLException) {
                throw mSQLException;
            }

            // If no row matched, routeIds is still null and no station is listed, so the "no route"
            // view shows. A value like "3-4-5" gives three lookups in route order.
            String ids[] = routeIds == null ? new String[0] : routeIds.split("-");
            for (String id : ids) {
                // It stays null when MasterTable has no row for the id, and that null is still
                // added to the list.
                HashMap<String, String> map = null;
                try {
                    String sql = "SELECT _id,STATION,Line,isParking from MasterTable where _id=" + id;
                    Cursor c = dbHelper.database.rawQuery(sql, null);
                    if (c != null  && c.moveToFirst()) {
                        map = new HashMap<>();
                        map.put("id", c.getString(
                                c.getColumnIndex("_id")));
                        map.put("station", c.getString(
                                c.getColumnIndex("STATION")));
                        map.put("line", c.getString(
                                c.getColumnIndex("Line")));
                        map.put("parking", c.getString(
                                c.getColumnIndex("isParking")));
                    }
                    c.close();
                } catch (SQLException mSQLException) {
                    throw mSQLException;
                }
                stations.add(map);
            }
            dbHelper.helper.close();
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // The list is empty only when no route string was found, because ids with no matching
            // row still add a null entry.
            if (stations.size() > 0) {
                noRouteView.setVisibility(View.GONE);
                routeList.setAdapter(new RouteStationAdapter(stations, MetroRoute.this));
            }
            else {
                noRouteView.setVisibility(View.VISIBLE);
            }
        }
    }

    public class FareTask extends AsyncTask<String, String, String> {
        /**
         * Each stays null until doInBackground parses it, and onPostExecute shows only those that
         * were set.
         */
        public Float tokenPrice = null,
                yearlyPrice = null,
                groupPrice = null;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... params) {

            KolkataMetroDataAdapter dbHelper = new KolkataMetroDataAdapter(MetroRoute.this);
            dbHelper.createDatabase();
            dbHelper.open();

            String fares = null;
            try {
                // Fare rows use the same layout as routes: the row is the source id and the column
                // is "B" followed by the destination id.
                String sql = "SELECT B" + dstId + " from tbl_farechat where Id = " + srcId;
                Cursor c = dbHelper.database.rawQuery(sql, null);
                if (c != null  && c.moveToFirst()) {
                    fares = c.getString(
                            c.getColumnIndex("B" + dstId));
                }
                c.close();
            } catch (SQLException mSQLException) {
                throw mSQLException;
            }
            dbHelper.helper.close();

            // If no row matched, fares is null and no fare is shown.
            if (fares == null) {
                return null;
            }

            // Fares are stored as "token-yearly-group"; the group fare is per person for 25 people
            String fareParts[] = fares.split("-");
            // For example, "10-300-8" gives a token fare of 10.0, a yearly fare of 300.0, and a
            // group fare of 8 × 25 = 200.0.
            tokenPrice = Float.parseFloat(fareParts[0]);
            yearlyPrice = Float.parseFloat(fareParts[1]);
            groupPrice = Float.parseFloat(fareParts[2]) * 25;

            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // After a successful doInBackground all three fares are set, so these checks only
            // matter if it found no fare row.
            if (tokenPrice != null) {
                tokenPriceView.setText(getResources().getString(R.string.Rs)
                        + String.format("%.1f", tokenPrice) + "/-");
            }
            if (yearlyPrice != null) {
                yearlyPriceView.setText(getResources().getString(R.string.Rs)
                        + String.format("%.1f", yearlyPrice) + "/-");
            }
            if (groupPrice != null) {
                groupPriceView.setText(getResources().getString(R.string.Rs)
                        + String.format("%.1f", groupPrice) + "/-");
            }
            // The bar is hidden here whether or not RouteTask has finished, since either task may
            // complete first.
            progressBar.setVisibility(View.GONE);
        }
    }
}
