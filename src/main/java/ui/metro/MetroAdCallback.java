package ui.metro;

import b.e.b.a.a.k;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.MetroActivity;

/**
 * Callback attached to metro ads; its single callback does nothing.
 */
public class MetroAdCallback extends k.a_2 {

    public final MetroActivity activity;

    public MetroAdCallback(MetroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }
}
