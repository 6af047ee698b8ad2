package app.metro.ui;

import b.e.b.a.a.k;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.bangalore.BangaloreMetro;

/**
 * State callback with an empty a(). It keeps a reference to the activity but does nothing with it.
 */
public class MetroAdStateCallback extends k.a_2 {

    public final BangaloreMetro metro;

    public MetroAdStateCallback(final BangaloreMetro metro) {
        this.metro = metro;
    }

    @Override
    public void a() {

    }

}
