package app.main;

import com.google.android.gms.ads.AdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.Start_Activity;

/**
 * Ad listener for the start screen's native ad; load errors are ignored.
 */
public class StartBannerAdListener extends AdListener {
	
	public final Start_Activity activity;
	
	public StartBannerAdListener(Start_Activity activity) {
		this.activity = activity;
	};
	
	@Override
	public void onAdFailedToLoad(int errorCode) {}
}
