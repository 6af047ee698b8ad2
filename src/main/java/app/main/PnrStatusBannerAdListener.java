/*
 * Video lifecycle callbacks bound to the PnrStatus screen given at construction. Only the
 * end-of-video event is overridden, and the stored screen is not read in this class.
 */
package app.main;

import com.google.android.gms.ads.VideoController;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.PnrStatus;

/**
 * Video callbacks for PnrStatus's native ad; onVideoEnd does nothing.
 */
public class PnrStatusBannerAdListener extends VideoController.VideoLifecycleCallbacks {
    public final PnrStatus pnrStatus;

    public PnrStatusBannerAdListener(PnrStatus pnrStatusInstance) {
        super();
        this.pnrStatus = pnrStatusInstance;
    }

    @Override
    public void onVideoEnd() {
    }
}
