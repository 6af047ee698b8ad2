/*
 * Checks seat availability for a train. The user types into an autocomplete field, and each change
 * searches an offline timetable helper for suggestions and stores the typed text in the static
 * selectedTrain. On the check button, the train number is cut from selectedTrain and a Retrofit
 * call fetches a page as a plain string, with SeatsCheckResponseCallback receiving this activity.
 * fillSeatTable and fillJourneyHeader read the parsed page from htmlDocument, which must be set
 * before either runs. fillSeatTable copies the page's first matching table into seatRows and then
 * draws it into seatTable. The clear and check buttons both empty seatRows and seatTable and hide
 * the results layout, so old rows never mix with new ones.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team.act;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.main.SeatsCheckAdListener;
import app.main.SeatsCheckResponseCallback;
import app.main.StationAdapter;

import app.util.AppUtils;
import app.util.TrainApi;

import data.timetable.OfflineTimetableHelper;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Java class for seat checking whether seat is available or not
 */



@SuppressLint("StaticFieldLeak")
public class SeatsCheck_Activity extends AppCompatActivity {

    /**
     * Holds one map per table row, keyed by column index from 0. fillSeatTable appends to it, and
     * both buttons clear it before new results arrive.
     */
    public List<HashMap<Integer, String>> seatRows = new ArrayList<>();
    public OfflineTimetableHelper dbHelper;
    /**
     * Replaced on every text change by the result of dbHelper.searchTrains and given to a new
     * adapter.
     */
    public List<HashMap<String, String>> suggestions;
    public AutoCompleteTextView trainInput;

    public StationAdapter suggestionAdapter;
    public ImageView clearButton;
    public RelativeLayout seatAvailabilityLayout;
    public boolean suggestionsEnabled = true;
    /**
     * Holds the whole field text whenever the field is not empty. The check button expects the
     * form "number - name" and takes the part before the first hyphen.
     */
    public static String selectedTrain = "";
    public Activity currentActivity;

    public TableLayout seatTable;
    /**
     * Read by fillSeatTable and fillJourneyHeader; it must hold the fetched page before either is
     * called.
     */
    public Document htmlDocument;
    public TextView fromToText, quotaText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_seats_check);

        try {

            setupAds();

            currentActivity = this;
            // Static, so a screen opened again starts without the last one's train.
            selectedTrain = "";

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            dbHelper = new OfflineTimetableHelper(this);

            suggestions = new ArrayList<>();


            trainInput = (AutoCompleteTextView) findViewById(R.id.pnrnumber);
            clearButton = (ImageView) findViewById(R.id.src_clear);
            checkButton = (Button) findViewById(R.id.getlivestatus);
            seatTable = (TableLayout) findViewById(R.id.tableLayout);

            fromToText = (TextView) findViewById(R.id.tv_fromto);
            quotaText = (TextView) findViewById(R.id.tv_quota);
            seatAvailabilityLayout = (RelativeLayout) findViewById(R.id.rl_seat_availabity);

            seatAvailabilityLayout.setVisibility(View.GONE);

            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the text to empty runs the text watcher, which hides this button and
                    // resets selectedTrain. The table data is then dropped as well.
                    trainInput.setText("");
                    seatRows.clear();

                    seatTable.removeAllViews();
                    seatAvailabilityLayout.setVisibility(View.GONE);
                }
            });

            trainInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {
                    suggestionsEnabled = true;
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (suggestionsEnabled) {
                        suggestions.clear();
                        // selectedTrain is reset on every change and then set to the raw text, so
                        // any typed text counts as a selection here. Whether it is a valid train
                        // is checked only when the check button is pressed.
                        selectedTrain = "";

                        if (editable.length() != 0) {
                            clearButton.setVisibility(View.VISIBLE);
                            selectedTrain = trainInput.getText().toString();
                        } else {
                            clearButton.setVisibility(View.GONE);
                        }

                        // Single quotes, double quotes and percent signs are removed before
                        // searching. For example, typing 12'3% searches for "123".
                        suggestions = dbHelper.searchTrains(editable.toString().replace("'", "").replace("\"", "").replace("%", ""));

                        // A new adapter is built on each change instead of updating the old one.
                        suggestionAdapter = new StationAdapter(SeatsCheck_Activity.this, R.id.pnrnumber, suggestions, "src", true, 2);
                        trainInput.setAdapter(suggestionAdapter);

                        suggestionAdapter.notifyDataSetChanged();

                    }
                }
            });

            checkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Old results are hidden and cleared before validation, so a rejected or
                    // failed check leaves no stale table on screen.
                    seatAvailabilityLayout.setVisibility(View.GONE);

                    seatRows.clear();
                    seatTable.removeAllViews();

                    if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                        if (selectedTrain.equals("")) {
                            AppUtils.showToast(SeatsCheck_Activity.this, "Please select train from list.");
                        } else if (selectedTrain.contains(" - ")) {
                            // For example, "12345 - SAMPLE EXP" is cut before its first hyphen
                            // into "12345 ", which trims to "12345". Text without " - " gets the
                            // "Select Valid Train." toast instead.
                            String trainNumber = selectedTrain.substring(0, selectedTrain.indexOf("-")).trim();
                            loadSeatAvailability(trainNumber);
                        } else {
                            AppUtils.showToast(SeatsCheck_Activity.this, "Select Valid Train.");
                        }
                    } else {
                        AppUtils.showToast(SeatsCheck_Activity.this, "No Internet Connection.");


                    }
                }
            });

        } catch (Exception e) {


        }
    }

    public Button checkButton;
    public InterstitialAd interstitialAd;

    /**
     * Initializes the ads SDK for the banner, while the interstitial comes from com.facebook.ads
     * and reports to SeatsCheckAdListener. The banner is requested with a fresh AdRequest.
     */
    public final void setupAds() {
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.FB_Intrestial));
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new SeatsCheckAdListener(this));
        ((AdView) findViewById(R.id.google_ad_banner)).loadAd(new AdRequest.Builder().build());


    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch anywhere on the screen hides the keyboard before the event is passed on.
        AppUtils.hideKeyboard(SeatsCheck_Activity.this);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // When an ad is ready it is shown and the activity is not finished here. Without an ad,
        // back simply finishes.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    /**
     * Reads the first table whose class attribute exactly matches the selector, stores its cell
     * texts in seatRows and then draws them as a grid. The grid's first row and first column are
     * styled as headers, and status words are coloured. If no table matches, only the "No Data
     * Available." toast is shown.
     */
    public static void fillSeatTable(SeatsCheck_Activity activity) {
        Elements seatTables = activity.htmlDocument.select("table[class=table text-center table-bordered ng-star-inserted]");
        Elements rows;
        int i;

        if (seatTables.size() != 0) {

            activity.seatAvailabilityLayout.setVisibility(View.VISIBLE);

            rows = seatTables.get(0).select("tr");

            // Exactly the first 11 rows are read, so the table must have at least that many; any
            // further rows are ignored. Row 0 is read from th cells and the rest from td cells.
            for (int j = 0; j < 11; j++) {

                HashMap<Integer, String> seatAvailabilityMap = new HashMap<>();
                Elements seats;

                if (j == 0)
                    seats = rows.get(j).select("th");
                else
                    seats = rows.get(j).select("td");
                // Cells are keyed by column index so the drawing loop can fetch them in order with
                // get(j).
                for (i = 0; i < seats.size(); i++) {
                    seatAvailabilityMap.put(i, seats.get(i).text());


                }

                activity.seatRows.add(seatAvailabilityMap);

            }

            TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams();
            // The table and rows are black and each cell has 1 px margins, so the black shows
            // between white cells as grid lines.
            activity.seatTable.setBackgroundColor(Color.BLACK);

            TableRow.LayoutParams cellLayoutParam = new TableRow.LayoutParams();
            cellLayoutParam.height = ViewGroup.LayoutParams.MATCH_PARENT;
            cellLayoutParam.setMargins(1, 1, 1, 1);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            // Every cell is a third of the screen width; for example, a 1080 px wide display gives
            // 360 px cells.
            cellLayoutParam.width = displayMetrics.widthPixels / 3;


            for (i = 0; i < activity.seatRows.size(); i++) {

                TableRow row = new TableRow(activity);
                row.setBackgroundColor(Color.BLACK);
                row.setGravity(Gravity.CENTER);

                HashMap<Integer, String> rowAvailability = activity.seatRows.get(i);

                for (int j = 0; j < rowAvailability.size(); j++) {

                    TextView cell = new TextView(activity);
                    ViewGroup.LayoutParams cellParams = cell.getLayoutParams();

                    // Create layout params if there are none set
                    if (cellParams == null) {
                        cellParams = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                    }

                    // Set width/height to match_parent
                    cellParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    cellParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

                    // Set params
                    cell.setLayoutParams(cellParams);

                    cell.setBackgroundColor(Color.WHITE);
                    cell.setMaxLines(2);
                    cell.setPadding(4, 6, 4, 6);
                    cell.setGravity(Gravity.CENTER);
                    cell.setSingleLine(false);
                    // Cells in the header row or first column get larger, bold, white text on the
                    // primary colour.
                    if (i == 0 || j == 0) {
                        cell.setTextSize(14);
                        cell.setPadding(4, 12, 4, 12);
                        cell.setTextColor(Color.WHITE);
                        cell.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
                        cell.setTypeface(cell.getTypeface(), Typeface.BOLD);
                    } else
                        cell.setTextColor(Color.BLACK);


                    // This runs after the header styling, so a header cell containing one of these
                    // words also turns red. "NOT" is tested before "AVL", so "NOT AVL" is shown in
                    // red.
                    if (rowAvailability.get(j).contains("NOT") || rowAvailability.get(j).contains("DEPARTED") || rowAvailability.get(j).contains("RAC")) {
                        cell.setTextColor(Color.RED);
                        cell.setTypeface(cell.getTypeface(), Typeface.BOLD);
                    } else if (rowAvailability.get(j).contains("AVL")) {
                        cell.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                        cell.setTypeface(cell.getTypeface(), Typeface.BOLD);
                    }

                    // A line break follows each percent sign; for example, "AVL 45% x" is shown as
                    // "AVL 45%" on one line and " x" on the next.
                    cell.setText((rowAvailability.get(j).contains("%")) ? rowAvailability.get(j).replace("%", "%\n") : rowAvailability.get(j));

                    // One layout params object is shared by every cell, so every cell gets the
                    // same width and margins.
                    row.addView(cell, cellLayoutParam);

                }
                activity.seatTable.addView(row, layoutParams);
            }

        } else {

            AppUtils.showToast(activity, "No Data Available.");

        }
    }

    /**
     * Uses the first three mat-select-value divs in order: source, destination, then quota. For
     * example, "A", "B" and "Q" give "A -> B" and "Quota - Q". The page must contain at least
     * three such divs.
     */
    public static void fillJourneyHeader(SeatsCheck_Activity activity) {
        Elements sourceDestinations = activity.htmlDocument.select("div[class=mat-select-value]");
        activity.fromToText.setText(sourceDestinations.get(0).text() + " -> " + sourceDestinations.get(1).text());
        activity.quotaText.setText("Quota - " + sourceDestinations.get(2).text());
    }

    public ProgressDialog progressDialog;

    private void loadSeatAvailability(String trainNumber) {

        // The dialog cannot be cancelled by the user and is kept in a field, so other code holding
        // this activity can dismiss it when the request ends.
        progressDialog = new ProgressDialog(SeatsCheck_Activity.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading");
        progressDialog.show();

        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies, including the fetched page.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        clientBuilder.addInterceptor(interceptor);

        Retrofit.Builder builder = new Retrofit.Builder();
        // The scalars converter is registered before the base URL and client are set, and before
        // the builder is finalised.
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.baseUrl("https://www.trainman.in/");
        builder.client(clientBuilder.build());
        Retrofit retrofit = builder.build();


        // A new client and Retrofit instance are built for each request. The scalars converter
        // lets the call return the response body as a plain String.
        TrainApi trainApi = retrofit.create(TrainApi.class);
        // enqueue runs the request asynchronously, and the callback is given this activity so it
        // can reach its fields and views.
        trainApi.getSeatAvailability(trainNumber).enqueue(new SeatsCheckResponseCallback(this));



    }
}
