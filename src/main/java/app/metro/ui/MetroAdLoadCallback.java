package app.metro.ui;

import b.e.b.a.a.b_2;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.bangalore.BangaloreMetro;

/**
 * Ad callback whose error hook does nothing. Load failures are ignored.
 */
public class MetroAdLoadCallback extends b_2 {

    public final BangaloreMetro metro;

    public MetroAdLoadCallback(final BangaloreMetro metro) {
        this.metro = metro;
    }

    @Override
    public void a(int errCode) { }
}
