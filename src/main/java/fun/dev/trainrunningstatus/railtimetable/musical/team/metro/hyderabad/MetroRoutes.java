/*
 * Shows the route between two stations named in the launching intent. onCreate sets the header
 * from "src_name" and "dst_name", loads a banner ad and a Facebook interstitial, then starts
 * LoadRouteTask. Using "src_id" and "dst_id", the task lists every station id between the two
 * stations and queries the stations on that route, plus total distance, time and fare. It also
 * collects interchange stations. onPostExecute fills the route and interchange lists and the
 * summary fields. Back shows the interstitial if it has loaded, and otherwise leaves the screen.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team.metro.hyderabad;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.train.data.MetroInterchangeAdapter;
import app.train.data.TrainDataAdapter;
import app.ui.route.RouteListAdapter;
import app.ui.route.RoutesInterstitialAdListener;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MetroRoutes extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public ImageView backButton;
    public InterstitialAd interstitialAd ;
    public SharedPreferences prefs;
    public NonScrollListView routesList,interchangeList;
    public CardView interchangeCard;
    public TextView stationNameView,switchesView,distanceView,fareView,timeView;

    public class LoadRouteTask extends AsyncTask<String, String, String> {
        public ArrayList<HashMap<String, String>> routes = new ArrayList<>();
        public String distance;
        public String time;
        public String fare;
        public ArrayList<HashMap<String, String>> interchanges;
        public String lang;
        public String nameColumn;
        public String source;
        public String destination;

        public ArrayList<String> stationsId = new ArrayList<>();

        LoadRouteTask() {
            this.interchanges = new ArrayList<>();

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A new dialog is made on each run. The views the task fills are looked up here on the
            // UI thread, before the background work starts.
            progressDialog = new ProgressDialog(MetroRoutes.this);
            progressDialog.setTitle("please_wait");
            progressDialog.setMessage("loading");
            progressDialog.setIcon(R.drawable.find_trains_grid);
            progressDialog.setCancelable(false);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            routesList = findViewById(R.id.metro_routes_lv);
            interchangeList = findViewById(R.id.train_interchange_lv);
            fareView = findViewById(R.id.fare);
            timeView = findViewById(R.id.time);
            distanceView = findViewById(R.id.distance);
            switchesView = findViewById(R.id.switches);
        }


        @Override
        public String doInBackground(String... params) {
            try {
                source = getIntent().getStringExtra("src_id");
                destination = getIntent().getStringExtra("dst_id");
                TrainDataAdapter trainDataAdapter = new TrainDataAdapter(MetroRoutes.this);
                trainDataAdapter.createDatabase();
                trainDataAdapter.open();
                lang = prefs.getString("lang", "en");
                // SNameEnglish is the default; "hi" switches to SNameHindi and "te" to
                // SNameTelugu, compared without regard to case.
                nameColumn = "SNameEnglish";
                if (lang.equalsIgnoreCase("hi")) {
                    nameColumn = "SNameHindi";
                } else if(lang.equalsIgnoreCase("te")){
                    nameColumn = "SNameTelugu";
                }

                final int src, dst;
                // Ids are numbers prefixed with "S", and every "S" is removed before parsing, so
                // "S12" gives 12. A missing or non-numeric id throws, and the catch below leaves
                // routes empty.
                src = Integer.parseInt(source.replace("S", ""));
                dst = Integer.parseInt(destination.replace("S", ""));
                // The range always runs from the lower number to the higher, with each id quoted.
                // For example, S7 to S3 gives 'S3' through 'S7' (five ids) with order DESC, so the
                // route lists S7 first. S3 to S7 gives the same ids with ASC.
                String order = "ASC";
                if (src > dst) {
                    order = "DESC";
                    for (int i = dst; i <= src; i++)
                        stationsId.add("'S" + String.valueOf(i) + "'");
                } else {
                    for (int i = src; i <= dst; i++)
                        stationsId.add("'S" + String.valueOf(i) + "'");
                }
                routes = trainDataAdapter.getStationsOnRoute(stationsId, order,nameColumn);
                distance = trainDataAdapter.getTotalDistance(stationsId);
                // getTotalTime receives a copy of the id list, while getTotalDistance receives the
                // list itself.
                time  = trainDataAdapter.getTotalTime(new ArrayList<>(stationsId));
                fare = trainDataAdapter.getFareForDistance(distance);
                trainDataAdapter.dbHelper.close();
                // The loop skips the first and last rows, so the source and destination are never
                // counted as interchanges. A middle row counts only when its "intersector" value
                // equals "1".
                for (int i = 1; i < routes.size()-1; i++) {
                    if(routes.get(i).get("intersector").equalsIgnoreCase("1")){
                        interchanges.add(routes.get(i));
                    }
                }
                return null;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                routesList.setAdapter(new RouteListAdapter(routes,MetroRoutes.this));
                // With two or fewer ids, as for adjacent or identical stations, the interchange
                // card is hidden and switches reads 0. For example, S3 to S4 gives two ids.
                if (stationsId.size() > 2) {
                    interchangeCard.setVisibility(View.VISIBLE);
                    interchangeList.setAdapter(new MetroInterchangeAdapter(interchanges, MetroRoutes.this));
                    switchesView.setText(String.valueOf(interchanges.size()));
                } else {
                    interchangeCard.setVisibility(View.GONE);
                    switchesView.setText(String.valueOf(0));
                }
                distanceView.setText(distance);
                // time must parse as whole minutes. It is shown rounded to hours, so 95 gives 2
                // and 80 gives 1.
                timeView.setText(String.valueOf(minutesToHours(Integer.parseInt(time))));
                fareView.setText(getResources().getString(R.string.Rs)+fare);
            } catch (Exception e) {
            }
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }


    public final void setupAds(){
        AdView adView = findViewById(R.id.google_ad_banner);
        adView.loadAd(new AdRequest.Builder().build());
        // The Facebook interstitial is built with the placement id from resources, and its
        // listener is set after loading starts.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.FB_Intrestial));
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new RoutesInterstitialAdListener(this));
    }

    // Divides by 60, rounding up when the remainder is 30 or more
    public int minutesToHours(int minutes) {
        int hours = minutes / 60;
        int rest = minutes % 60;
        // For example, 89 minutes gives 1 (remainder 29) and 90 gives 2 (remainder 30). A negative
        // input leaves a negative remainder, so it gets no rounding.
        return rest != 0 && rest >= 0 && rest >= 30 ? hours + 1 : hours;
    }

    @Override
    public void onBackPressed() {
        // A loaded interstitial is shown instead of leaving the screen.
        if(interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_hyderabadmetro_routes);
        try {
            stationNameView = findViewById(R.id.station_name);
            stationNameView.setText(getIntent().getStringExtra("src_name") + " -> " + getIntent().getStringExtra("dst_name"));
           setupAds();
            backButton = findViewById(R.id.img_back);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            interchangeCard = findViewById(R.id.interchange_cardview);
            // prefs must be set before the task starts, because doInBackground reads "lang" from
            // it.
            prefs = getSharedPreferences("bangluru_metro", MODE_PRIVATE);
            new LoadRouteTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{""});
        } catch (Exception ignored) {
        }
    }
}
