package app.main;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.PnrStatus;

/**
 * Ad listener for PnrStatus whose int callback is empty.
 */
public class PnrStatusAdListener extends b.e.b.a.a.b_2 {
    public final PnrStatus pnrStatus;

    public PnrStatusAdListener(PnrStatus pnrStatusInstance) {
        super();
        this.pnrStatus = pnrStatusInstance;
    }

    @Override
    public void a(int i) {
    }
}
