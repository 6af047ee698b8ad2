package app.main;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.RouteSchedule;

/**
 * Callback for the route schedule screen that does nothing when called.
 */
public class RouteScheduleAdCallback extends b.e.b.a.a.k.a_2 {

	public final RouteSchedule schedule;
	
	public RouteScheduleAdCallback(RouteSchedule schedule) {
		this.schedule = schedule;
	}
	
	@Override
	public void a() {
	}
}
