package app.metro.ui;

import com.google.android.gms.ads.VideoController;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.bangalore.BangaloreMetro;

/**
 * Empty onVideoEnd callback. It keeps a reference to the activity but does nothing with it.
 */
public class MetroAdStateCallback extends VideoController.VideoLifecycleCallbacks {

    public final BangaloreMetro metro;

    public MetroAdStateCallback(final BangaloreMetro metro) {
        this.metro = metro;
    }

    @Override
    public void onVideoEnd() {

    }

}
