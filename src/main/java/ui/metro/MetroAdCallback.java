/*
 * Video lifecycle callback tied to a MetroActivity. It keeps the activity it was built with and
 * does nothing when a video ends.
 */
package ui.metro;

import com.google.android.gms.ads.VideoController;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.MetroActivity;

public class MetroAdCallback extends VideoController.VideoLifecycleCallbacks {

    public final MetroActivity activity;

    public MetroAdCallback(MetroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
    }
}
