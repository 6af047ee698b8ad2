package app.ui.route;

import b.e.b.a.a.b_2;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.hyderabad.HyderabadMetro;

/**
 * Every callback here is empty; it only keeps a reference to the activity.
 */
public class MetroAdCallback extends b_2 {

    public final HyderabadMetro metro;

    public MetroAdCallback(HyderabadMetro HyderabadMetro) {
        super();
        this.metro = HyderabadMetro;
    }

    @Override
    public void a(int i) {
    }
}
