/*
 * Handles a tap on any row of the list filled by MetroTrainDetails.LoadTrainsTask. It opens
 * KolkataMetroRoute with the source, destination and direction taken from the task's
 * MetroTrainDetails. The tapped position and id are ignored, so every row opens the same route for
 * the current search.
 */
package app.metro.kolkata;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.kolkata.KolkataMetroRoute;
import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.kolkata.MetroTrainDetails;

public class RouteItemClickListener implements AdapterView.OnItemClickListener {
	public final MetroTrainDetails.LoadTrainsTask task;
	public RouteItemClickListener(MetroTrainDetails.LoadTrainsTask task) {
		this.task = task;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent trainRoute = new Intent(task.details, KolkataMetroRoute.class);
		trainRoute.putExtra("src", task.details.sourceName);
		trainRoute.putExtra("dst", task.details.destinationName);
		trainRoute.putExtra("up_down", task.details.updown);
		task.details.startActivity(trainRoute);
		// The interstitial is shown only if it is loaded, after the route screen has been
		// started.
		if (task.details.interstitialAd.isLoaded()) {
			task.details.interstitialAd.show();
		}
	}
}
