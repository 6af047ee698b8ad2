/*
 * The train menu wires six buttons to their screens and, if an interstitial has loaded, shows it
 * on top of whichever screen a button opens. onCreate requests a native ad and starts one
 * interstitial load before the buttons are wired. All six buttons share that single interstitial.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.main.TrainInfoAdListener;
import app.main.TrainInfoBannerAdListener;
import app.main.TrainInfoFullAdListener;
import app.main.TrainInfoNativeAdLoader;
import app.util.PathUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;

/**
 * The train menu: each button opens one of the train screens.
 */
public class TrainInfo extends AppCompatActivity {

    public InterstitialAd interstitialAd;

    /**
     * Binds through PathUtils and attaches TrainInfoBannerAdListener for video events only when
     * the ad has video.
     */
    public static void populateNativeAdView(TrainInfo trainInfo, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        PathUtils.populateNativeAdView(nativeAd, adView);
        VideoController vc = nativeAd.getVideoController();
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new TrainInfoBannerAdListener(trainInfo));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.train_info);

        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        PathUtils.loadNativeAd(this, new TrainInfoNativeAdLoader(this), new TrainInfoAdListener(this));

        // Created once per screen; TrainInfoFullAdListener receives its events.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        interstitialAd.setAdListener(new TrainInfoFullAdListener(this));
        // The load starts as the screen opens, so a button tapped before it finishes opens its
        // screen with no interstitial.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        openOnClick(R.id.btn_pnr_status, PnrStatus.class);
        openOnClick(R.id.btn_live_status, LiveStatus.class);
        openOnClick(R.id.btn_time_table, TimeTable_Activity.class);
        openOnClick(R.id.btn_route_schedule, RouteSchedule.class);
        openOnClick(R.id.btn_fare, FareCheck_Activity.class);
        openOnClick(R.id.btn_seats, SeatsCheck_Activity.class);
    }

    /**
     * The screen starts first; the interstitial, when loaded, is shown over it.
     */
    public void openOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the screen does not wait for the ad; when isLoaded is false, the tap
                // only opens the screen.
                startActivity(new Intent(getApplicationContext(), screen));
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
    }
}
