package app.ui.route;

import b.e.b.a.a.k;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.hyderabad.HyderabadMetro;

/**
 * The override is empty; it only keeps a reference to the activity.
 */
public class MetroAdCloseHandler extends k.a_2 {
    public final HyderabadMetro metro;

    public MetroAdCloseHandler(HyderabadMetro hyderabadMetro) {
        super();
        this.metro = hyderabadMetro;
    }

    @Override
    public void a() {

    }
}
