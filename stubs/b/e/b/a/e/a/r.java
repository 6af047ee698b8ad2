// Stand-in for Google Mobile Ads' internal native ad options parcel.
package b.e.b.a.e.a;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class r {
    public r(NativeAdOptions options) {
    }
}
