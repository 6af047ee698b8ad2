package app.main;

import com.google.android.gms.ads.AdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.LiveStatus;

/**
 * Ad listener for LiveStatus's native ad whose onAdFailedToLoad is empty.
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
