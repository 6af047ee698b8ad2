// Stand-in for Material's CircularRevealWidget under its obfuscated name: only what b.e.b.b.y needs to compile.
package b.e.b.b.p;

import android.graphics.drawable.Drawable;

public interface d_2 {
    void setCircularRevealOverlayDrawable(Drawable drawable);

    e_2 getRevealInfo();

    void setRevealInfo(e_2 revealInfo);

    // RevealInfo
    class e_2 {
        // radius
        public float c;
    }
}
