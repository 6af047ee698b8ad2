/*
 * Ad listener tied to a MetroActivity whose only override, for a failed load, is empty, so load
 * failures pass without any action.
 */
package ui.metro;

import com.google.android.gms.ads.AdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.MetroActivity;

public class MetroAdFailureListener extends AdListener {

    public final MetroActivity activity;

    public MetroAdFailureListener(MetroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

}
