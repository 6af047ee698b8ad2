/*
 * Lets the user pick a source and a destination station, plus an optional hour, then opens
 * MetroTrainDetails for that trip and records the search in a history database. Station display
 * names and their value codes come from two parallel string arrays that share indexes, and the
 * time labels and time values are handled the same way. The last chosen names are saved in
 * SharedPreferences and restored when the screen is created. The history button reads saved
 * searches back, newest first, and relaunches the details screen with them. A native ad and an
 * interstitial are requested in onCreate, and the interstitial is shown after each navigation if
 * it has finished loading.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team.metro.kolkata;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import app.metro.kolkata.KolkataAdCallback;
import app.metro.kolkata.KolkataAdErrorCallback;
import app.metro.kolkata.KolkataNativeAdLoader;
import app.metro.kolkata.KolkataVideoCallback;
import app.metro.kolkata.PreviousSearchDbHelper;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

/**
 * Activity of Kolkata Metro feature
 */

public class KolkataMetro extends AppCompatActivity {

    public ImageView backButton;
    public Button searchButton, prevSearchButton;
    public CheckBox timeCheckBox;
    public AutoCompleteTextView sourceView, destinationView;
    public Spinner timeSpinner;

    /**
     * Filled on each search click; time holds the selected time value, or an empty string when the
     * time checkbox is unchecked.
     */
    public String destination = null;
    public String source = null;
    public String time = null;

    /**
     * Holds the last searched source and destination names under the keys metro_src1 and
     * metro_dst1.
     */
    public SharedPreferences prefs;
    public PreviousSearchDbHelper historyDb;
    /**
     * Loaded once in onCreate; both navigation paths show it only when isLoaded() is true.
     */
    public InterstitialAd interstitialAd;

    //fill the native ad view with the loaded ad
    public static void populateNativeAdView(KolkataMetro metro, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Each asset slot is bound to its child view by id first, because the getters used below
        // return these bound views.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            // A missing body, call-to-action, price, store, rating or advertiser becomes INVISIBLE
            // and keeps its layout space, while a missing icon becomes GONE.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((AppCompatTextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Registers the ad with the view only after every asset view has been filled.
        adView.setNativeAd(nativeAd);

        VideoController videoController = nativeAd.getVideoController();
        // The video lifecycle callback is attached only when the ad carries video, and it receives
        // this activity.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new KolkataVideoCallback(metro));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kolkata_metro);

        // The ads SDK is initialised with the app id before any ad request in this method.
        MobileAds.initialize(this, getResources().getString(R.string.app_id));

        // KolkataNativeAdLoader receives the loaded native ad, and KolkataAdErrorCallback is the
        // listener for load events. Video plays with sound because startMuted is false.
        AdLoader.Builder loaderBuilder = new AdLoader.Builder(this, this.getString(R.string.Native_ID));
        loaderBuilder.forUnifiedNativeAd(new KolkataNativeAdLoader(this));
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.setVideoOptions(new VideoOptions.Builder().setStartMuted(false).build());
        loaderBuilder.withNativeAdOptions(optionsBuilder.build());
        loaderBuilder.withAdListener(new KolkataAdErrorCallback(this));
        loaderBuilder.build().loadAd(new AdRequest.Builder().build());

        // Requested up front so it may already be loaded by the time the user searches.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(this.getString(R.string.google_full_id));
        interstitialAd.setAdListener(new KolkataAdCallback(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The preference file name is used as written; both search paths write the same two keys
        // to it.
        prefs = getSharedPreferences("bangluru_metro", MODE_PRIVATE);
        historyDb = new PreviousSearchDbHelper(this);

        searchButton = findViewById(R.id.btn_search_train);
        prevSearchButton = findViewById(R.id.btn_prev_search);
        timeCheckBox = findViewById(R.id.cb_time);

        //autocomplete source spinner
        sourceView = findViewById(R.id.central_source_spinner);
        // station_values[i] is the value code for station_array[i], and the search handler relies
        // on this shared index.
        final String[] station_values = getResources().getStringArray(R.array.kolkata_metro_stations_values);
        final String[] station_array = getResources().getStringArray(R.array.kolkata_metro_stations);
        final ArrayList<String> stations = new ArrayList<>();
        Collections.addAll(stations, station_array);
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, stations);
        // A threshold of 1 makes suggestions appear after the first typed character.
        sourceView.setThreshold(1);
        sourceView.setAdapter(spinnerArrayAdapter);

        // Restores the last searched source, or leaves the field empty when nothing is saved.
        sourceView.setText(prefs.getString("metro_src1", ""));

        //autocomplete destination
        destinationView = findViewById(R.id.central_destination_spinner);
        // The destination gets its own adapter built over the same stations list, so indexes match
        // for both fields.
        ArrayAdapter<String> autocompleteArrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, stations);
        destinationView.setThreshold(1);
        destinationView.setAdapter(autocompleteArrayAdapter);

        destinationView.setText(prefs.getString("metro_dst1", ""));

        timeSpinner = findViewById(R.id.time_spinner);
        final List<String> spinnerValues = new ArrayList<>();
        // Spinner labels come from R.array.time; R.array.time_value is looked up by the same index
        // on search.
        Collections.addAll(spinnerValues, getResources().getStringArray(R.array.time));
        ArrayAdapter<String> timeSpinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, spinnerValues);
        timeSpinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        timeSpinner.setAdapter(timeSpinnerArrayAdapter);

        //getting time values
        final String[] time_values = getResources().getStringArray(R.array.time_value);
        final List<String> time_lists = new ArrayList<>();
        Collections.addAll(time_lists, time_values);

        //set current time
        Date d = new Date();
        // Picks the current hour. For example, at 14:37 the string is "14:37", the split gives
        // "14", and the lookup is for "14:00". The match is found in the time_value list but
        // applied to the label spinner, so this assumes both arrays share the same order. If no
        // match is found, the index is -1.
        final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String currentTime = sdf.format(d);
        int index = time_lists.indexOf(currentTime.split(":")[0] + ":00");
        timeSpinner.setSelection(index);

        //search button
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order: empty source, empty destination, identical text, then
                // membership in the station list. Only the emptiness checks trim the text; the
                // equality and lookup checks use the exact text.
                source = sourceView.getText().toString();
                destination = destinationView.getText().toString();
                if(source.trim().isEmpty())
                    Toast.makeText(KolkataMetro.this,"Enter source",Toast.LENGTH_LONG).show();
                else if(destination.trim().isEmpty()){
                    Toast.makeText(KolkataMetro.this,"Enter destination",Toast.LENGTH_LONG).show();
                }
                else if(source.equals(destination)){
                    Toast.makeText(KolkataMetro.this,"Source and Destination can't be same",Toast.LENGTH_LONG).show();
                }
                else {
                    int pos_src = stations.indexOf(sourceView.getText().toString());
                    int pos_dst = stations.indexOf(destinationView.getText().toString());

                    if(pos_src==-1){
                        Toast.makeText(KolkataMetro.this,"Invalid source",Toast.LENGTH_LONG).show();
                    }
                    else if(pos_dst==-1){
                        Toast.makeText(KolkataMetro.this,"Invalid destination",Toast.LENGTH_LONG).show();
                    }
                    else {
                        // Maps the selected label back to its time value through the label's
                        // index. When the checkbox is unchecked, the empty string is what reaches
                        // history and the intent.
                        time = time_values[spinnerValues.indexOf(timeSpinner.getSelectedItem().toString().trim())];
                        if(!timeCheckBox.isChecked()){
                            time = "";
                        }

                        // These are the same indexes as pos_src and pos_dst, now used to fetch the
                        // parallel value codes.
                        String source_value = station_values[stations.indexOf(sourceView.getText().toString())];
                        String destination_value = station_values[stations.indexOf(destinationView.getText().toString())];
                        // The direction comes from list order. For example, a source at index 2
                        // and a destination at index 7 give "up", and the reverse gives "down".
                        // Equal indexes cannot reach this point because identical text was
                        // rejected earlier.
                        String up_down = "down";
                        if(pos_dst > pos_src)
                            up_down = "up";

                        // commit() writes synchronously, so the names are saved before the next
                        // screen starts.
                        prefs.edit().putString("metro_src1",sourceView.getText().toString()).commit();
                        prefs.edit().putString("metro_dst1",destinationView.getText().toString()).commit();

                        try {
                            // A duplicate is judged by source value, destination value and time
                            // only; up_down is not part of the check. Any exception only shows a
                            // toast, and navigation still continues below.
                            if(!historyDb.exists(source_value.trim(),destination_value.trim(),time.trim())){
                                historyDb.insertSearch(source.trim(),source_value.trim(),destination.trim(),destination_value.trim(),time.trim(),up_down.trim());
                            }
                        } catch (Exception e) {
                            Toast.makeText(KolkataMetro.this,"DATA NOT SAVED",Toast.LENGTH_LONG).show();
                        }

                        // The extras carry display names, value codes, time (possibly "") and the
                        // direction string, all trimmed.
                        Intent i= new Intent(KolkataMetro.this,MetroTrainDetails.class);
                        i.putExtra("source",source.trim());
                        i.putExtra("source_value",source_value.trim());
                        i.putExtra("destination",destination.trim());
                        i.putExtra("destination_value",destination_value.trim());
                        i.putExtra("time",time.trim());
                        i.putExtra("updown",up_down.trim());
                        startActivity(i);
                        // The interstitial is shown after startActivity and only if it is already
                        // loaded; otherwise nothing is shown.
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    }
                }
            }
        });


        //previous search button
        prevSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //get history
                final ArrayList<ArrayList<String>> history = new ArrayList<>();
                // Reads every row of ps_metro1 into lists laid out as 0 sno, 1 src_name, 2
                // src_value, 3 dst_name, 4 dst_value, 5 time, 6 up_down. On an empty table,
                // isAfterLast() is true at once, so the loop adds nothing.
                Cursor cursor = historyDb.getReadableDatabase().rawQuery("select * from ps_metro1", null);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    ArrayList<String> row = new ArrayList<>();
                    row.add(cursor.getString(cursor.getColumnIndex("sno")));
                    row.add(cursor.getString(cursor.getColumnIndex("src_name")));
                    row.add(cursor.getString(cursor.getColumnIndex("src_value")));
                    row.add(cursor.getString(cursor.getColumnIndex("dst_name")));
                    row.add(cursor.getString(cursor.getColumnIndex("dst_value")));
                    row.add(cursor.getString(cursor.getColumnIndex("time")));
                    row.add(cursor.getString(cursor.getColumnIndex("up_down")));
                    history.add(row);
                    cursor.moveToNext();
                }
                cursor.close();

                //create popup, if history is not empty
                if(history.size()>0) {
                    //reverse the stored order
                    Collections.reverse(history);

                    //create popup
                    AlertDialog.Builder builder = new AlertDialog.Builder(KolkataMetro.this);
                    // history was reversed above, so the rows read last come first in the dialog.
                    builder.setIcon(R.drawable.icon128);
                    builder.setTitle("History");

                    //options
                    final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
                            KolkataMetro.this,R.layout.item_prev_search,R.id.txt);

                    // Builds labels in history order, so adapter position i matches
                    // history.get(i). Each label reads "source -> destination", with " (time)"
                    // added when the stored time is not blank.
                    for(int i=0;i<history.size();i++){
                        if((history.get(i).get(5)).trim().isEmpty()) {
                            arrayAdapter.add(
                                    (history.get(i).get(1)) +
                                            " -> " +
                                            (history.get(i).get(3))
                            );
                        }
                        else {
                            arrayAdapter.add(
                                    (history.get(i).get(1)) +
                                            " -> " +
                                            (history.get(i).get(3)) +
                                            " (" +
                                            (history.get(i).get(5) ) +
                                            ")"
                            );
                        }
                    }

                    //cancel button
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    // which is the adapter position, which is also the history index. The stored
                    // names become the restored defaults, and the row's fields are passed in the
                    // same extra keys the search button uses.
                    builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //go to details page
                            //save data
                            prefs.edit().putString("metro_src1",(history.get(which)).get(1)).commit();
                            prefs.edit().putString("metro_dst1",(history.get(which)).get(3)).commit();

                            //start activity
                            Intent i = new Intent(KolkataMetro.this,MetroTrainDetails.class);
                            i.putExtra("source",(history.get(which)).get(1));
                            i.putExtra("source_value",(history.get(which)).get(2));
                            i.putExtra("destination",(history.get(which)).get(3));
                            i.putExtra("destination_value",(history.get(which)).get(4));
                            i.putExtra("time",(history.get(which)).get(5));
                            i.putExtra("updown",(history.get(which)).get(6));
                            startActivity(i);

                            if (interstitialAd.isLoaded()) {
                                interstitialAd.show();
                            }
                        }
                    });

                    // The dialog is shown only when at least one row exists; otherwise a toast
                    // reports that there is no history.
                    builder.show();
                }
                else
                    Toast.makeText(KolkataMetro.this,"No history found",Toast.LENGTH_LONG).show();
            }
        });
    }

}
