/*
 * Ad listener bound to one MetroActivity. Closing the ad removes the activity's banner from view,
 * and load results are left unhandled.
 */
package ui.metro;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.MetroActivity;

/**
 * Listener for the metro banner ad; only onAdClosed acts.
 */
public class MetroAdListener extends AdListener {

    public final MetroActivity activity;

    public MetroAdListener(MetroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdClosed() {
        // GONE hides the banner and also frees its layout space. This reads activity.adView, so
        // that field must be set before the listener fires.
        activity.adView.setVisibility(View.GONE);

    }

    @Override
    public void onAdLoaded() {
    }
}
