/*
 * Binds a loaded native ad to the views of its layout and starts ad requests for the screens.
 * populateNativeAdView first registers the layout's child views with the UnifiedNativeAdView. It
 * then fills each asset through small helpers that set a visibility and hand back the view, so the
 * caller can set its text, and it attaches the ad last. Each screen passes its own loaded-ad and
 * failure listeners to loadNativeAd, and the screens' own populateNativeAdView methods delegate
 * here.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;

/**
 * Shared steps of the screens' ad code: loading an interstitial and binding a native ad's views.
 * The int "vis" arguments are View visibilities.
 */
public class PathUtils {

    /** Loads a fresh request into the interstitial. */
    public static void loadAd(InterstitialAd ad) {
        // Builds a new request with no targeting on each call.
        ad.loadAd(new AdRequest.Builder().build());
    }

    /** Requests the screen's native ad; its video starts with sound on. */
    public static void loadNativeAd(Context context, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener, AdListener adListener) {
        // The ad unit id is read from the Native_ID string resource of the given context.
        AdLoader.Builder builder = new AdLoader.Builder(context, context.getString(R.string.Native_ID));
        builder.forUnifiedNativeAd(listener);
        // Only video options are set; other native ad options keep the library defaults.
        builder.withNativeAdOptions(new NativeAdOptions.Builder()
                .setVideoOptions(new VideoOptions.Builder().setStartMuted(false).build()).build());
        // This listener gets load failures and other ad events, while the loaded ad itself goes to
        // the listener given to forUnifiedNativeAd.
        builder.withAdListener(adListener);
        // The loader is built and used once, so each call starts a separate request.
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fills the google_native_ad layout from the ad's assets. Missing text assets are hidden with
     * INVISIBLE so their slot keeps its space; a missing icon uses GONE.
     */
    public static void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Views must be registered before anything reads them, because every later step reaches
        // them through the adView getters; ad_media is cast here, so it must be a MediaView in the
        // layout.
        registerMediaAndTextViews(adView, (MediaView) adView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
        registerDetailViews(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
        // registerAdvertiserView hands back the headline view, and showHeadline fills it and
        // returns the body text, so this one test sets the headline and also decides the body: a
        // null body leaves the body slot INVISIBLE, otherwise it is made VISIBLE and given the
        // text.
        if (showHeadline(nativeAd, (TextView) registerAdvertiserView(adView, R.id.ad_advertiser)) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) showBodyView(adView, View.VISIBLE)).setText(nativeAd.getBody());
        }
        // The call-to-action, price, store, rating and advertiser follow one rule: a null asset
        // keeps its slot but hides it, and any other value shows it.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) showCallToActionView(adView, View.VISIBLE)).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            // The drawable comes from the ad's image asset; showIcon sets it before making the
            // view visible.
            showIcon((ImageView) adView.getIconView(), nativeAd.getIcon().getDrawable(), adView, View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) showPriceView(adView, View.VISIBLE)).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) showStoreView(adView, View.VISIBLE)).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            // The ad holds the rating as a Double; showStarRating converts it to float for the
            // RatingBar.
            showStarRating(nativeAd, (RatingBar) adView.getStarRatingView(), adView, View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            showAdvertiser(nativeAd, (TextView) adView.getAdvertiserView(), adView, View.VISIBLE);
        }
        // Attached last, after every asset view is registered and filled, so the ad view is
        // complete when it takes the ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Wraps the string in a new, mutable StringBuilder.
     */
    public static StringBuilder builderOf(String s) {
        return new StringBuilder(s);
    }

    /**
     * Each id is looked up inside adView, so these views must belong to the ad layout; later steps
     * call methods on them without a null check.
     */
    public static void registerMediaAndTextViews(UnifiedNativeAdView adView, MediaView mediaView, int headlineId, int bodyId, int callToActionId) {
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(headlineId));
        adView.setBodyView(adView.findViewById(bodyId));
        adView.setCallToActionView(adView.findViewById(callToActionId));
    }

    /**
     * Registers the icon, price, rating and store views by id; populateNativeAdView reads them
     * back through the matching getters.
     */
    public static void registerDetailViews(UnifiedNativeAdView adView, int iconId, int priceId, int starsId, int storeId) {
        adView.setIconView(adView.findViewById(iconId));
        adView.setPriceView(adView.findViewById(priceId));
        adView.setStarRatingView(adView.findViewById(starsId));
        adView.setStoreView(adView.findViewById(storeId));
    }

    /** Registers the advertiser view and returns the headline view. */
    public static View registerAdvertiserView(UnifiedNativeAdView adView, int advertiserId) {
        adView.setAdvertiserView(adView.findViewById(advertiserId));
        return adView.getHeadlineView();
    }

    /** Shows the headline and returns the body, which is null when the ad has none. */
    public static CharSequence showHeadline(UnifiedNativeAd nativeAd, TextView headline) {
        // The headline text is set without a null check.
        headline.setText(nativeAd.getHeadline());
        return nativeAd.getBody();
    }

    /**
     * Sets the visibility and returns that same body view, so the caller can cast it and set its
     * text in one expression.
     */
    public static View showBodyView(UnifiedNativeAdView adView, int vis) {
        adView.getBodyView().setVisibility(vis);
        return adView.getBodyView();
    }

    /**
     * Same pattern as showBodyView, for the call-to-action view.
     */
    public static View showCallToActionView(UnifiedNativeAdView adView, int vis) {
        adView.getCallToActionView().setVisibility(vis);
        return adView.getCallToActionView();
    }

    /**
     * Same pattern as showBodyView, for the price view.
     */
    public static View showPriceView(UnifiedNativeAdView adView, int vis) {
        adView.getPriceView().setVisibility(vis);
        return adView.getPriceView();
    }

    /**
     * Same pattern as showBodyView, for the store view.
     */
    public static View showStoreView(UnifiedNativeAdView adView, int vis) {
        adView.getStoreView().setVisibility(vis);
        return adView.getStoreView();
    }

    /**
     * Sets the image first, then the visibility of the icon view registered with adView.
     */
    public static void showIcon(ImageView icon, Drawable drawable, UnifiedNativeAdView adView, int vis) {
        icon.setImageDrawable(drawable);
        adView.getIconView().setVisibility(vis);
    }

    public static void showStarRating(UnifiedNativeAd nativeAd, RatingBar stars, UnifiedNativeAdView adView, int vis) {
        // getStarRating must not be null here; populateNativeAdView checks it before calling.
        stars.setRating(nativeAd.getStarRating().floatValue());
        adView.getStarRatingView().setVisibility(vis);
    }

    public static void showAdvertiser(UnifiedNativeAd nativeAd, TextView advertiser, UnifiedNativeAdView adView, int vis) {
        // Sets the text on the passed view, then the visibility on the advertiser view registered
        // with adView.
        advertiser.setText(nativeAd.getAdvertiser());
        adView.getAdvertiserView().setVisibility(vis);
    }
}
