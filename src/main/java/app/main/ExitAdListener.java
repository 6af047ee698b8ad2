package app.main;

import com.google.android.gms.ads.AdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.Fun_Dev_Exit;

/**
 * Ad listener for the exit screen's native ad; errors are ignored.
 */
public class ExitAdListener extends AdListener {

	public final Fun_Dev_Exit exit;
	
	public ExitAdListener(Fun_Dev_Exit exit) {
		this.exit = exit;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {}
}
