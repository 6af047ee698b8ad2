package fun.dev.trainrunningstatus.railtimetable.musical.team.act;

import a.b.k.h_2;
import a.b.k.r;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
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

import app.main.RouteScheduleAdCallback;
import app.main.RouteScheduleAdListener;
import app.main.RouteScheduleAdListener2;
import app.main.RouteScheduleNativeAdLoader;
import app.util.PathUtils;

import data.timetable.BangaloreTrainAdapter;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Java class for route schedule
 */

public class RouteSchedule extends h_2 {

    public SharedPreferences prefs;

    public ImageView backButton;

    public b.e.b.a.a.h_2 interstitial_fb;
    public AutoCompleteTextView trainNameInput;

    /**
     * Fills the native ad layout from the ad's assets. Missing text assets are hidden with
     * INVISIBLE so their slot keeps its space. A missing icon uses GONE, which frees its space.
     */
    public static void populateNativeAdView(RouteSchedule schedule, j nativeAd,
                                            UnifiedNativeAdView adView) {

        // register the asset views of the ad layout with the ad view
        PathUtils.registerMediaAndTextViews(adView, (MediaView) adView.findViewById(R.id.ad_media),
                R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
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
        // The icon is read from the b2 implementation's field c, so this only works for ads of
        // that type.
        b2 adImpl = (b2) nativeAd;
        if (adImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            PathUtils.showIcon((ImageView) adView.getIconView(), adImpl.c.b_4, adView, View.VISIBLE);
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
        // This is called only after every asset view has been filled or hidden, so the ad view is
        // bound to a complete layout.
        adView.setNativeAd(nativeAd);
        k vc = nativeAd.h();
        // The video callback is attached only when vc.a() reports true.
        if (vc.a()) {
            vc.a(new RouteScheduleAdCallback(schedule));
        }
    }

    @Override
    public void onBackPressed() {
        f.a();
        // The interstitial is shown only if it is ready. The activity finishes either way.
        if (interstitial_fb.a()) {
            interstitial_fb.b();
        }
        finish();
    }

    /**
     * Filled once in onCreate from column 4 of the trains cursor. submit accepts only text that
     * exactly matches one of these entries.
     */
    public List<String> stationNames = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchtrainshedule);
        r.b(this, getResources().getString(R.string.app_id));
        String nativeAdId = getString(R.string.Native_ID);
        r.b((Object) this, (Object) "context cannot be null");
        sv1 adClient = dw1.i.b_4;
        e8 adapterCreator = new e8();
        lw1 builder = (lw1) new zv1(adClient, this, nativeAdId, adapterCreator).a(this, false);

        RouteScheduleNativeAdLoader nativeAdLoader = new RouteScheduleNativeAdLoader(this);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Each option is registered in its own try block, so a failure in one step is logged
            // and the remaining steps still run.
            builder.a(new i2(nativeAdLoader));
        } catch (RemoteException e) {
            d_2.d("Failed to add google native ad listener", e);
        }
        l.a_2 videoOptionsBuilder = new l.a_2();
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
        RouteScheduleAdListener adListener = new RouteScheduleAdListener(this);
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
            adLoader = new b.e.b.a.a.c_2(this, builder.u0());
        } catch (RemoteException e) {
            d_2.c("Failed to build AdLoader.", e);
            adLoader = null;
        }
        if (adLoader != null)
            adLoader.a(new b.e.b.a.a.d_2.a_2().a());

        interstitial_fb = new b.e.b.a.a.h_2(this);
        interstitial_fb.a(getString(R.string.google_full_id));
        interstitial_fb.a(new RouteScheduleAdListener2(this));
        interstitial_fb.a(new b.e.b.a.a.d_2.a_2().a());

        // Private preferences. Key "src5" holds the last accepted train text and is restored into
        // the input below.
        prefs = getSharedPreferences("fun.dev.trainrunningstatus.railtimetable.musical.team", Context.MODE_PRIVATE);

        backButton = (ImageView) findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        trainNameInput = (AutoCompleteTextView) findViewById(R.id.trainname);
        trainNameInput.setText(prefs.getString("src5", ""));


        trainNameInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables() is the right-hand drawable. A press at or past
                // its left edge clears the text. For example, with getWidth() at 500 and an icon
                // 40 px wide, a touch at x >= 460 clears and consumes the event.
                final int DRAWABLE_RIGHT = 2;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (event.getX() < (trainNameInput.getWidth() - trainNameInput.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        return false;
                    } else {
                        trainNameInput.getText().clear();
                    }
                    return true;
                }
                return false;
            }
        });

        // Any exception while loading leaves stationNames empty or partial. submit then rejects
        // the entries that were not loaded.
        try {
            Cursor cursor;

            BangaloreTrainAdapter arrayListObject = new BangaloreTrainAdapter(this);
            arrayListObject.createDatabase();
            arrayListObject.open();
            cursor = arrayListObject.getTrainsList();
            if (cursor != null) {
                // The loop reads the cursor's current row before moving, so it expects the cursor
                // to already be on the first row.
                do {
                    stationNames.add(cursor.getString(4));
                    System.out.println("get station:::::::::::::::" + cursor.getString(4));
                } while (cursor.moveToNext());
            }
            cursor.close();
            arrayListObject.helper.close();

            ArrayAdapter<String> adapter = new ArrayAdapter<>
                    (this, android.R.layout.simple_dropdown_item_1line, stationNames);

            // Suggestions appear after the first typed character.
            trainNameInput.setThreshold(1);
            trainNameInput.setAdapter(adapter);

        } catch (Exception arrayListObject) {
        }


    }

    public void submit(View view) {
        // The text is trimmed, then compared for exact membership. Partial or differently cased
        // names are rejected.
        if (stationNames.indexOf(this.trainNameInput.getText().toString().trim()) == -1) {
            Toast.makeText(this, "Please select a train from the list", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent timeTables = new Intent(this, TimeTable.class);
        // Both keys get the same trimmed text. commit() writes synchronously, so the values are
        // stored before TimeTable starts.
        prefs.edit().putString("src5", this.trainNameInput.getText().toString().trim()).commit();
        prefs.edit().putString("traincode", this.trainNameInput.getText().toString().trim()).commit();
        // Text of length 0 or 1 falls through to the empty-field toast.
        if (this.trainNameInput.getText().toString().length() > 1) {
            startActivity(timeTables);
            if (this.interstitial_fb.a()) {
                this.interstitial_fb.b();
                return;
            }
            return;
        }

        Toast.makeText(this, "Train Name / No. field must not be empty", Toast.LENGTH_SHORT).show();
    }

}
