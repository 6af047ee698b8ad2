/*
 * The metro menu requests a native ad and a banner ad, then wires four buttons. Each button opens
 * one city's screen with no ad step in between. The static populateNativeAdView binds a native ad
 * through PathUtils and adds video callbacks.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team.metro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.util.PathUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;
import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.bangalore.BangaloreMetro;
import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.hyderabad.HyderabadMetro;
import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.kolkata.KolkataMetro;
import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.mumbai.MetroTrainActivity;

import ui.metro.MetroAdCallback;
import ui.metro.MetroAdFailureListener;
import ui.metro.MetroAdListener;
import ui.metro.NativeAdPlacer;

/**
 * The metro menu: each button opens one city's metro screen.
 */
public class MetroActivity extends AppCompatActivity {

    /**
     * The banner view found in the layout; MetroAdListener receives its events.
     */
    public AdView adView;

    public static void populateNativeAdView(MetroActivity activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        PathUtils.populateNativeAdView(nativeAd, adView);
        VideoController vc = nativeAd.getVideoController();
        // MetroAdCallback is attached only for ads with video content.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new MetroAdCallback(activity));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metro);

        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        PathUtils.loadNativeAd(this, new NativeAdPlacer(this), new MetroAdFailureListener(this));
        // The layout must hold a google_ad_banner AdView; its listener is set before the load
        // starts.
        adView = findViewById(R.id.google_ad_banner);
        adView.setAdListener(new MetroAdListener(this));
        adView.loadAd(new AdRequest.Builder().build());

        openOnClick(R.id.btn_hyderabad, HyderabadMetro.class);
        openOnClick(R.id.btn_bangalore, BangaloreMetro.class);
        openOnClick(R.id.btn_kolkata, KolkataMetro.class);
        openOnClick(R.id.btn_mumbai, MetroTrainActivity.class);
    }

    /**
     * Each button starts its screen directly and leaves this menu open behind it, since the menu
     * is not finished.
     */
    public void openOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), screen));
            }
        });
    }
}
