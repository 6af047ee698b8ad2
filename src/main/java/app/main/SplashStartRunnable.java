package app.main;

import android.content.Intent;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.RailwaySplash;
import fun.dev.trainrunningstatus.railtimetable.musical.team.act.Start_Activity;

/**
 * Delayed fallback that moves from the splash to Start_Activity, guarded by the same startPending check
 * as the ad listener.
 */
public class SplashStartRunnable implements Runnable {

    public final RailwaySplash splash;
    public SplashStartRunnable(RailwaySplash railwaySplashInstance) {
        this.splash = railwaySplashInstance;
    }

    @Override
    public void run() {
        if(splash.startPending){
            Intent intent = new Intent(splash, Start_Activity.class);
            // Cleared before starting the activity, so a later ad callback will not start it a
            // second time.
            splash.startPending = false;
            splash.startActivity(intent);
            splash.finish();
        }
    }
}
