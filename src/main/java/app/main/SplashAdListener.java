/*
 * Moves from the RailwaySplash screen to Start_Activity around an interstitial ad. A loaded ad is
 * shown, closing it starts Start_Activity, and a failed load waits three seconds before doing the
 * same. Each path tests and clears splash.startPending, the flag shared with other code.
 */
package app.main;

import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.RailwaySplash;
import fun.dev.trainrunningstatus.railtimetable.musical.team.act.Start_Activity;

public class SplashAdListener extends AdListener {
    public final RailwaySplash splash;

    public SplashAdListener(RailwaySplash railwaySplashInstance) {
        super();
        this.splash = railwaySplashInstance;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

        // The no-argument Handler uses the calling thread's looper, so the delayed run happens on
        // the thread that received the failure callback.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() { // Hold splashscreen for three seconds with a handler
            @Override
            public void run() {
                // Checking startPending and then clearing it means Start_Activity is started only once,
                // even when several callbacks fire.
                if(splash.startPending){
                    Intent intent = new Intent(splash, Start_Activity.class);
                    splash.startPending = false;
                    splash.startActivity(intent);
                    splash.finish();
                }
            }
        }, 3000);

    }

    @Override
    public void onAdClosed() {
        if(splash.startPending) {
            Intent intent = new Intent(splash, Start_Activity.class);
            splash.startPending = false;
            splash.startActivity(intent);
            // Finishing removes the splash from the back stack, so Back does not return to it.
            splash.finish();
        }
    }

    @Override
    public void onAdLoaded() {
        // Once startPending is cleared, a late-loading ad is never shown over the next screen.
        if (splash.interstitialAd.isLoaded() && splash.startPending) {
            splash.interstitialAd.show();
        }
    }

}
