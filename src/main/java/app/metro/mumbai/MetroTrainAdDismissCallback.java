/*
 * Video lifecycle callback that holds a MetroTrainActivity no method here reads; despite its name
 * it overrides only video end, not a dismissal.
 */
package app.metro.mumbai;

import com.google.android.gms.ads.VideoController;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.mumbai.MetroTrainActivity;

/**
 * Dismiss callback for MetroTrainActivity; onVideoEnd does nothing.
 */
public class MetroTrainAdDismissCallback extends VideoController.VideoLifecycleCallbacks {
	public final MetroTrainActivity activity;

	public MetroTrainAdDismissCallback(MetroTrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onVideoEnd() {}
}
