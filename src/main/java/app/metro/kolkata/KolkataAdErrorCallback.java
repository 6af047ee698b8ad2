/*
 * Ad listener bound to a KolkataMetro activity; it overrides only the load-failure event, with an
 * empty body, so the error code is dropped.
 */
package app.metro.kolkata;

import com.google.android.gms.ads.AdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.kolkata.KolkataMetro;

public class KolkataAdErrorCallback extends AdListener {
	public final KolkataMetro metro;
	public KolkataAdErrorCallback(KolkataMetro metro) {
		this.metro = metro;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {}
}
