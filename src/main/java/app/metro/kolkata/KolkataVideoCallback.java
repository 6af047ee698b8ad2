/*
 * Video lifecycle callback that holds a KolkataMetro reference; no method here reads that
 * reference.
 */
package app.metro.kolkata;

import com.google.android.gms.ads.VideoController;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.kolkata.KolkataMetro;

/**
 * Video callback for KolkataMetro; onVideoEnd does nothing.
 */
public class KolkataVideoCallback extends VideoController.VideoLifecycleCallbacks {
	public final KolkataMetro metro;

	public KolkataVideoCallback(KolkataMetro metro) {
		this.metro = metro;
	}

	@Override
	public void onVideoEnd() {}
}
