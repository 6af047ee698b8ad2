/*
 * Button handler for the "Service Unavailable." dialog built in MetroTrainSearchCallback; it only
 * closes the dialog and never uses the stored activity.
 */
package app.metro.mumbai;

import android.content.DialogInterface;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.mumbai.MetroTrainActivity;

public class MetroTrainDialogDismissListener implements DialogInterface.OnClickListener {
	public final MetroTrainActivity activity;
	public MetroTrainDialogDismissListener(MetroTrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
