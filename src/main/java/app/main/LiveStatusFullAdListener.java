package app.main;

import com.google.android.gms.ads.AdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.LiveStatus;

/**
 * Ad listener for LiveStatus that leaves the callback with an int argument empty.
 */
public class LiveStatusFullAdListener extends AdListener {
    public final LiveStatus liveStatus;

    public LiveStatusFullAdListener(LiveStatus liveStatusInstance) {
        super();
        this.liveStatus = liveStatusInstance;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

}
