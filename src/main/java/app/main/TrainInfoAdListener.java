package app.main;

import com.google.android.gms.ads.AdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.TrainInfo;

/**
 * Ad listener for TrainInfo's native ad whose onAdFailedToLoad is empty.
 */
public class TrainInfoAdListener extends AdListener {
    public final TrainInfo trainInfo;

    public TrainInfoAdListener(TrainInfo trainInfoInstance) {
        super();
        this.trainInfo = trainInfoInstance;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
