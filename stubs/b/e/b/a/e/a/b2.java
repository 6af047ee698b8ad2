// Stand-in for Google Mobile Ads' internal UnifiedNativeAd implementation: the type only.
package b.e.b.a.e.a;

import android.graphics.drawable.Drawable;

import b.e.b.a.a.n.j;

import com.google.android.gms.ads.formats.NativeAd;

public abstract class b2 extends j {
    // the icon
    public a_2 c;

    @Override
    public NativeAd.Image getIcon() {
        return c;
    }

    public static class a_2 extends NativeAd.Image {
        public Drawable b_4;

        @Override
        public Drawable getDrawable() {
            return b_4;
        }
    }
}
