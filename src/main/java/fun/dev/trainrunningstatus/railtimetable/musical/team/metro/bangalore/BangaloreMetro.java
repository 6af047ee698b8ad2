/*
 * Screen where the user picks a source and a destination station, checks both against a station
 * list read from the bundled database, and opens MetroRoute for the pair. The code takes a
 * station's id to be its 1-based position in that list, so "station at index 4" is sent as id "5".
 * The last chosen pair is kept in shared preferences and restored on the next launch, and each new
 * pair is added to a search history that the recent-search dialog reads back. onCreate also
 * requests a native ad and an interstitial, and the static populateNativeAdView binds a loaded
 * native ad into its view.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team.metro.bangalore;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import app.util.PathUtils;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;
import app.train.data.KolkataMetroDataAdapter;
import app.metro.ui.MetroAdDismissCallback;
import app.metro.ui.MetroAdLoadCallback;
import app.metro.ui.MetroAdStateCallback;
import app.metro.ui.NativeAdLoadListener;
import app.metro.ui.PrevSearchDbHelper;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;

public class BangaloreMetro extends AppCompatActivity {

    public Button searchButton,
            recentSearchButton;

    public SharedPreferences prefs;
    public PrevSearchDbHelper historyDb;
    public ImageView backImage;

    public AutoCompleteTextView sourceInput,
            destinationInput;

    /**
     * Hold the raw text of the two fields as read on the last search tap; they are not trimmed.
     */
    public String source = null,
            destination = null;

    /**
     * Created and loaded once in onCreate, then shown after MetroRoute is started, but only if it
     * has finished loading by then.
     */
    public InterstitialAd interstitialAd;

    /**
     * Also reached from the back image, so both the system back and the on-screen arrow finish
     * this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bangalore_metro);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // The SDK is initialized before either ad request below is built.
        MobileAds.initialize(this, getResources().getString(R.string.app_id));

        String adUnitId = getString(R.string.Native_ID);
        AdLoader.Builder loaderBuilder = new AdLoader.Builder(this, adUnitId);

        NativeAdLoadListener adLoaderListener =
                new NativeAdLoadListener(this);

        // The listener receives the native ad once it loads; the options below make its video
        // start with sound.
        loaderBuilder.forUnifiedNativeAd(adLoaderListener);

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        loaderBuilder.withNativeAdOptions(adOptions);

        MetroAdLoadCallback adListener = new MetroAdLoadCallback(this);

        loaderBuilder.withAdListener(adListener);

        AdLoader adLoader = loaderBuilder.build();

        // Sends the native ad request; the result arrives later through the listeners attached
        // above.
        adLoader.loadAd(new AdRequest.Builder().build());

        // Loaded now so it can be ready by the time a search opens MetroRoute.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        interstitialAd.setAdListener(new MetroAdDismissCallback(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        backImage = findViewById(R.id.img_back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // This file holds the last searched pair under "metro_src" and "metro_dst"; the search
        // button and the history dialog both write these keys.
        prefs = getSharedPreferences("bangluru_metro", MODE_PRIVATE);

        historyDb = new PrevSearchDbHelper(this);

        searchButton = findViewById(R.id.btn_search_train);
        recentSearchButton = findViewById(R.id.btn_recent_search);
        sourceInput = findViewById(R.id.central_source_spinner);
        destinationInput = findViewById(R.id.central_destination_spinner);

        // Restores a saved name only if it is not blank, so a first launch leaves the fields
        // empty.
        if (!prefs.getString("metro_src", "").trim().isEmpty()) {
            sourceInput.setText(prefs.getString("metro_src", ""));
        }

        if (!prefs.getString("metro_dst", "").trim().isEmpty()) {
            destinationInput.setText(prefs.getString("metro_dst", ""));
        }

        // A tap on the right-hand drawable clears the field
        sourceInput.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Index 2 of getCompoundDrawables() is the right drawable, in the order left, top,
                // right, bottom.
                final int DRAWABLE_RIGHT = 2;

                if(event.getAction() == MotionEvent.ACTION_UP) {
                    // The tap counts only if its X lies within the drawable's width from the
                    // field's right edge; returning true consumes it, while false lets normal
                    // typing and the dropdown work.
                    if(event.getRawX() >= (sourceInput.getRight() - sourceInput.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        sourceInput.setText("");
                        return true;
                    }
                }
                return false;
            }
        });

        // Same right-drawable clear behaviour as the source field.
        destinationInput.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                final int DRAWABLE_RIGHT = 2;

                if(event.getAction() == MotionEvent.ACTION_UP) {
                    if(event.getRawX() >= (destinationInput.getRight() - destinationInput.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        destinationInput.setText("");
                        return true;
                    }
                }
                return false;
            }
        });

        KolkataMetroDataAdapter dbHelper = new KolkataMetroDataAdapter(this);

        // The database must be created and opened before the station query runs.
        dbHelper.createDatabase();
        dbHelper.open();

        // Its order sets every station id used below, and it backs both the suggestions and the
        // validation on search.
        final ArrayList<String> stations = new ArrayList<String>();

        try {
            String sql = "SELECT STATION FROM MasterTable";
            Cursor c = dbHelper.database.rawQuery(sql, null);
            // With an empty table the list stays empty, so every search ends with "Invalid
            // source".
            if (c != null  && c.moveToFirst()) {
                do {
                    stations.add(c.getString(c.getColumnIndex("STATION")));

                } while (c.moveToNext());
            }
            c.close();
        } catch (SQLException mSQLException) {
            throw mSQLException;
        }
        // Closed once the names are in memory; nothing below reads this database again.
        dbHelper.helper.close();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, stations);

        // Suggestions appear after one typed character, and both fields share one adapter over the
        // same list.
        sourceInput.setThreshold(1);
        sourceInput.setAdapter(adapter);

        destinationInput.setThreshold(1);
        destinationInput.setAdapter(adapter);

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                source = sourceInput.getText().toString();
                destination = destinationInput.getText().toString();

                String toastMsg = "";

                // Checks run in this order, and only the first failing one sets the message. For
                // example, "Majestic" in both fields gives "Source Destination can't be same"
                // before any list lookup happens.
                if (source.trim().isEmpty()) {
                    toastMsg = "Enter Source";
                } else if (destination.trim().isEmpty()) {
                    toastMsg = "Enter Destination";
                } else if(source.equals(destination)) {
                    toastMsg = "Source Destination can't be same";
                } else {
                    // indexOf needs an exact, case-sensitive match. A name typed without choosing
                    // a suggestion can therefore give -1 and an "Invalid" message.
                    final int srcIndex = stations.indexOf(sourceInput.getText().toString());
                    final int dstIndex = stations.indexOf(destinationInput.getText().toString());

                    if (srcIndex == -1) {
                        toastMsg = "Invalid source";
                    } else if (dstIndex == -1) {
                        toastMsg = "Invalid destination";
                    } else {
                        // commit writes synchronously, so the saved pair is in place before
                        // MetroRoute starts.
                        prefs.edit().putString("metro_src", stations.get(srcIndex)).commit();
                        prefs.edit().putString("metro_dst", stations.get(dstIndex)).commit();

                        try {
                            // The ids are stored as strings, such as index 0 as "1". The pair is
                            // saved only when hasSearch reports it absent, which keeps a repeated
                            // search from adding a second history row.
                            if (!historyDb.hasSearch((srcIndex + 1) + "", (dstIndex + 1) + "")) {
                                historyDb.saveSearch(
                                        (srcIndex + 1) + "",
                                        stations.get(srcIndex),
                                        (dstIndex + 1) + "",
                                        stations.get(dstIndex)
                                );
                            }
                        } catch (Exception e) {
                            // A failure while saving history only shows this toast; the route
                            // screen still opens below.
                            Toast.makeText(BangaloreMetro.this, "DATA NOT SAVED", Toast.LENGTH_LONG).show();
                        }

                        // MetroRoute reads these four extras by the same keys.
                        Intent i = new Intent(BangaloreMetro.this, MetroRoute.class);
                        i.putExtra("src_id", (srcIndex + 1) + "");
                        i.putExtra("src_name", stations.get(srcIndex));
                        i.putExtra("dst_id", (dstIndex + 1) + "");
                        i.putExtra("dst_name", stations.get(dstIndex));
                        startActivity(i);

                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                        // Returning here skips the error toast below, which runs only when one of
                        // the checks set a message.
                        return;
                    }
                }

                Toast.makeText(BangaloreMetro.this, toastMsg, Toast.LENGTH_LONG).show();
            }
        });

        recentSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row holds, by index: 0 sno, 1 src_id, 2 src_name, 3 dst_id, 4 dst_name.
                final ArrayList<ArrayList<String>> history = new ArrayList<>();
                Cursor c = historyDb.getReadableDatabase().rawQuery("select * from ps_metro", null);
                // On an empty table moveToFirst leaves the cursor after the last row, so the loop
                // does not run and the else branch shows "No history found".
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    ArrayList<String> row = new ArrayList<>();
                    row.add(c.getString(c.getColumnIndex("sno")));
                    row.add(c.getString(c.getColumnIndex("src_id")));
                    row.add(c.getString(c.getColumnIndex("src_name")));
                    row.add(c.getString(c.getColumnIndex("dst_id")));
                    row.add(c.getString(c.getColumnIndex("dst_name")));
                    history.add(row);
                    c.moveToNext();
                }
                c.close();
                // Newest searches first
                Collections.reverse(history);
                if (history.size() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(BangaloreMetro.this);
                    builder.setIcon(R.drawable.icon128);
                    builder.setTitle("History");

                    // Entries are added in the same order as history, so a tapped position indexes
                    // straight into history.
                    final ArrayAdapter<String> adp = new ArrayAdapter<String>(BangaloreMetro.this, R.layout.item_prev_search, R.id.txt);
                    for (int i = 0; i < history.size(); i++) {
                        adp.add(history.get(i).get(2) + " -> " + history.get(i).get(4));
                    }

                    DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int i) {
                            d.dismiss();
                        }
                    };

                    builder.setNegativeButton("Cancel", cancelListener);

                    // A tapped entry reuses the ids saved with it rather than looking the names up
                    // again in the station list.
                    final DialogInterface.OnClickListener onClickListener = new
                            DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    prefs.edit().putString("metro_src", history.get(which).get(2)).commit();
                                    prefs.edit().putString("metro_dst", history.get(which).get(4)).commit();

                                    Intent i = new Intent(BangaloreMetro.this, MetroRoute.class);
                                    i.putExtra("src_id", history.get(which).get(1));
                                    i.putExtra("src_name", history.get(which).get(2));
                                    i.putExtra("dst_id", history.get(which).get(3));
                                    i.putExtra("dst_name", history.get(which).get(4));
                                    startActivity(i);

                                    if (interstitialAd.isLoaded()) {
                                        interstitialAd.show();
                                    }
                                }
                            };
                    builder.setAdapter(adp, onClickListener);
                    builder.show();
                } else {
                    Toast.makeText(BangaloreMetro.this, "No history found", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Each asset view is hidden when the ad lacks that asset and is otherwise shown and filled.
     * The icon uses GONE so it gives up its space; the other assets use INVISIBLE and keep theirs.
     */
    public static void populateNativeAdView(BangaloreMetro activity, UnifiedNativeAd nativeAd,
                                            UnifiedNativeAdView adView) {

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        PathUtils.registerMediaAndTextViews(adView, mediaView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
        PathUtils.registerDetailViews(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);

        TextView advertiser = (TextView) PathUtils.registerAdvertiserView(adView, R.id.ad_advertiser);
        // The body view's visibility depends on what showHeadline returns: it is hidden on null
        // and otherwise shown with the ad's body text.
        if (PathUtils.showHeadline(nativeAd, advertiser) == null) {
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

        // Called after every asset view is registered and filled, so the SDK binds the ad to the
        // completed layout.
        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getVideoController();

        // Video lifecycle callbacks are attached only when the ad carries video.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new MetroAdStateCallback(activity));
        }
    }
}
