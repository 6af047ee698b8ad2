/*
 * Shows the ordered run of stations for a route passed in by intent extras: source, destination
 * and direction. On create, it requests a banner ad and an interstitial, fills the title, then
 * starts RouteLoader. RouteLoader builds the station list off the UI thread and reverses it for
 * "down", then attaches a MetroRouteAdapter on the UI thread. A progress dialog covers the gap
 * between these steps. Pressing back shows the interstitial instead of leaving whenever it has
 * loaded.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team.metro.kolkata;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.metro.kolkata.KolkataRouteInterstitialListener;
import app.train.data.MetroRouteAdapter;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;

import java.util.ArrayList;
import java.util.Collections;

public class KolkataMetroRoute extends AppCompatActivity {

    public TextView stationName;
    public ImageView backButton;
    public String source,destination,direction;
    public ProgressDialog progressDialog;
    /**
     * Each instance of this screen loads its own interstitial in onCreate.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // When the ad is loaded, this press only shows it, and the activity is neither finished
        // nor popped here.
        if(interstitialAd.isAdLoaded()){
            interstitialAd.show();
        }
        else{
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kolkata_metro_route);

        //google banner
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = findViewById(R.id.google_ad_banner);
        adView.loadAd(adRequest);

        //faacebook intrestial
        interstitialAd = new InterstitialAd(this,this.getResources().getString(R.string.FB_Intrestial));
        interstitialAd.loadAd();
        // The listener is attached after loadAd has been called, and it receives this activity.
        interstitialAd.setAdListener(new KolkataRouteInterstitialListener(this));

        stationName = findViewById(R.id.station_name);
        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        progressDialog = new ProgressDialog(this);
        // These extras are read with the keys src, dst and up_down, so the starting screen must
        // use those names.
        source = getIntent().getStringExtra("src");
        destination = getIntent().getStringExtra("dst");
        direction = getIntent().getStringExtra("up_down");
        stationName.setText(source + " -> " + destination + " "+getResources().getString(R.string.route));

        //start task
        RouteLoader routeLoader = new RouteLoader();
        // The empty string argument is ignored by doInBackground; the thread-pool executor lets
        // this task run alongside other tasks.
        routeLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }

    public class RouteLoader extends AsyncTask<String,String,String> {

        /**
         * Filled in doInBackground and read in onPostExecute, which runs only after the background
         * step has finished.
         */
        public ArrayList<String> stations = new ArrayList<>();

        @Override
        public String doInBackground(String... strings) {

            //add all stations
            Collections.addAll(stations, getResources().getStringArray(R.array.kolkata_metro_stations));
            // The array order is treated as the "up" order, and only an exact "down" (after
            // trimming) reverses it. Any other value keeps the array order.
            if(direction.trim().equals("down"))    //descending order
                Collections.reverse(stations);

            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            //set progressdialog
            progressDialog.setTitle("Please wait");
            progressDialog.setMessage("Loading");
            progressDialog.setIcon(R.drawable.find_trains_grid);
            // Runs on the UI thread before the background step; the dialog cannot be cancelled, so
            // it stays until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            //show
            if(!progressDialog.isShowing())
                progressDialog.show();
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            //set adapter
            ListView routeList = findViewById(R.id.route_list);
            // The adapter receives the full ordered station list together with the source and
            // destination names.
            routeList.setAdapter(new MetroRouteAdapter(source,destination,stations,KolkataMetroRoute.this));

            //hide dialog
            if(progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

}
