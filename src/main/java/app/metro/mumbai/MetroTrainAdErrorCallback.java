package app.metro.mumbai;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.mumbai.MetroTrainActivity;

/**
 * Callback that takes ad errors for MetroTrainActivity and ignores them all.
 */
public class MetroTrainAdErrorCallback extends b.e.b.a.a.b_2 {
	public final MetroTrainActivity activity;
	public MetroTrainAdErrorCallback(MetroTrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int errorCode) {}
}
