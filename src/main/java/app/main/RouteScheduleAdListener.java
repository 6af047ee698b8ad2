package app.main;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.RouteSchedule;

/**
 * Banner ad listener for the route schedule screen; load errors are ignored.
 */
public class RouteScheduleAdListener extends b.e.b.a.a.b_2 {

	public final RouteSchedule schedule;
	
	public RouteScheduleAdListener(RouteSchedule schedule) {
		this.schedule = schedule;
	}
	
	@Override
	public void a(int errorCode) {}
}
