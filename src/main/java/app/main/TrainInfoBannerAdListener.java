/*
 * Video lifecycle callbacks bound to the TrainInfo screen given at construction. The end-of-video
 * event is the only override, and the stored screen is not read here.
 */
package app.main;

import com.google.android.gms.ads.VideoController;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.TrainInfo;

/**
 * Video callbacks for TrainInfo's native ad; onVideoEnd does nothing.
 */
public class TrainInfoBannerAdListener extends VideoController.VideoLifecycleCallbacks {
    public final TrainInfo trainInfo;

    public TrainInfoBannerAdListener(TrainInfo trainInfoInstance) {
        super();
        this.trainInfo = trainInfoInstance;
    }

    @Override
    public void onVideoEnd() {
    }
}
