/*
 * Video lifecycle callbacks bound to the LiveStatus screen passed in at construction. The only
 * override is the end-of-video event, and the stored screen reference is never read here.
 */
package app.main;

import com.google.android.gms.ads.VideoController;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.LiveStatus;

/**
 * Video callbacks for LiveStatus's native ad; onVideoEnd does nothing.
 */
public class LiveStatusBannerAdListener extends VideoController.VideoLifecycleCallbacks {
    public final LiveStatus liveStatus;

    public LiveStatusBannerAdListener(LiveStatus liveStatusInstance) {
        super();
        this.liveStatus = liveStatusInstance;
    }

    @Override
    public void onVideoEnd() {
    }
}
