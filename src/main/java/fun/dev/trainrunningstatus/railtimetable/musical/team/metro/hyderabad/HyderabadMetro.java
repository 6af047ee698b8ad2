/*
 * Runs a station picker screen for the metro. onCreate initializes mobile ads, requests a native
 * ad and an interstitial, wires the back button, then starts LoadStationsTask on a background
 * thread. The task reads every station from the local database into matching id and name lists,
 * picking the name language from the "lang" preference. Its onPostExecute then attaches the
 * source, destination and search click listeners, passing the task so they can reach those lists.
 * A station list fragment in frameLayout takes turns with contentLayout, and back closes that list
 * before leaving the screen.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team.metro.hyderabad;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.train.data.TrainDataAdapter;
import app.ui.route.DestinationClickListener;
import app.ui.route.MetroAdCallback;
import app.ui.route.MetroAdCloseHandler;
import app.ui.route.MetroEventHandler;
import app.ui.route.NativeAdLoadedHandler;
import app.ui.route.SearchClickListener;
import app.ui.route.SourceClickListener;
import app.util.PathUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;

import java.util.ArrayList;
import java.util.HashMap;

public class HyderabadMetro extends AppCompatActivity {

    public Button searchButton;
    public LinearLayout contentLayout;
    public FrameLayout frameLayout;
    public SharedPreferences prefs;
    public InterstitialAd interstitialAd;
    public EditText sourceSpinner;
    public EditText destinationSpinner;
    public ImageView backButton;
    public ProgressDialog progressDialog;
    public String destinationName = null;
    public String sourceName = null;

    /**
     * Registers each asset view by id first, because the getters below return those registered
     * views. An optional asset the ad returns as null is hidden. The icon uses GONE so it gives up
     * its space, while the other assets use INVISIBLE so their slot stays in the layout.
     */
    public static void populateAdView(HyderabadMetro metro, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((AppCompatTextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            View iconView = adView.getIconView();
            ((ImageView) iconView).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        String price = nativeAd.getPrice();
        if (price == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(price);
        }

        String store = nativeAd.getStore();
        if (store == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(store);
        }

        Double starsVal = nativeAd.getStarRating();
        if (starsVal == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(starsVal.floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // The view is tied to the ad only after every asset view has been registered and filled
        // above.
        adView.setNativeAd(nativeAd);
        VideoController controller = nativeAd.getVideoController();
        // The close handler is added only when the ad has video content.
        if (controller.hasVideoContent()) {
            controller.setVideoLifecycleCallbacks(new MetroAdCloseHandler(metro));
        }
    }

    /**
     * Removes the fragment tagged "MetroListFragmentTag" and shows the content layout again. A
     * fragment with that tag must already exist, otherwise the transaction throws a
     * NullPointerException.
     */
    public void hideStationList() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag("MetroListFragmentTag");
        transaction.remove(fragment);
        transaction.commit();
        frameLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // A visible frameLayout is read as the station list being open, so back removes that list
        // instead of leaving the activity.
        if (frameLayout.getVisibility() == View.VISIBLE) {
            hideStationList();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_hyderabadmetro);
        // SOFT_INPUT_ADJUST_PAN pans the window so a focused field stays
        // visible above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Ads are initialized before the native and interstitial requests below are made.
        MobileAds.initialize(this, getResources().getString(R.string.app_id));

        PathUtils.loadNativeAd(this, new NativeAdLoadedHandler(this), new MetroAdCallback(this));


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        interstitialAd.setAdListener(new MetroEventHandler(this));
        // The interstitial begins loading as soon as the screen is created, and MetroEventHandler
        // receives its events.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Any exception from here on is swallowed. A failure before the last line means the
        // station task never starts and the fields get no listeners.
        try {
            progressDialog = new ProgressDialog(this);
            // prefs must be assigned before the task starts, since doInBackground reads "lang"
            // from it.
            prefs = getSharedPreferences("bangluru_metro", MODE_PRIVATE);
            contentLayout = findViewById(R.id.content);
            contentLayout.setVisibility(View.VISIBLE);
            frameLayout = findViewById(R.id.frame);
            frameLayout.setVisibility(View.GONE);

            sourceSpinner = findViewById(R.id.central_source_spinner);
            destinationSpinner = findViewById(R.id.central_destination_spinner);
            searchButton = findViewById(R.id.btn_search_train);
            // The single empty-string argument is never read. The thread pool executor runs the
            // task alongside other AsyncTasks rather than queuing it behind them.
            new LoadStationsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{""});
        } catch (Exception ignored) {
        }
    }

    /**
     * Loads every station on a worker thread, then enables the input fields once the lists are
     * ready.
     */
    public class LoadStationsTask extends AsyncTask<String, Void, String> {
        /**
         * The click listeners receive the task, so this field gives them a way back to the
         * activity.
         */
        public final HyderabadMetro metro = HyderabadMetro.this;

        /**
         * Holds station ids such as the "SId" values, indexed in the same order as stationNames.
         */
        public ArrayList<String> stationIds = new ArrayList<>();
        public ArrayList<String> stationNames;
        /**
         * Holds raw rows from getAllStations, one map per station keyed by column name.
         */
        public ArrayList<HashMap<String, String>> stations = new ArrayList<>();

        LoadStationsTask() {
            this.stationNames = new ArrayList<>();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog.setTitle("Please wait");
            progressDialog.setMessage("Loading");
            progressDialog.setIcon(R.drawable.find_trains_grid);
            // The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            if (!progressDialog.isShowing())
                progressDialog.show();
        }

        @Override
        public String doInBackground(String... params) {
            try {
                TrainDataAdapter trainDataAdapter = new TrainDataAdapter(HyderabadMetro.this);
                // The database is created if needed and opened before the read, and its helper is
                // closed straight after getAllStations.
                trainDataAdapter.createDatabase();
                trainDataAdapter.open();
                stations = trainDataAdapter.getAllStations();
                trainDataAdapter.dbHelper.close();


                for (int i = 0; i < stations.size(); i++) {
                    // stationIds and stationNames are filled in the same row order, so index i in
                    // one matches index i in the other.
                    stationIds.add(stations.get(i).get("SId"));
                }

                // The preference defaults to "en" and is compared without regard to case. "hi"
                // selects SNameHindi, "te" selects SNameTelugu, and any other value selects
                // SNameEnglish; for example, "TE" yields the Telugu names.
                String language = prefs.getString("lang", "en");

                if (language.equalsIgnoreCase("hi")) {
                    for (int i = 0; i < stations.size(); i++) {
                        stationNames.add(stations.get(i).get("SNameHindi"));
                    }
                } else if (language.equalsIgnoreCase("te")) {
                    for (int i = 0; i < stations.size(); i++) {
                        stationNames.add(stations.get(i).get("SNameTelugu"));
                    }
                } else {
                    for (int i = 0; i < stations.size(); i++) {
                        stationNames.add(stations.get(i).get("SNameEnglish"));
                    }
                }
                // The result is unused and both paths return null. If an exception occurs partway,
                // the lists keep whatever was added and onPostExecute still runs.
                return null;
            } catch (Exception exception) {
                return null;
            }

        }


        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // Listeners are attached only after loading ends, so taps made while the dialog
                // shows have no handler yet.
                sourceSpinner.setOnClickListener(new SourceClickListener(this));
                destinationSpinner.setOnClickListener(new DestinationClickListener(this));
                searchButton.setOnClickListener(new SearchClickListener(this));
            } catch (Exception ignored) {
            }
            // The dialog is closed even when attaching the listeners failed.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}
