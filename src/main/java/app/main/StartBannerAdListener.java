package app.main;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.Start_Activity;

/**
 * Banner listener for the start screen; load errors are ignored.
 */
public class StartBannerAdListener extends b.e.b.a.a.b_2 {
	
	public final Start_Activity activity;
	
	public StartBannerAdListener(Start_Activity activity) {
		this.activity = activity;
	};
	
	@Override
	public void a(int errorCode) {}
}
