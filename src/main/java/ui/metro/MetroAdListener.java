package ui.metro;

import android.view.View;

import b.e.b.a.a.b_2;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.MetroActivity;

/**
 * Listener for the metro banner ad; only the no-argument callback acts.
 */
public class MetroAdListener extends b_2 {

    public final MetroActivity activity;

    public MetroAdListener(MetroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int errorCode) {
    }

    @Override
    public void a() {
        // Hides the banner view of the activity when this callback fires.
        activity.adView.setVisibility(View.GONE);

    }

    @Override
    public void d() {
    }
}
