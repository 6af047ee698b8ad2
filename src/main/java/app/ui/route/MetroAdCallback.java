/*
 * Ad listener that holds a HyderabadMetro reference; it ignores a failed ad load and leaves every
 * other callback as AdListener defines it.
 */
package app.ui.route;

import com.google.android.gms.ads.AdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.hyderabad.HyderabadMetro;

public class MetroAdCallback extends AdListener {

    public final HyderabadMetro metro;

    public MetroAdCallback(HyderabadMetro metro) {
        super();
        this.metro = metro;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
