package app.metro.kolkata;

import b.e.b.a.a.k;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.kolkata.KolkataMetro;

/**
 * Video callback for KolkataMetro; a() does nothing.
 */
public class KolkataVideoCallback extends k.a_2 {
	public final KolkataMetro metro;

	public KolkataVideoCallback(KolkataMetro metro) {
		this.metro = metro;
	}

	@Override
	public void a() {}
}
