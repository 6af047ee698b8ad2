package app.metro.mumbai;

import b.e.b.a.a.k;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.mumbai.MetroTrainActivity;

/**
 * Dismiss callback for MetroTrainActivity; a() does nothing.
 */
public class MetroTrainAdDismissCallback extends k.a_2 {
	public final MetroTrainActivity activity;

	public MetroTrainAdDismissCallback(MetroTrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {}
}
