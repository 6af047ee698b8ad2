/*
 * Builds the train suggestion list from the train database and sends the chosen entry to the
 * live-status result screen. onCreate fills trainNames once and hands it to the auto-complete
 * input. submit accepts only text that exactly matches one of those entries and passes it on as
 * the "src" extra. A native ad is requested on creation, and the static populateNativeAdView binds
 * it.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team.act;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.main.LiveStatusBannerAdListener;
import app.main.LiveStatusFullAdListener;
import app.main.LiveStatusNativeAdLoader;
import app.util.PathUtils;

import data.timetable.BangaloreTrainAdapter;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a train from the train list and opens its live running status.
 */
public class LiveStatus extends AppCompatActivity {

    public AutoCompleteTextView trainNameInput;
    // "name - number" entries, column 4 of trains_list
    public List<String> trainNames = new ArrayList<>();

    /**
     * Binds through PathUtils and attaches LiveStatusBannerAdListener for video events only when
     * the ad has video.
     */
    public static void populateNativeAdView(LiveStatus liveStatus, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        PathUtils.populateNativeAdView(nativeAd, adView);
        VideoController vc = nativeAd.getVideoController();
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new LiveStatusBannerAdListener(liveStatus));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchtrainshedule);

        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        PathUtils.loadNativeAd(this, new LiveStatusNativeAdLoader(this), new LiveStatusFullAdListener(this));

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        trainNameInput = findViewById(R.id.trainname);
        // a touch on the right-hand drawable clears the input
        trainNameInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a press within the width of the end drawable counts: with getRight() at 600
                // and a 48-pixel drawable, x must be at least 552. Index 2 is read without a
                // check, so the field needs a right-hand drawable. Other touches return false, so
                // the field keeps its normal handling.
                if (event.getAction() != MotionEvent.ACTION_DOWN
                        || event.getX() < trainNameInput.getRight() - trainNameInput.getCompoundDrawables()[2].getBounds().width()) {
                    return false;
                }
                trainNameInput.getText().clear();
                // Returning true consumes the press, so the field does not handle it as well.
                return true;
            }
        });

        // Any exception while opening or reading the database is ignored, leaving trainNames with
        // whatever was added before it, possibly nothing; the screen still opens.
        try {
            BangaloreTrainAdapter trains = new BangaloreTrainAdapter(this);
            trains.createDatabase();
            trains.open();
            Cursor cursor = trains.getTrainsList();
            do {
                trainNames.add(cursor.getString(4));
            } while (cursor.moveToNext());
            // Closed once reading is done; the strings already copied into trainNames stay usable.
            trains.helper.close();
        } catch (Exception e) {
        }
        // Suggestions start after one typed character.
        trainNameInput.setThreshold(1);
        trainNameInput.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, trainNames));
    }

    public void submit(View v) {
        String train = trainNameInput.getText().toString().trim();
        // The match is exact after trimming: a partial entry, or one that differs in case, is
        // rejected with the toast.
        if (trainNames.indexOf(train) == -1) {
            Toast.makeText(this, "Please select a train from the list", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, LiveStatusResult.class);
        // The whole "name - number" entry is sent, not just the number.
        intent.putExtra("src", train);
        startActivity(intent);
    }
}
