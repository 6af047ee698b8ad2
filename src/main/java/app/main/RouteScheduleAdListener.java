package app.main;

import com.google.android.gms.ads.AdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.RouteSchedule;

/**
 * Ad listener for the route schedule screen's native ad; load errors are ignored.
 */
public class RouteScheduleAdListener extends AdListener {

	public final RouteSchedule schedule;
	
	public RouteScheduleAdListener(RouteSchedule schedule) {
		this.schedule = schedule;
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) {}
}
