/*
 * Exit screen that either closes the app or goes back to the start screen. It initialises Mobile
 * Ads and requests a native ad with its own listeners on creation. Its static populateNativeAdView
 * binds that ad and hooks up video callbacks.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.main.ExitAdListener;
import app.main.ExitCallback;
import app.main.ExitNativeAdListener;
import app.util.PathUtils;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;

/**
 * The exit screen. The start screen has already closed itself, so "No" opens it again.
 */
public class Fun_Dev_Exit extends AppCompatActivity {

    /**
     * Binds through PathUtils, then attaches ExitCallback only when the ad carries video; ads
     * without video get no lifecycle callbacks.
     */
    public static void populateNativeAdView(Fun_Dev_Exit exit, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        PathUtils.populateNativeAdView(nativeAd, adView);
        VideoController vc = nativeAd.getVideoController();
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new ExitCallback(exit));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fun_dev_exit);

        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        PathUtils.loadNativeAd(this, new ExitNativeAdListener(this), new ExitAdListener(this));

        findViewById(R.id.btn_exit_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes this activity and every activity below it in the same task.
                finishAffinity();
            }
        });
        findViewById(R.id.btn_exit_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting the start screen before finishing this one leaves the start screen in
                // view once this screen closes.
                startActivity(new Intent(getApplicationContext(), Start_Activity.class));
                finish();
            }
        });
    }
}
