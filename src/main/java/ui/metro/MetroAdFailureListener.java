package ui.metro;

import b.e.b.a.a.b_2;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.MetroActivity;

/**
 * Listener for the metro ads whose error callback deliberately takes no action.
 */
public class MetroAdFailureListener extends b_2 {

    public final MetroActivity activity;

    public MetroAdFailureListener(MetroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int errorCode) {
    }

}
