package app.main;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.PnrStatus;

/**
 * Banner listener for PnrStatus that overrides a() with no action.
 */
public class PnrStatusBannerAdListener extends b.e.b.a.a.k.a_2 {
    public final PnrStatus pnrStatus;

    public PnrStatusBannerAdListener(PnrStatus pnrStatusInstance) {
        super();
        this.pnrStatus = pnrStatusInstance;
    }

    @Override
    public void a() {
    }
}
