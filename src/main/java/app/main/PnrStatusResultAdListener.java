package app.main;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.PnrStatusResult;

/**
 * Interstitial listener that finishes PnrStatusResult when the no-argument callback fires.
 */
public class PnrStatusResultAdListener extends b.e.b.a.a.b_2 {

    public final PnrStatusResult result;

    public PnrStatusResultAdListener(PnrStatusResult resultInstance) {
        super();
        this.result = resultInstance;
    }

    @Override
    public void a(int i) {
    }

    @Override
    public void a() {
        result.finish();
    }

    @Override
    public void d() {
    }
}
