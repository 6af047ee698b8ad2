package fun.dev.trainrunningstatus.railtimetable.musical.team.act;

import a.b.k.h_2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import b.e.b.a.a.k;
import b.e.b.a.a.l;
import b.e.b.a.a.n.c_2;
import b.e.b.a.a.n.j;
import b.e.b.a.b.l.d_2;
import b.e.b.a.e.a.b2;
import b.e.b.a.e.a.dw1;
import b.e.b.a.e.a.e8;
import b.e.b.a.e.a.fv1;
import b.e.b.a.e.a.i2;
import b.e.b.a.e.a.lw1;
import b.e.b.a.e.a.sv1;
import b.e.b.a.e.a.zv1;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.main.PnrStatusAdListener;
import app.main.PnrStatusBannerAdListener;
import app.main.PnrStatusNativeAdLoader;
import app.util.PathUtils;
import fun.dev.trainrunningstatus.railtimetable.musical.team.R;

/**
 * Screen that takes a PNR, remembers the last one entered and passes it to PnrStatusResult; also
 * loads one native ad.
 */
public class PnrStatus extends h_2 {
    public AutoCompleteTextView pnrInput;
    public ImageView backButton;

    public SharedPreferences prefs;


    @Override
    public void onCreate(Bundle inst) {
        super.onCreate(inst);

        setContentView(R.layout.pnrstatus);

        a.b.k.r.b(this, getResources().getString(R.string.app_id));

        // Native ad loader: loaded listener, options with video starting unmuted, ad listener
        String nativeAdUnitId = getString(R.string.Native_ID);
        a.b.k.r.b((Object) this, (Object) "context cannot be null");
        sv1 adClient = dw1.i.b_4;
        e8 adapterCreator = new e8();
        // The loader is built once here; the three try blocks below each register one part of it
        // before it is built.
        lw1 builder = (lw1) new zv1(adClient, this, nativeAdUnitId, adapterCreator).a(this, false);

        PnrStatusNativeAdLoader nativeAdLoadedListener = new PnrStatusNativeAdLoader(this);
        try {
            // The if (false) throw only lets the RemoteException catch compile; the catch still
            // handles failures raised by the call itself.
            if (false) {
                throw (RemoteException) null;
            }
            builder.a(new i2(nativeAdLoadedListener));
        } catch (RemoteException e) {
            d_2.d("Failed to add google native ad listener", e);
        }

        l.a_2 videoOptionsBuilder = new l.a_2();
        // False here leaves video ads unmuted when they start.
        videoOptionsBuilder.a = false;
        l videoOptions = videoOptionsBuilder.a();
        c_2.a_2 adOptionsBuilder = new c_2.a_2();
        adOptionsBuilder.e = videoOptions;
        c_2 adOptions = adOptionsBuilder.a();

        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.a(new b.e.b.a.e.a.r(adOptions));
        } catch (RemoteException e) {
            d_2.d("Failed to specify native ad options", e);
        }

        PnrStatusAdListener adListener = new PnrStatusAdListener(this);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            builder.a(new fv1(adListener));
        } catch (RemoteException e) {
            d_2.d("Failed to set AdListener.", e);
        }

        b.e.b.a.a.c_2 adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // If building fails, adLoader stays null and no native ad is loaded.
            adLoader = new b.e.b.a.a.c_2(this, builder.u0());
        } catch (RemoteException e) {
            d_2.c("Failed to build AdLoader.", e);
            adLoader = null;
        }

        if (adLoader != null)
            adLoader.a(new b.e.b.a.a.d_2.a_2().a());


        prefs = this.getSharedPreferences("fun.dev.trainrunningstatus.railtimetable.musical.team", Context.MODE_PRIVATE);


        pnrInput = (AutoCompleteTextView) findViewById(R.id.pnr);

        // Restores the PNR saved by submit, or an empty field on first run.
        pnrInput.setText(prefs.getString("pnr", ""));

        pnrInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                // Index 2 of getCompoundDrawables is the right-hand drawable; a field without one
                // throws a NullPointerException on the first touch.
                final int DRAWABLE_RIGHT = 2;

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Touches to the left of the right drawable fall through so normal editing
                    // still works.
                    if (event.getX() < (pnrInput.getRight() - pnrInput.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                    } else {

                        pnrInput.getText().clear();

                        // Returning true consumes the touch so the cleared field does not also
                        // move the cursor.
                        return true;
                    }
                }
                return false;
            }
        });





        backButton = (ImageView) findViewById(R.id.img_back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                f.a();
            }
        });
    }

    /**
     * Fills each asset view from the ad, hiding the view when that asset is null so no stale text
     * shows; setNativeAd comes after all assets are bound.
     */
    public static void populateAdView(PnrStatus status, j nativeAd, UnifiedNativeAdView adView) {
        // Bind the asset views, then fill each one or hide it when the ad lacks that asset.
        PathUtils.registerMediaAndTextViews(adView, (MediaView) adView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body,
                R.id.ad_call_to_action);
        PathUtils.registerDetailViews(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);

        if (PathUtils.showHeadline(nativeAd, (TextView) PathUtils.registerAdvertiserView(adView, R.id.ad_advertiser)) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) PathUtils.showBodyView(adView, View.VISIBLE)).setText(nativeAd.b());
        }

        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((AppCompatTextView) PathUtils.showCallToActionView(adView, View.VISIBLE)).setText(nativeAd.c());
        }

        if (((b2) nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            PathUtils.showIcon((ImageView) adView.getIconView(), ((b2) nativeAd).c.b_4, adView, View.VISIBLE);
        }

        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) PathUtils.showPriceView(adView, View.VISIBLE)).setText(nativeAd.e());
        }

        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) PathUtils.showStoreView(adView, View.VISIBLE)).setText(nativeAd.g());
        }

        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            PathUtils.showStarRating(nativeAd, (RatingBar) adView.getStarRatingView(), adView, View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            PathUtils.showAdvertiser(nativeAd, (TextView) adView.getAdvertiserView(), adView, View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);

        k vc = nativeAd.h();

        // A video listener is attached only when the ad has video content.
        if (vc.a()) {

            vc.a(new PnrStatusBannerAdListener(status));

        }
    }

    public void submit(View v) {
        Intent i = new Intent(this, PnrStatusResult.class);
        // Only empty or one-character input is rejected; anything longer is sent as is.
        if (pnrInput.getText().toString().length() <= 1) {
            Toast.makeText(this, "Enter Valid PNR", Toast.LENGTH_SHORT).show();
        } else {
            i.putExtra("pnr", pnrInput.getText().toString());
            startActivity(i);
        }
        // Saved on every tap, including rejected input, and with commit, which writes before
        // returning.
        prefs.edit().putString("pnr", pnrInput.getText().toString()).commit();
    }

}
