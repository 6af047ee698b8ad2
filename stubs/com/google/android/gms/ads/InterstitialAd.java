// Stand-in for Google Mobile Ads' InterstitialAd: never fills; each load reports "no fill" later.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    // As on a phone without fill, the failure comes later on the main thread, to the listener set
    // by then (the splash sets it after loading).
    public void loadAd(AdRequest adRequest) {
        // Every load here fails with no fill; a real load can succeed.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
