/*
 * Video lifecycle callbacks that hold the route schedule activity. Nothing happens when a video
 * ends, so playback never changes the screen.
 */
package app.main;

import com.google.android.gms.ads.VideoController;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.RouteSchedule;

public class RouteScheduleAdCallback extends VideoController.VideoLifecycleCallbacks {

	public final RouteSchedule schedule;
	
	public RouteScheduleAdCallback(RouteSchedule schedule) {
		this.schedule = schedule;
	}
	
	@Override
	public void onVideoEnd() {
	}
}
