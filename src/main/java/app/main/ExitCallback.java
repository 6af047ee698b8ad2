/*
 * Video lifecycle callbacks that keep a reference to the exit activity and take no action when a
 * video ends.
 */
package app.main;

import com.google.android.gms.ads.VideoController;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.Fun_Dev_Exit;

public class ExitCallback extends VideoController.VideoLifecycleCallbacks {

	public final Fun_Dev_Exit exit;
	
	public ExitCallback(Fun_Dev_Exit exit) {
		this.exit = exit;
	}

	@Override
	public void onVideoEnd() {
	}
}
