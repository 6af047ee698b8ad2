package fun.dev.trainrunningstatus.railtimetable.musical.team.metro.hyderabad;

import a.b.k.r;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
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

import b.e.b.a.a.k;
import b.e.b.a.a.l;
import b.e.b.a.a.n.j;
import b.e.b.a.b.l.d_2;
import b.e.b.a.e.a.b2;
import b.e.b.a.e.a.dw1;
import b.e.b.a.e.a.e8;
import b.e.b.a.e.a.fv1;
import b.e.b.a.e.a.i2;
import b.e.b.a.e.a.lw1;
import b.e.b.a.e.a.sv1;
import b.e.b.a.e.a.zv1;

import app.train.data.TrainDataAdapter;
import app.ui.route.DestinationClickListener;
import app.ui.route.MetroAdCallback;
import app.ui.route.MetroAdCloseHandler;
import app.ui.route.MetroEventHandler;
import app.ui.route.NativeAdLoadedHandler;
import app.ui.route.SearchClickListener;
import app.ui.route.SourceClickListener;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;

import java.util.ArrayList;
import java.util.HashMap;

public class HyderabadMetro extends AppCompatActivity {

    public Button searchButton;
    public LinearLayout contentLayout;
    public FrameLayout frameLayout;
    public SharedPreferences prefs;
    public b.e.b.a.a.h_2 interstitialAd;
    public EditText sourceSpinner;
    public EditText destinationSpinner;
    public ImageView backButton;
    public ProgressDialog progressDialog;
    public String lastSearchText = null;
    public String lastLanguage = null;

    /**
     * Binds each asset view of the native ad template, fills it from the ad, then attaches the ad.
     * A missing optional asset hides its view: INVISIBLE keeps the layout space, while the icon
     * uses GONE and gives its space up.
     */
    public static void populateAdView(HyderabadMetro metro, j nativeAd, UnifiedNativeAdView adView) {
        if (metro == null) {
            throw null;
        }
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());

        // Body, call to action, price, store, rating and advertiser are optional, so each is
        // checked for null before its view is filled.
        if (nativeAd.b() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }

        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((AppCompatTextView) adView.getCallToActionView()).setText(nativeAd.c());
        }

        // The icon image is read from the b2 form of the ad, so this cast requires every ad passed
        // in to be a b2.
        b2 icon = (b2) nativeAd;
        if (icon.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            View iconView = adView.getIconView();
            ((ImageView) iconView).setImageDrawable(icon.c.b_4);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        Object price = nativeAd.e();
        if (price == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText((CharSequence) price);
        }

        Object store = nativeAd.g();
        if (store == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText((CharSequence) store);
        }

        Object starsVal = nativeAd.f();
        if (starsVal == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(((Double) starsVal).floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText((CharSequence) nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Attaches the ad only after every asset view is bound and filled, so the view registers
        // the finished template.
        adView.setNativeAd(nativeAd);
        k controller = nativeAd.h();
        // The close handler is added only when the controller's a() check is true.
        if (controller.a()) {
            controller.a(new MetroAdCloseHandler(metro));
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
        // While the frame overlay is showing, back closes the overlay instead of leaving the
        // screen.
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
        // Value 32 is SOFT_INPUT_ADJUST_PAN, which pans the window so a focused field stays
        // visible above the keyboard.
        getWindow().setSoftInputMode(32);

        r.b(this, getResources().getString(R.string.app_id));

        String adUnitId = getString(R.string.Native_ID);

        // Checks the context argument and uses the given message if it is null.
        r.b((Object) this, (Object) "context cannot be null");
        sv1 clientFactory = dw1.i.b_4;
        e8 adapterCreator = new e8();
        clientFactory.getClass();
        // Each loader setup step below is wrapped on its own, so a RemoteException in one step is
        // logged and the remaining steps still run.
        lw1 loaderBuilder = (lw1) new zv1(clientFactory, this, adUnitId, adapterCreator).a(this, false);
        try {
            // keeps the checked RemoteException catchable
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.a(new i2(new NativeAdLoadedHandler(this)));
        } catch (RemoteException e) {
            d_2.d("Failed to add google native ad listener", e);
        }

        l.a_2 videoOptionsBuilder = new l.a_2();
        // Sets flag a on the video options before building them; they are then passed into the
        // native ad options.
        videoOptionsBuilder.a = false;
        l videoOptions = videoOptionsBuilder.a();
        b.e.b.a.a.n.c_2.a_2 optionsBuilder = new b.e.b.a.a.n.c_2.a_2();
        optionsBuilder.e = videoOptions;
        b.e.b.a.a.n.c_2 nativeAdOptions = optionsBuilder.a();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.a(new b.e.b.a.e.a.r(nativeAdOptions));
        } catch (RemoteException e2) {
            d_2.d("Failed to specify native ad options", e2);
        }

        MetroAdCallback callbackHandler = new MetroAdCallback(this);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.a(new fv1(callbackHandler));
        } catch (RemoteException e3) {
            d_2.d("Failed to set AdListener.", e3);
        }

        b.e.b.a.a.c_2 adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // If building fails, adLoader stays null and no native ad is loaded.
            adLoader = new b.e.b.a.a.c_2(this, loaderBuilder.u0());
        } catch (RemoteException e4) {
            d_2.c("Failed to build AdLoader.", e4);
            adLoader = null;
        }

        if (adLoader != null)
            adLoader.a(new b.e.b.a.a.d_2.a_2().a());


        // Starts loading the interstitial here, so it may be ready by the time MetroEventHandler
        // reacts to its events.
        interstitialAd = new b.e.b.a.a.h_2(this);
        interstitialAd.a(getString(R.string.google_full_id));
        interstitialAd.a(new MetroEventHandler(this));
        interstitialAd.a(new b.e.b.a.a.d_2.a_2().a());

        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Every failure in view lookup or task start is swallowed. The screen then stays up, with
        // some fields possibly null.
        try {
            progressDialog = new ProgressDialog(this);
            // This preference file name is shared with MetroRoutes, so both screens read the same
            // "lang" value.
            prefs = getSharedPreferences("bangluru_metro", 0);
            contentLayout = findViewById(R.id.content);
            contentLayout.setVisibility(View.VISIBLE);
            frameLayout = findViewById(R.id.frame);
            frameLayout.setVisibility(View.GONE);

            sourceSpinner = findViewById(R.id.central_source_spinner);
            destinationSpinner = findViewById(R.id.central_destination_spinner);
            searchButton = findViewById(R.id.btn_search_train);
            // The thread pool executor lets this task run in parallel with other AsyncTasks
            // instead of waiting in the serial queue.
            new LoadStationsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{""});
        } catch (Exception e5) {
        }
    }

    /**
     * Loads all stations off the main thread and keeps their ids and display names in matching
     * order. The click listeners get this task so they can read both lists.
     */
    public class LoadStationsTask extends AsyncTask<String, Void, String> {
        public final HyderabadMetro metro = HyderabadMetro.this;

        public ArrayList<String> sourceIds = new ArrayList<>();
        public ArrayList<String> stationNames;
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
            progressDialog.setCancelable(false);
            if (!progressDialog.isShowing())
                progressDialog.show();
        }

        @Override
        public String doInBackground(String... strArr) {
            try {
                TrainDataAdapter trainDataAdapter = new TrainDataAdapter(HyderabadMetro.this);
                trainDataAdapter.createDatabase();
                trainDataAdapter.open();
                stations = trainDataAdapter.getAllStations();
                trainDataAdapter.dbHelper.close();


                for (int i = 0; i < stations.size(); i++) {
                    // sourceIds and stationNames are filled in the same row order, so index i in
                    // one matches index i in the other.
                    sourceIds.add(stations.get(i).get("SId"));
                }

                // "hi" and "te" choose the Hindi and Telugu name columns; any other value,
                // including a missing one, falls back to English.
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
                return null;
            } catch (Exception exception) {
                return null;
            }

        }


        @Override
        public void onPostExecute(String str) {
            super.onPostExecute(str);
            try {
                // Click handling is wired only once loading is done, so users cannot open empty
                // station pickers.
                sourceSpinner.setOnClickListener(new SourceClickListener(this));
                destinationSpinner.setOnClickListener(new DestinationClickListener(this));
                searchButton.setOnClickListener(new SearchClickListener(this));
            } catch (Exception ignored) {
            }
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}
