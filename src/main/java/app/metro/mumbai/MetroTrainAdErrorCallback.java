/*
 * Ad listener tied to a MetroTrainActivity; it overrides only the load-failure event, with an
 * empty body, so the error code is dropped.
 */
package app.metro.mumbai;

import com.google.android.gms.ads.AdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.mumbai.MetroTrainActivity;

public class MetroTrainAdErrorCallback extends AdListener {
	public final MetroTrainActivity activity;
	public MetroTrainAdErrorCallback(MetroTrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {}
}
