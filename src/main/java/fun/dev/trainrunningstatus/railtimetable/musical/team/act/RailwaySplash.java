/*
 * Full-screen splash that starts loading an interstitial ad and schedules SplashStartRunnable to
 * run ten seconds later. SplashAdListener and the runnable both receive this activity, with its
 * public interstitialAd and startPending fields. The back key finishes the activity.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team.act;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import app.main.SplashAdListener;
import app.main.SplashStartRunnable;
import app.util.PathUtils;

import com.google.android.gms.ads.InterstitialAd;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;

public class RailwaySplash extends Activity {
    public InterstitialAd interstitialAd;
    public boolean startPending = false;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.splash);
        getSharedPreferences("technoydetails", MODE_PRIVATE);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));

        PathUtils.loadAd(interstitialAd);
        // startPending is set true right after the load request, before any ad has shown.
        startPending = true;
        interstitialAd.setAdListener(new SplashAdListener(this));

        // The Handler is created on the main thread in onCreate, so the runnable runs on the UI
        // thread after 10000 ms, that is ten seconds.
        new Handler().postDelayed(new SplashStartRunnable(this), 10000);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The activity is finished, and the key event is still passed on to the superclass
            // afterwards.
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }


}
