package app.main;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.LiveStatus;

/**
 * Banner ad listener for LiveStatus whose only override does nothing.
 */
public class LiveStatusBannerAdListener extends b.e.b.a.a.k.a_2 {
    public final LiveStatus liveStatus;

    public LiveStatusBannerAdListener(LiveStatus liveStatusInstance) {
        super();
        this.liveStatus = liveStatusInstance;
    }

    @Override
    public void a() {
    }
}
