/*
 * Shows the result of a metro route search passed in through the intent: five summary rows and a
 * list of train rows. onCreate loads a banner and a separate interstitial, then reads both lists
 * from serializable extras. It fills the summary label and value views and binds the train list to
 * a one-column RecyclerView. onBackPressed shows the interstitial when it has loaded, instead of
 * leaving.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team.metro.mumbai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;
import app.train.data.TrainDetailsAdapter;
import app.metro.mumbai.MetroTrainResultInterstitialListener;

import java.util.ArrayList;
import java.util.HashMap;

public class MetroTrainResultActivity extends AppCompatActivity {

    public ArrayList<HashMap<String, String>> summaryResults;
    public ArrayList<HashMap<String, String>> trainResults;
    public ImageView backButton;
    public RecyclerView routesList;
    public TextView travelLabelView, distanceLabelView, timeLabelView, tokenLabelView, cardLabelView,
            travelValueView, distanceValueView, timeValueView, tokenValueView, cardValueView, stationNameView;

    /**
     * Each instance loads its own ad in onCreate, which its back press then uses.
     */
    public InterstitialAd interstitialAd;

    /**
     * When the ad has loaded, the press only shows it and the activity stays open. Otherwise the
     * activity closes.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            super.onBackPressed();
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mumbai_metro_route);

        AdView bannerAdView = (AdView) findViewById(R.id.google_ad_banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);

        // The ad id comes from resources. loadAd is called before the listener is set, and the
        // listener receives this activity.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.FB_Intrestial));
        interstitialAd.loadAd();

        interstitialAd.setAdListener(new MetroTrainResultInterstitialListener(this));

        backButton = (ImageView) findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // These empty lists remain if reading the extras below fails.
        summaryResults = new ArrayList<>();
        trainResults = new ArrayList<>();

        stationNameView = (TextView) findViewById(R.id.station_name);
        routesList = (RecyclerView) findViewById(R.id.rv_metro);
        travelLabelView = (TextView) findViewById(R.id.txttravel);
        travelValueView = (TextView) findViewById(R.id.txttravel_val);
        distanceLabelView = (TextView) findViewById(R.id.txtdistance);
        distanceValueView = (TextView) findViewById(R.id.txtdistance_val);
        timeLabelView = (TextView) findViewById(R.id.txttime);
        timeValueView = (TextView) findViewById(R.id.txttime_val);
        tokenLabelView = (TextView) findViewById(R.id.txttoken);
        tokenValueView = (TextView) findViewById(R.id.txttoken_val);
        cardLabelView = (TextView) findViewById(R.id.txtcard);
        cardValueView = (TextView) findViewById(R.id.txtcard_val);

        // The casts to ArrayList are checked at run time. An extra of another type throws
        // ClassCastException, which is printed, and the fields keep the empty lists, so nothing is
        // filled. A missing extra gives null instead, so both extras must be present for the size
        // checks below.
        try {
            Intent thisIntent = getIntent();
            summaryResults = (ArrayList<HashMap<String, String>>) thisIntent.getSerializableExtra("arraylistFirst");
            trainResults = (ArrayList<HashMap<String, String>>) thisIntent.getSerializableExtra("arraylistSecond");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // summaryResults must have at least five entries, in the order travel, distance, time,
        // token, card, each with "name" and "info". Fewer entries throws
        // IndexOutOfBoundsException.
        if (summaryResults.size() != 0 && trainResults.size() != 0) {
            travelLabelView.setText(summaryResults.get(0).get("name"));   // Travel Label Field
            // "+" in the travel info is shown as a space, so "Saki+Naka" becomes "Saki Naka". The
            // station name view shows this same text.
            travelValueView.setText(summaryResults.get(0).get("info").replace("+", " ")); // Travel value
            stationNameView.setText(summaryResults.get(0).get("info").replace("+", " "));

            distanceLabelView.setText(summaryResults.get(1).get("name"));   // Distance Label Field
            distanceValueView.setText(summaryResults.get(1).get("info"));

            timeLabelView.setText(summaryResults.get(2).get("name"));   // time Label Field
            timeValueView.setText(summaryResults.get(2).get("info"));

            tokenLabelView.setText(summaryResults.get(3).get("name"));   // Token Label Field
            tokenValueView.setText(summaryResults.get(3).get("info"));

            cardLabelView.setText(summaryResults.get(4).get("name"));   // Card Label Field
            cardValueView.setText(summaryResults.get(4).get("info"));

            TrainDetailsAdapter routeAdapter = new TrainDetailsAdapter(this, trainResults);
            // With one span, the grid is a single-column list.
            RecyclerView.LayoutManager gridLayout = new GridLayoutManager(this, 1);
            routesList.setLayoutManager(gridLayout);
            routesList.setItemAnimator(new DefaultItemAnimator());
            routesList.setAdapter(routeAdapter);
        }
    }
}
