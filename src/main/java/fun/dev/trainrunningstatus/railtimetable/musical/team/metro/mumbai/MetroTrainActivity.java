/*
 * Lets the user pick two metro stations and a time slot, then asks a web lookup page for matching
 * trains. onCreate sets up ads, the back button, the three spinners and the station code table.
 * The search handler turns the chosen slot into a 24-hour start time, shows a blocking progress
 * dialog, clears the shared result lists and sends a GET request through Retrofit. The reply, as a
 * plain string, goes to MetroTrainSearchCallback, which receives this activity and so can reach
 * its public fields. populateNativeAdView is static and fills a native ad layout, taking the
 * activity only to pass it to the video callback.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team.metro.mumbai;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import app.util.PathUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;
import app.metro.mumbai.MetroTrainAdCallback;
import app.metro.mumbai.MetroTrainAdDismissCallback;
import app.metro.mumbai.MetroTrainAdErrorCallback;
import app.metro.mumbai.MetroTrainNativeAdLoader;
import app.metro.mumbai.MetroTrainSearchCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jsoup.nodes.Document;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class MetroTrainActivity extends AppCompatActivity {

    public ImageView backButton;
    public InterstitialAd interstitialAd;
    public Spinner fromSpinner, toSpinner, timeSpinner;
    public Button searchButton;
    /**
     * Set by the search handler from the time spinner in "HH:mm" form and sent as the time query
     * value. If the slot fails to parse, it keeps its previous value, which is null before the
     * first search.
     */
    public String selectedTime;
    /**
     * Indexed by spinner position, so its order and length must match the items of the from and to
     * spinners. A position past the end throws ArrayIndexOutOfBoundsException. Each entry is sent
     * unchanged as the source or destination value.
     */
    public String[] stationCodes;
    public Document htmlDocument;
    /**
     * Created once in onCreate and emptied before each search, so the callback always fills the
     * same two list objects.
     */
    public ArrayList<HashMap<String, String>> trainResults;
    public ArrayList<HashMap<String, String>> summaryResults;
    public ProgressDialog progressDialog;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mumbai_metro_train);

        // Called before any ad is requested, with the app id from resources.
        MobileAds.initialize(this, getResources().getString(R.string.app_id));

        // Native ad loader
        PathUtils.loadNativeAd(this, new MetroTrainNativeAdLoader(this), new MetroTrainAdErrorCallback(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        interstitialAd.setAdListener(new MetroTrainAdCallback(this));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);


        backButton = (ImageView) findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        searchButton = (Button) findViewById(R.id.btn_search);
        fromSpinner = findViewById(R.id.from);
        toSpinner = findViewById(R.id.to);
        timeSpinner = findViewById(R.id.time);


        trainResults = new ArrayList<>();
        summaryResults = new ArrayList<>();


        stationCodes = new String[]{
                "airportroad-M-6-Airport+Road",
                "andheri-M-9-Andheri",
                "asalpha-M-3-Asalpha",
                "azadnagar-M-10-Azad+Nagar",
                "chakala-M-7-Chakala",
                "dnnagar-M-11-DN+Nagar",
                "ghatkopar-M-1-Ghatkopar",
                "jagrutinagar-M-2-Jagruti+Nagar",
                "marol-M-5-Marol",
                "sakinaka-M-4-Saki+Naka",
                "versova-M-12-Versova",
                "westernexp-M-8-Western+Express+Highway"
        };

        searchButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {

                String timeItem = String.valueOf(MetroTrainActivity.this.timeSpinner.getSelectedItem());
                String[] parts = timeItem.split(" ");

                String startTime = MetroTrainActivity.this.timeSpinner.getSelectedItem().toString()
                        .substring(0, MetroTrainActivity.this.timeSpinner.getSelectedItem().toString().indexOf("\u2013"))
                        .trim();
                startTime = startTime + " " + parts[parts.length - 1];
                // The items' AM/PM markers are English, whatever the device's language.
                SimpleDateFormat twelveHourFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                SimpleDateFormat twentyFourHourFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);  //h for 1-12 format. H for 24 hour format
                try {
                    MetroTrainActivity.this.selectedTime = twentyFourHourFormat.format(Objects.requireNonNull(twelveHourFormat.parse(startTime)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // A new non-cancelable dialog is made on every click, and this handler never
                // dismisses it.
                progressDialog = new ProgressDialog(MetroTrainActivity.this);
                progressDialog.setMessage("Please Wait..");
                progressDialog.setCancelable(false);
                progressDialog.show();

                summaryResults.clear();
                trainResults.clear();

                // HTTP client that logs request and response bodies
                OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
                // A new client and Retrofit instance are built on each click. At BODY level the
                // interceptor logs the full request and response bodies.
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                clientBuilder.addInterceptor(logging);
                OkHttpClient client = clientBuilder.build();

                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                // The scalars converter lets the interface return Call<String>, so the response
                // body arrives as raw text.
                retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
                retrofitBuilder.baseUrl("https://go4mumbai.com/");
                retrofitBuilder.client(client);

                // The spinners' current positions pick the station codes. enqueue runs the call
                // off the main thread and reports to the callback, which holds this activity.
                retrofitBuilder.build().create(TrainSearchApi.class)
                        .searchTrains(stationCodes[fromSpinner.getSelectedItemPosition()],
                                stationCodes[toSpinner.getSelectedItemPosition()],
                                selectedTime,
                                "Search")
                        .enqueue(new MetroTrainSearchCallback(MetroTrainActivity.this));
            }
        });
    }

    /**
     * Binds a loaded native ad to its layout. The asset views are registered first through
     * PathUtils. Each optional asset is then either shown with its value or hidden when null, and
     * setNativeAd is called only after that. A missing icon uses GONE, freeing its space; the
     * other missing assets use INVISIBLE, which keeps the layout.
     */
    public static void populateNativeAdView(
            MetroTrainActivity activity, UnifiedNativeAd nativeAd,
            UnifiedNativeAdView adView) {
        // Hook up the asset views of the ad layout.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        PathUtils.registerMediaAndTextViews(adView, mediaView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
        PathUtils.registerDetailViews(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);

        // The body view is hidden when showHeadline returns null; otherwise it is shown with the
        // ad's body text.
        if (PathUtils.showHeadline(nativeAd, (TextView) PathUtils.registerAdvertiserView(adView, R.id.ad_advertiser)) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) PathUtils.showBodyView(adView, View.VISIBLE)).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((AppCompatTextView) PathUtils.showCallToActionView(adView, View.VISIBLE)).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            PathUtils.showIcon((ImageView) adView.getIconView(), nativeAd.getIcon().getDrawable(), adView, View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) PathUtils.showPriceView(adView, View.VISIBLE)).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) PathUtils.showStoreView(adView, View.VISIBLE)).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            PathUtils.showStarRating(nativeAd, (RatingBar) adView.getStarRatingView(), adView, View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            PathUtils.showAdvertiser(nativeAd, (TextView) adView.getAdvertiserView(), adView, View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);

        // Video controller of the ad
        VideoController vc = nativeAd.getVideoController();
        // Video lifecycle callbacks are set only for ads with video content, and they receive the
        // activity.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new MetroTrainAdDismissCallback(activity));
        }
    }

    /**
     * GET request to metrolookup.php relative to the base URL, with source, destination, time and
     * Submit as query parameters. The search handler always passes "Search" as Submit.
     */
    public interface TrainSearchApi {
        @GET("metrolookup.php?")
        Call<String> searchTrains(@Query("source") String from,
                                  @Query("destination") String to,
                                  @Query("time") String time,
                                  @Query("Submit") String submit);
    }

}
