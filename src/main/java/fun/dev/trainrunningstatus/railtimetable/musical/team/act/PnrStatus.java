/*
 * Collects a PNR number and opens PnrStatusResult with it, while a native ad loads into the same
 * screen. onCreate restores the last entered PNR from private preferences and wires two handlers:
 * one clears the input when its right-hand drawable is touched, the other goes back. It also
 * starts the native ad load. submit checks the text, starts the result screen and saves the text
 * under the same "pnr" key, so the next visit opens prefilled. The static populateAdView fills a
 * UnifiedNativeAdView from a loaded UnifiedNativeAd, showing or hiding each asset view.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team.act;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.main.PnrStatusAdListener;
import app.main.PnrStatusBannerAdListener;
import app.main.PnrStatusNativeAdLoader;
import app.util.PathUtils;
import fun.dev.trainrunningstatus.railtimetable.musical.team.R;

public class PnrStatus extends AppCompatActivity {
    public AutoCompleteTextView pnrInput;
    public ImageView backButton;

    public SharedPreferences prefs;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pnrstatus);

        // MobileAds is initialised with the app id from resources before the native ad request on
        // the following statements is made.
        MobileAds.initialize(this, getResources().getString(R.string.app_id));

        // Native ad loader: loaded listener, options with video starting unmuted, ad listener
        PathUtils.loadNativeAd(this, new PnrStatusNativeAdLoader(this), new PnrStatusAdListener(this));


        // PnrStatusResult opens the same preferences file name; this screen reads and writes only
        // the "pnr" key in it.
        prefs = this.getSharedPreferences("fun.dev.trainrunningstatus.railtimetable.musical.team", Context.MODE_PRIVATE);


        pnrInput = (AutoCompleteTextView) findViewById(R.id.pnr);

        // The empty-string default means the first launch, before any submit, shows an empty
        // field.
        pnrInput.setText(prefs.getString("pnr", ""));

        pnrInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                // getCompoundDrawables returns left, top, right, bottom, so index 2 is the
                // right-hand drawable.
                final int DRAWABLE_RIGHT = 2;

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The threshold is the view's right edge minus the drawable width, e.g. right
                    // 600 and width 48 give 552: a touch at x 500 does nothing here, while one at
                    // x 560 clears the text.
                    if (event.getX() < (pnrInput.getRight() - pnrInput.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                    } else {

                        pnrInput.getText().clear();

                        // Returning true consumes the down event, so the field does not also treat
                        // that touch as a normal tap.
                        return true;
                    }
                }
                // Returning false leaves every other touch to the AutoCompleteTextView's own
                // handling.
                return false;
            }
        });





        backButton = (ImageView) findViewById(R.id.img_back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public static void populateAdView(PnrStatus pnrStatus, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Bind the asset views, then fill each one or hide it when the ad lacks that asset.
        PathUtils.registerMediaAndTextViews(adView, (MediaView) adView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body,
                R.id.ad_call_to_action);
        PathUtils.registerDetailViews(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);

        // The body view is hidden with INVISIBLE, keeping its space, when showHeadline returns
        // null; otherwise it is made visible and filled with the body text.
        if (PathUtils.showHeadline(nativeAd, (TextView) PathUtils.registerAdvertiserView(adView, R.id.ad_advertiser)) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) PathUtils.showBodyView(adView, View.VISIBLE)).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((AppCompatTextView) PathUtils.showCallToActionView(adView, View.VISIBLE)).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            // Only the icon uses GONE, so it gives up its layout space; the other missing assets
            // use INVISIBLE and keep theirs.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            PathUtils.showIcon((ImageView) adView.getIconView(), nativeAd.getIcon().getDrawable(), adView, View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) PathUtils.showPriceView(adView, View.VISIBLE)).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) PathUtils.showStoreView(adView, View.VISIBLE)).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            PathUtils.showStarRating(nativeAd, (RatingBar) adView.getStarRatingView(), adView, View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            PathUtils.showAdvertiser(nativeAd, (TextView) adView.getAdvertiserView(), adView, View.VISIBLE);
        }

        // setNativeAd comes after every asset view is registered and filled, so the ad is attached
        // to the finished layout.
        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getVideoController();

        // Video lifecycle callbacks are attached only when the ad carries video content.
        if (vc.hasVideoContent()) {

            vc.setVideoLifecycleCallbacks(new PnrStatusBannerAdListener(pnrStatus));

        }
    }

    public void submit(View v) {
        Intent intent = new Intent(this, PnrStatusResult.class);
        // Only the length is tested: an empty field or a single character shows the toast, while
        // "12" is already accepted and passed on.
        if (pnrInput.getText().toString().length() <= 1) {
            Toast.makeText(this, "Enter Valid PNR", Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("pnr", pnrInput.getText().toString());
            startActivity(intent);
        }
        // The text is stored even when it was rejected; commit writes synchronously before submit
        // returns.
        prefs.edit().putString("pnr", pnrInput.getText().toString()).commit();
    }

}
