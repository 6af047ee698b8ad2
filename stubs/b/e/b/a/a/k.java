// Stand-in for Google Mobile Ads' VideoController and its callbacks (obfuscated names): no video.
package b.e.b.a.a;

import com.google.android.gms.ads.VideoController;

public class k extends VideoController {
    public boolean a() {
        return hasVideoContent();
    }

    public void a(a_2 callbacks) {
        setVideoLifecycleCallbacks(callbacks);
    }

    public abstract static class a_2 extends VideoController.VideoLifecycleCallbacks {
        // onVideoEnd
        public void a() {
        }
    }
}
