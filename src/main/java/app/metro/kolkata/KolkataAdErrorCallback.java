package app.metro.kolkata;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.kolkata.KolkataMetro;

/**
 * Callback that takes ad errors for KolkataMetro and ignores them all.
 */
public class KolkataAdErrorCallback extends b.e.b.a.a.b_2 {
	public final KolkataMetro metro;
	public KolkataAdErrorCallback(KolkataMetro metro) {
		this.metro = metro;
	}

	@Override
	public void a(int errorCode) {}
}
