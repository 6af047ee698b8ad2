/*
 * Lets the user pick a train by name from a dropdown filled from a local train database, then
 * saves the choice in shared preferences and opens TimeTable. onCreate sets up the screen, starts
 * loading a native ad and an interstitial, restores the last submitted text into the input field,
 * and fills trainNames, which serves both as the dropdown source and as the list that submit
 * checks entries against. submit saves the trimmed text under "src5" and "traincode", starts
 * TimeTable and shows the interstitial if it is ready. populateNativeAdView is a static helper
 * that copies a native ad's assets into its layout and hides the views for assets the ad lacks.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team.act;

import android.content.Context;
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

import app.main.RouteScheduleAdCallback;
import app.main.RouteScheduleAdListener;
import app.main.RouteScheduleAdListener2;
import app.main.RouteScheduleNativeAdLoader;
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

/**
 * Java class for route schedule
 */

public class RouteSchedule extends AppCompatActivity {

    /**
     * Opened in onCreate and used by submit. The "src5" key holds the last submitted train text,
     * which is put back into the input field on the next launch.
     */
    public SharedPreferences prefs;

    public ImageView backButton;

    /**
     * Created and loaded in onCreate. Both onBackPressed and submit show it only when isLoaded()
     * is true, so an ad that has not loaded yet is skipped.
     */
    public InterstitialAd interstitialAd;
    public AutoCompleteTextView trainNameInput;

    /**
     * Fills a native ad view in a fixed order: register the asset views, fill or hide each
     * optional asset, then bind the ad. Missing assets are set to INVISIBLE and keep their layout
     * space, except the icon, which is set to GONE. The schedule argument is used only by the
     * video lifecycle callback.
     */
    public static void populateNativeAdView(RouteSchedule schedule, UnifiedNativeAd nativeAd,
                                            UnifiedNativeAdView adView) {

        // register the asset views of the ad layout with the ad view
        PathUtils.registerMediaAndTextViews(adView, (MediaView) adView.findViewById(R.id.ad_media),
                R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
        PathUtils.registerDetailViews(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
        // Whether the body is shown depends on what PathUtils.showHeadline returns, not on
        // nativeAd.getBody(). A null result hides the body view; otherwise the body view is made
        // visible and given the body text.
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
            // The icon is the only asset set to GONE, so a missing icon frees its space instead of
            // leaving a blank area.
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
        // The ad is bound only after every asset view has been registered and filled, so the ad
        // view already holds all its asset views when it receives the ad.
        adView.setNativeAd(nativeAd);
        VideoController vc = nativeAd.getVideoController();
        // The video callback is attached only when the ad has video content.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new RouteScheduleAdCallback(schedule));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The ad is shown only if it has finished loading; either way the activity then finishes.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        finish();
    }

    /**
     * Filled once in onCreate from column 4 of each database row. submit accepts only text that
     * exactly matches one of these entries, so if loading fails, every entry is rejected.
     */
    public List<String> trainNames = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchtrainshedule);
        // The ads SDK is initialized before the native ad and interstitial requests that follow.
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        PathUtils.loadNativeAd(this, new RouteScheduleNativeAdLoader(this), new RouteScheduleAdListener(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        interstitialAd.setAdListener(new RouteScheduleAdListener2(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        prefs = getSharedPreferences("fun.dev.trainrunningstatus.railtimetable.musical.team", Context.MODE_PRIVATE);

        backButton = (ImageView) findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        trainNameInput = (AutoCompleteTextView) findViewById(R.id.trainname);
        // Restores the text that submit last saved under "src5"; on a first run the field starts
        // empty.
        trainNameInput.setText(prefs.getString("src5", ""));


        trainNameInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables() is the right-hand drawable. A press at or past
                // its left edge clears the text. For example, with getWidth() at 500 and an icon
                // 40 px wide, a touch at x >= 460 clears and consumes the event.
                final int DRAWABLE_RIGHT = 2;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The touch point is compared with the icon's left edge. Presses to the left
                    // of it return false and fall through to the field's normal handling.
                    if (event.getX() < (trainNameInput.getWidth() - trainNameInput.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        return false;
                    } else {
                        trainNameInput.getText().clear();
                    }
                    // Returning true consumes the press on the icon, so the field does not also
                    // act on that touch.
                    return true;
                }
                return false;
            }
        });

        // Any exception while loading leaves trainNames empty or partial. submit then rejects
        // the entries that were not loaded.
        try {
            Cursor cursor;

            BangaloreTrainAdapter trains = new BangaloreTrainAdapter(this);
            // The database is created before it is opened, and the list is read only after it is
            // open.
            trains.createDatabase();
            trains.open();
            cursor = trains.getTrainsList();
            if (cursor != null) {
                // The do-while reads the current row before calling moveToNext, so it expects the
                // returned cursor to already be positioned on a row.
                do {
                    trainNames.add(cursor.getString(4));
                    System.out.println("get station:::::::::::::::" + cursor.getString(4));
                } while (cursor.moveToNext());
            }
            cursor.close();
            trains.helper.close();

            ArrayAdapter<String> adapter = new ArrayAdapter<>
                    (this, android.R.layout.simple_dropdown_item_1line, trainNames);

            // A threshold of 1 shows suggestions as soon as one character has been typed.
            trainNameInput.setThreshold(1);
            trainNameInput.setAdapter(adapter);

        } catch (Exception e) {
        }


    }

    public void submit(View view) {
        // The check uses trimmed text and an exact, case-sensitive match against trainNames. For
        // example, an input of "Abc Express " passes only if "Abc Express" is in the list.
        if (trainNames.indexOf(this.trainNameInput.getText().toString().trim()) == -1) {
            Toast.makeText(this, "Please select a train from the list", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, TimeTable.class);
        // commit() writes synchronously, so both keys hold the same trimmed value before TimeTable
        // is started below.
        prefs.edit().putString("src5", this.trainNameInput.getText().toString().trim()).commit();
        prefs.edit().putString("traincode", this.trainNameInput.getText().toString().trim()).commit();
        // This length is measured on the untrimmed text. Only a value longer than one character
        // opens TimeTable.
        if (this.trainNameInput.getText().toString().length() > 1) {
            startActivity(intent);
            // The interstitial is shown after TimeTable has been started, so it appears over the
            // new screen.
            if (this.interstitialAd.isLoaded()) {
                this.interstitialAd.show();
                return;
            }
            return;
        }

        Toast.makeText(this, "Train Name / No. field must not be empty", Toast.LENGTH_SHORT).show();
    }

}
