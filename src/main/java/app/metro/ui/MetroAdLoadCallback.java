/*
 * Holds a BangaloreMetro activity yet acts on no ad event; failed loads are ignored and other
 * events keep AdListener's defaults.
 */
package app.metro.ui;

import com.google.android.gms.ads.AdListener;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.bangalore.BangaloreMetro;

public class MetroAdLoadCallback extends AdListener {

    public final BangaloreMetro metro;

    public MetroAdLoadCallback(final BangaloreMetro metro) {
        this.metro = metro;
    }

    @Override
    public void onAdFailedToLoad(int errCode) { }
}
