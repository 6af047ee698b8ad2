package fun.dev.trainrunningstatus.railtimetable.musical.team.act;

import a.b.k.r;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import b.e.b.a.a.k;
import b.e.b.a.a.n.j;

import app.main.TrainInfoAdListener;
import app.main.TrainInfoBannerAdListener;
import app.main.TrainInfoFullAdListener;
import app.main.TrainInfoNativeAdLoader;
import app.util.PathUtils;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;

/**
 * The train menu: each button opens one of the train screens.
 */
public class TrainInfo extends AppCompatActivity {

    public b.e.b.a.a.h_2 interstitialAd;

    public static void populateNativeAdView(TrainInfo trainInfo, j nativeAd, UnifiedNativeAdView adView) {
        PathUtils.populateNativeAdView(nativeAd, adView);
        k vc = nativeAd.h();
        if (vc.a()) {
            vc.a(new TrainInfoBannerAdListener(trainInfo));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.train_info);

        r.b(this, getResources().getString(R.string.app_id));
        PathUtils.loadNativeAd(this, new TrainInfoNativeAdLoader(this), new TrainInfoAdListener(this));

        interstitialAd = new b.e.b.a.a.h_2(this);
        interstitialAd.a(getString(R.string.google_full_id));
        interstitialAd.a(new TrainInfoFullAdListener(this));
        interstitialAd.a(new b.e.b.a.a.d_2.a_2().a());

        openOnClick(R.id.btn_pnr_status, PnrStatus.class);
        openOnClick(R.id.btn_live_status, LiveStatus.class);
        openOnClick(R.id.btn_time_table, TimeTable_Activity.class);
        openOnClick(R.id.btn_route_schedule, RouteSchedule.class);
        openOnClick(R.id.btn_fare, FareCheck_Activity.class);
        openOnClick(R.id.btn_seats, SeatsCheck_Activity.class);
    }

    /**
     * The screen starts first; the interstitial, when loaded, is shown over it.
     */
    public void openOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), screen));
                if (interstitialAd.a()) {
                    interstitialAd.b();
                }
            }
        });
    }
}
