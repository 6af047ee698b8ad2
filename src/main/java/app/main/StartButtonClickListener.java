/*
 * Click handler for the start screen. Each click opens the privacy policy activity without
 * finishing the start activity.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.Start_Activity;

public class StartButtonClickListener implements View.OnClickListener {
	
	public final Start_Activity activity;
	
	public StartButtonClickListener(Start_Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(activity, PrivacyPolicyActivity.class);
		activity.startActivity(intent);
	}
}
