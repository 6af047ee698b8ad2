package app.main;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.Start_Activity;

/**
 * Callback for the start screen; it does nothing.
 */
public class StartVideoCallbacks extends b.e.b.a.a.k.a_2 {
	public final Start_Activity activity;
	
	public StartVideoCallbacks(Start_Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a() {
	}
}
