package app.main;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.LiveStatusResult;

/**
 * Interstitial listener that finishes LiveStatusResult when the no-argument callback fires.
 */
public class LiveStatusResultAdListener extends b.e.b.a.a.b_2 {

    public final LiveStatusResult result;

    public LiveStatusResultAdListener(LiveStatusResult resultInstance) {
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
