package app.main;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.LiveStatus;

/**
 * Ad listener for LiveStatus that leaves the callback with an int argument empty.
 */
public class LiveStatusFullAdListener extends b.e.b.a.a.b_2 {
    public final LiveStatus liveStatus;

    public LiveStatusFullAdListener(LiveStatus liveStatusInstance) {
        super();
        this.liveStatus = liveStatusInstance;
    }

    @Override
    public void a(int i) {
    }

}
