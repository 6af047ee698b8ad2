package app.metro.ui;

import app.util.PathUtils;
import b.e.b.a.a.b_2;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.bangalore.BangaloreMetro;

/**
 * Loads the next interstitial once the current one reports back through a().
 */
public class MetroAdDismissCallback extends b_2 {

    public final BangaloreMetro metro;

    public MetroAdDismissCallback(final BangaloreMetro metro) {
        this.metro = metro;
    }

    @Override
    public void a() {
        // Reuses the activity's single interstitialAd field for the next load.
        PathUtils.loadAd(metro.interstitialAd);
    }

    @Override
    public void a(int errCode) { }

    @Override
    public void d() { }
}
