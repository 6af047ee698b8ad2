/*
 * Video lifecycle callbacks bound to the start activity. The end of a video is received but
 * triggers nothing.
 */
package app.main;

import com.google.android.gms.ads.VideoController;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.Start_Activity;

public class StartVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
	public final Start_Activity activity;
	
	public StartVideoCallbacks(Start_Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onVideoEnd() {
	}
}
