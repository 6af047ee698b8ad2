/*
 * Lets the user pick a train from names read out of a local database and opens TimeTable for it,
 * with native and interstitial ads along the way. onCreate starts the ad loads, restores the last
 * pick from the "src5" preference, wires a clear-on-touch icon and fills the autocomplete list.
 * submit accepts only text that exactly matches a listed name. It writes that text to both "src5"
 * and "traincode" and starts TimeTable, which reads "traincode" back. populateNativeAdView fills a
 * native ad layout, hiding each asset the ad lacks.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team.act;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import app.main.TimeTableAdListener;
import app.main.TimeTableBannerAdListener;
import app.main.TimeTableFullAdListener;
import app.main.TimeTableNativeAdLoader;
import app.util.PathUtils;

import data.timetable.BangaloreTrainAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;

import java.util.ArrayList;
import java.util.List;

public class TimeTable_Activity extends AppCompatActivity {

    /**
     * Loaded once in onCreate. It is shown, when ready, after submit starts TimeTable and on back.
     */
    public InterstitialAd interstitialAd;
    public SharedPreferences prefs;
    public AutoCompleteTextView trainNameInput;
    public ImageView backButton;


    /**
     * Names from column 4 of the train cursor; both the dropdown and the check in submit use this
     * list.
     */
    public List<String> trainNames = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.searchtrainshedule);

        // Mobile Ads is initialized with the app id before any ad is requested.
        MobileAds.initialize(this, getResources().getString(R.string.app_id));


        // PathUtils.loadNativeAd gets a loader and a listener, both built on this activity.
        PathUtils.loadNativeAd(this, new TimeTableNativeAdLoader(this), new TimeTableAdListener(this));


        interstitialAd = new InterstitialAd(this);
        // Set an ad unit ID for the interstitial ad.
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        interstitialAd.setAdListener(new TimeTableFullAdListener(this));
        // Load it with a new ad request.
        interstitialAd.loadAd(new AdRequest.Builder().build());




        // Same preferences file that TimeTable reads.
        prefs = getSharedPreferences("fun.dev.trainrunningstatus.railtimetable.musical.team",MODE_PRIVATE);


        backButton = (ImageView) findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        trainNameInput = ((AutoCompleteTextView) findViewById(R.id.trainname));
        // Restores the last accepted entry, or empty on first use.
        trainNameInput.setText(prefs.getString("src5", ""));

        // a touch on the right-hand drawable clears the input
        trainNameInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Index 2 of getCompoundDrawables is the right-hand drawable. A touch left of
                    // that drawable passes through for normal editing; a touch on it clears the
                    // text and is consumed.
                    if (event.getX() < (trainNameInput.getWidth() - trainNameInput.getCompoundDrawables()[2].getBounds().width()))
                        return false;
                    else {
                        trainNameInput.getText().clear();
                        return true;
                    }
                }
                return false;
            }


        });



        // Any exception while reading the database skips setting the adapter. If trainNames is
        // then empty, submit rejects every entry.
        try{

            BangaloreTrainAdapter trains = new BangaloreTrainAdapter(this);
            // createDatabase and then open have to come before getTrainsList.
            trains.createDatabase();
            trains.open();

            Cursor cursor = trains.getTrainsList();
            // The do-while reads the current row before advancing, so it expects the cursor to
            // already sit on its first row.
            if(cursor!=null)
                do{
                    trainNames.add(cursor.getString(4));
                    System.out.println("get station:::::::::::::::" + cursor.getString(4));
                }while(cursor.moveToNext());
            cursor.close();

            // Closes the helper once the rows are copied into trainNames.
            trains.helper.close();

            ArrayAdapter<String> adapter = new ArrayAdapter<String>
                    (this, android.R.layout.simple_dropdown_item_1line, trainNames);
            // Suggestions appear from the first typed character.
            trainNameInput.setThreshold(1);
            trainNameInput.setAdapter(adapter);

        }catch (Exception e){
        }






    }
    /**
     * Bound from the layout. It trims the text, e.g. "  Night Mail - 12951 " becomes "Night Mail -
     * 12951", and needs an exact, case-sensitive equals match in trainNames.
     */
    public void submit(View v)
    {
        if(trainNames.indexOf(trainNameInput.getText().toString().trim())==-1){
            Toast.makeText(this,"Please select a train from the list",Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(this, TimeTable.class);
        // Both keys get the same trimmed value, written with commit so it is stored before
        // TimeTable's onPreExecute reads it. This happens before the length check below.
        prefs.edit().putString("src5",trainNameInput.getText().toString().trim()).commit();
        prefs.edit().putString("traincode", trainNameInput.getText().toString().trim()).commit();

        // Checks the untrimmed text; after the list match above, an input shorter than two
        // characters passes only if such a name is in the list.
        if (trainNameInput.getText().toString().length() > 1) {
            startActivity(intent);

            // Shown only if already loaded, on top of the TimeTable just started.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }

        else
            Toast.makeText(this, "Train Name / No. field must not be empty", Toast.LENGTH_SHORT).show();

    }

    /**
     * Static, with the activity passed in; the activity is used only for the video callback
     * listener.
     */
    public static void populateNativeAdView(final TimeTable_Activity activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());


        // Assets that are missing are hidden.
        if (nativeAd.getBody() == null) {
            // Missing text assets become INVISIBLE and keep their space, while a missing icon
            // becomes GONE and frees its space.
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
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Registers the ad with the view after every asset view is bound and filled.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.

        VideoController vc = nativeAd.getVideoController();

        // Register a video callback when the ad has video content.
        if (vc.hasVideoContent()) {
            // Callbacks are registered only for ads that carry video.
            vc.setVideoLifecycleCallbacks(new TimeTableBannerAdListener(activity));
        }
    }

    /**
     * After the default back handling, shows a loaded interstitial and then calls finish.
     */
    @Override
    public void onBackPressed() {
		super.onBackPressed();

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }

        finish();
    }
}
