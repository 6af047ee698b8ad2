/*
 * Video lifecycle callback that holds a HyderabadMetro reference; it ignores the end of an ad
 * video and leaves other events as VideoLifecycleCallbacks defines them.
 */
package app.ui.route;

import com.google.android.gms.ads.VideoController;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.hyderabad.HyderabadMetro;

public class MetroAdCloseHandler extends VideoController.VideoLifecycleCallbacks {
    public final HyderabadMetro metro;

    public MetroAdCloseHandler(HyderabadMetro hyderabadMetro) {
        super();
        this.metro = hyderabadMetro;
    }

    @Override
    public void onVideoEnd() {

    }
}
