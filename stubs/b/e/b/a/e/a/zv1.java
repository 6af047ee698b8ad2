// Stand-in for Google Mobile Ads' internal maker of the native ad loader builder.
package b.e.b.a.e.a;

import android.content.Context;

public class zv1 {
    public zv1(sv1 broker, Context context, String adUnitId, e8 adapterCreator) {
    }

    public Object a(Context context, boolean b) {
        return new lw1();
    }
}
