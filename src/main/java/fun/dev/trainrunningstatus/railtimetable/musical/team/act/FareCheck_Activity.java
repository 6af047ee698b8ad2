/*
 * Lets the user pick a train from offline timetable search suggestions, choose source and
 * destination stations on its route, set passenger counts and quota, and fetch fares over HTTP.
 * The response HTML is parsed with Jsoup: the first two tables carrying a fixed class list are
 * read into row maps and drawn as two TableLayout grids. Spinners, station lists, the selected
 * train and the timetable helper live in static fields, so the static loadSourceStations can reach
 * them without an instance; onCreate must run first to fill them. A share icon writes a JPEG
 * capture of the fare area to external storage and sends it through a chooser, asking for storage
 * permission first on Android 6.0 and later.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team.act;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.main.FareCheckAdListener;
import app.main.StationAdapter;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import data.timetable.OfflineTimetableHelper;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import app.util.AppUtils;
import fun.dev.trainrunningstatus.railtimetable.musical.team.util.FareService;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FareCheck_Activity extends AppCompatActivity {

    /**
     * Holds the last parsed fare response; onResponse reads both fare tables from it.
     */
    public Document document;
    /**
     * Buffer of parsed rows, one map per HTML row keyed by column index from 0. Row 0 comes from
     * th cells and later rows from td cells. Both fare tables share this buffer, so it is cleared
     * before each table is filled and on each new request.
     */
    public List<HashMap<Integer, String>> tableRows = new ArrayList<HashMap<Integer, String>>();
    public StationAdapter stationAdapter;
    public AutoCompleteTextView trainSearchView;
    /**
     * Rows returned by searchTrains; the list is replaced on every search.
     */
    public List<HashMap<String, String>> trainSuggestions;
    public TableLayout fareTable, secondFareTable;
    public LinearLayout fareLayout;
    public ProgressDialog progressDialog;
    /**
     * Set true on each text change; afterTextChanged runs a search only while it is true.
     */
    public boolean searchEnabled = true;
    public ImageView clearImageView, shareImageView;
    public static Spinner dstSpinner, srcSpinner;
    /**
     * Holds the whole text of the search field. The train number is the part before the first "-",
     * trimmed, so "12345 - Example Exp" gives "12345".
     */
    public static String selectedTrain = "";
    public static Spinner adultSpinner, childSpinner, quotaSpinner, smaleSpinner;
    public static Activity activityInstance;
    /**
     * Both lists always start with a placeholder at position 0 until a route list replaces them.
     */
    public static List<String> sourceStations = new ArrayList<String>(), destinationStations = new ArrayList<String>();
    /**
     * These adapters wrap the station lists directly; when a list is replaced by a new object, a
     * new adapter must be built around it.
     */
    public static ArrayAdapter<String> dstAdapter, srcAdapter;
    public static OfflineTimetableHelper timetableHelper;
    public static Button fareButton;
    public static com.facebook.ads.InterstitialAd interstitialAd;

    /**
     * Sends the image to whichever app the user picks. getUriForFile throws
     * IllegalArgumentException if the authority does not match a FileProvider declared for the
     * app, or if the file lies outside that provider's configured paths.
     */
    public final void shareImage(File file) {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        Uri photoURI = FileProvider.getUriForFile(this, "fun.dev.trainrunningstatus.railtimetable.musical.team.provider", file);


        intent.putExtra(Intent.EXTRA_STREAM, photoURI);
        // The store listing link is sent as text alongside the image stream.
        intent.putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=fun.dev.trainrunningstatus.railtimetable.musical.team");
        startActivity(Intent.createChooser(intent, "Share"));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.train_farecheck);


        // The banner and the interstitial both start loading here. Loading the interstitial at
        // start gives it time to be ready by the time onBackPressed checks it.
        AdView mAdView = findViewById(R.id.google_ad_banner);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        interstitialAd = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.FB_Intrestial));
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new FareCheckAdListener(this));

        // Must be set before any static method such as loadSourceStations uses it.
        activityInstance = this;
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Each list starts with a placeholder at position 0. The fare button and the source
        // listener treat position 0 as "nothing chosen". The lists and the train are static, so a
        // screen opened again starts without the last one's choice.
        selectedTrain = "";
        sourceStations.clear();
        destinationStations.clear();
        sourceStations.add("Select Source");
        destinationStations.add("Select Destination");
        srcAdapter = new ArrayAdapter<String>(FareCheck_Activity.this, android.R.layout.simple_spinner_dropdown_item, sourceStations);
        srcAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dstAdapter = new ArrayAdapter<String>(FareCheck_Activity.this, android.R.layout.simple_spinner_dropdown_item, destinationStations);
        dstAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Shared statically with loadSourceStations and the source listener, which both ask it for
        // route stations.
        timetableHelper = new OfflineTimetableHelper(this);
        trainSuggestions = new ArrayList<HashMap<String, String>>();
        trainSearchView = findViewById(R.id.pnrnumber);
        clearImageView = findViewById(R.id.src_clear);
        fareButton = findViewById(R.id.getlivestatus);
        srcSpinner = findViewById(R.id.src);
        dstSpinner = findViewById(R.id.dst);
        adultSpinner = findViewById(R.id.adult);
        childSpinner = findViewById(R.id.child);
        quotaSpinner = findViewById(R.id.quota);
        smaleSpinner = findViewById(R.id.smale);
        shareImageView = findViewById(R.id.img_share);
        fareTable = findViewById(R.id.tableLayout);
        secondFareTable = findViewById(R.id.tableLayout2);
        fareLayout = findViewById(R.id.linearLayoutFare);

        srcSpinner.setAdapter(srcAdapter);
        dstSpinner.setAdapter(dstAdapter);

        shareImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Check for SDK Version
               if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // No runtime permission is needed below Android 6.0, so the capture is saved
                    // at once.
                    shareScreenshot(FareCheck_Activity.this);
                } else  {
                    // Runtime storage permissions are needed from Android 6.0 on
                    boolean hasPermissions = checkStoragePermissions();
                    // When this is false, a permission request is under way, and
                    // onRequestPermissionsResult resumes the share if both permissions are
                    // granted.
                    if (hasPermissions) {
                        saveScreenshotAndShare();
                    }
                }

            }
        });

        clearImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // setText fires the text watcher at once, which clears selectedTrain and hides
                // this icon before the rest of the reset runs.
                trainSearchView.setText("");
                sourceStations.clear();
                destinationStations.clear();
                sourceStations.add("Select Source");
                destinationStations.add("Select Destination");
                tableRows.clear();
                fareTable.removeAllViews();
                secondFareTable.removeAllViews();
                // Rebinding the adapters makes the spinners show the placeholder lists again.
                srcSpinner.setAdapter(srcAdapter);
                dstSpinner.setAdapter(dstAdapter);
                // The spinner positions themselves are sent as the counts and codes in the fare
                // request, so position 1 here means 1 is sent for adults.
                adultSpinner.setSelection(1);
                childSpinner.setSelection(0);
                quotaSpinner.setSelection(0);
                smaleSpinner.setSelection(0);

            }
        });
        trainSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // Runs before afterTextChanged for the same edit, so the search below sees true.
                searchEnabled = true;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (searchEnabled) {
                    trainSuggestions.clear();
                    selectedTrain = "";
                    if (s.length() != 0) {
                        clearImageView.setVisibility(View.VISIBLE);
                        // The raw text becomes the selected train; with empty text it stays "".
                        selectedTrain = trainSearchView.getText().toString();
                    } else {
                        clearImageView.setVisibility(View.GONE);
                    }
                    // Quotes and percent signs are removed before searching, so "12'3%" is
                    // searched as "123".
                    String searchString = s.toString().replace("'", "").replace("\"", "").replace("%", "");
                    trainSuggestions = timetableHelper.searchTrains(searchString);
                    // A new adapter is built on every keystroke around the fresh suggestion list.
                    stationAdapter = new StationAdapter(FareCheck_Activity.this,
                            R.id.pnrnumber, trainSuggestions, "src", true, 1);
                    trainSearchView.setAdapter(stationAdapter);
                    stationAdapter.notifyDataSetChanged();
                    // Any change of train makes the old station choices invalid, so both lists go
                    // back to their placeholders.
                    sourceStations.clear();
                    destinationStations.clear();
                    sourceStations.add("Select Source");
                    destinationStations.add("Select Destination");

                    srcSpinner.setAdapter(srcAdapter);
                    dstSpinner.setAdapter(dstAdapter);


                }
            }
        });

        srcSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                try {
                    // Position 0 is the placeholder and means no source is chosen.
                    if (position != 0) {

                        destinationStations.clear();
                        // The helper gets the chosen source and the train number, and returns a
                        // new list object. That is why a new adapter is built before it is shown.
                        destinationStations = timetableHelper.getRouteStations(
                                srcSpinner.getSelectedItem().toString(),
                                selectedTrain.substring(0, selectedTrain.indexOf("-")).trim());
                        dstAdapter = new ArrayAdapter<String>(activityInstance, android.R.layout.simple_spinner_dropdown_item, destinationStations);
                        dstSpinner.setAdapter(dstAdapter);
                        // Opens the destination dropdown at once to prompt the next choice.
                        dstSpinner.performClick();

                    } else {
                        // Mutates the list the current dstAdapter wraps, so rebinding shows only
                        // the placeholder.
                        destinationStations.clear();
                        destinationStations.add("Select Destination");

                        dstSpinner.setAdapter(dstAdapter);
                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // These are the same defaults the clear icon restores.
        adultSpinner.setSelection(1);
        childSpinner.setSelection(0);
        quotaSpinner.setSelection(0);
        smaleSpinner.setSelection(0);

        fareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String toastMsg;
                // The old grids are cleared only when a network is present. Without one, the
                // previous result stays on screen.
                if (AppUtils.isNetworkAvailable(getApplicationContext())) {
                    fareTable.removeAllViews();
                    secondFareTable.removeAllViews();
                    tableRows.clear();
                    // Checks run in order (train, then source, then destination), and only the
                    // first missing choice is reported.
                    if (selectedTrain.equals("")) {
                        toastMsg = "Please select train from list.";
                        AppUtils.showToast(FareCheck_Activity.this, toastMsg);
                    } else if (srcSpinner.getSelectedItemPosition() == 0) {
                        toastMsg = "Please select source.";
                        AppUtils.showToast(FareCheck_Activity.this, toastMsg);
                    } else if (dstSpinner.getSelectedItemPosition() == 0) {
                        toastMsg = "Please select destination.";
                        AppUtils.showToast(FareCheck_Activity.this, toastMsg);
                    } else {

                        progressDialog = new ProgressDialog(FareCheck_Activity.this);
                        // The dialog cannot be cancelled and is dismissed in onResponse or onFailure.
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("Loading");
                        progressDialog.show();

                        // Level BODY logs the full request and response bodies.
                        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                        OkHttpClient okHttpClient = new OkHttpClient().newBuilder().addInterceptor(loggingInterceptor).build();

                        // The scalars converter returns the response body as a raw String, which
                        // Jsoup parses below.
                        Retrofit retrofit = new Retrofit.Builder()
                                .addConverterFactory(ScalarsConverterFactory.create())
                                .baseUrl("https://erail.in/")
                                .client(okHttpClient).build();

                        FareService fareService = retrofit.create(FareService.class);

                        // Each code is the text before "-" in the chosen item, so "ABC - Example
                        // Jn" sends "ABC". The four spinner positions are sent as plain integers.
                        fareService.getFare(selectedTrain.substring(0, selectedTrain.indexOf("-")).trim(),
                                srcSpinner.getSelectedItem().toString().substring(0, srcSpinner.getSelectedItem().toString().indexOf("-")).trim(),
                                dstSpinner.getSelectedItem().toString().substring(0, dstSpinner.getSelectedItem().toString().indexOf("-")).trim(),
                                adultSpinner.getSelectedItemPosition(), childSpinner.getSelectedItemPosition(),
                                quotaSpinner.getSelectedItemPosition(), smaleSpinner.getSelectedItemPosition()).enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                // Dismissed before parsing, so the dialog closes even when the
                                // checks below return early.
                                progressDialog.dismiss();
                                if (response.body() != null){
                                    String html = response.body();
                                    // Element 0 is the first fare table; a response without the
                                    // two tables matching this class list shows the same toast.
                                    document = Jsoup.parse(html);
                                    Elements fareTables = document.select("table[class=tableSingleFare table table-bordered table-condensed]");
                                    // Requiring two matches protects both the get(0) and the
                                    // get(1) calls below.
                                    if (fareTables.size() < 2) {
                                        AppUtils.showToast(FareCheck_Activity.this, "No Data Available.");
                                        return;
                                    }

                                    Elements rows = fareTables.get(0).select("tr");
                                    Elements cells;

                                    for (int i = 0; i < rows.size(); i++) {
                                        HashMap<Integer, String> rowData = new HashMap<Integer, String>();
                                        if (i == 0) {
                                            cells = rows.get(i).select("th");
                                        } else {

                                            cells = rows.get(i).select("td");
                                        }
                                        // Rows may have different cell counts; each map holds only
                                        // as many columns as its row had.
                                        for (int j = 0; j < cells.size(); j++) {
                                            rowData.put(j, cells.get(j).text());
                                        }
                                        tableRows.add(rowData);
                                    }
                                    TableLayout.LayoutParams tableRowParams = new TableLayout.LayoutParams();
                                    // A black table background combined with 1-pixel cell margins
                                    // leaves thin black lines between the white cells, drawing a
                                    // grid.
                                    fareTable.setBackgroundColor(Color.BLACK);
                                    TableRow.LayoutParams params = new TableRow.LayoutParams();
                                    params.setMargins(1, 1, 1, 1);
                                    // Weight 1 on every cell shares the row width equally among
                                    // its columns.
                                    params.weight = 1;
                                    for (int i = 0; i < tableRows.size(); i++) {
                                        TableRow tableRow = new TableRow(FareCheck_Activity.this);

                                        tableRow.setBackgroundColor((Color.BLACK));
                                        HashMap<Integer, String> data = tableRows.get(i);
                                        // Each TableRow gets as many cells as its own row map
                                        // holds.
                                        for (int j = 0; j < data.size(); j++) {
                                            TextView txtColunm = new TextView(FareCheck_Activity.this);
                                            txtColunm.setBackgroundColor((Color.WHITE));
                                            txtColunm.setPadding(4, 4, 4, 4);
                                            txtColunm.setGravity(Gravity.CENTER);
                                            txtColunm.setTextSize(16);
                                            // The first row and the first column are styled as
                                            // headers with bold white text on the primary colour.
                                            if ((i != 0) && (j != 0)) {
                                                txtColunm.setTextColor(Color.BLACK);
                                            } else {
                                                txtColunm.setTextColor(Color.WHITE);
                                                txtColunm.setBackgroundColor(getResources().getColor(
                                                        R.color.colorPrimary));
                                                txtColunm.setTypeface(txtColunm.getTypeface(),
                                                        Typeface.BOLD);
                                            }

                                            txtColunm.setText(data.get(j));
                                            tableRow.addView(txtColunm, params);
                                        }
                                        fareTable.addView(tableRow, tableRowParams);
                                    }
                                    // Clearing the buffer here keeps the first table's rows out of
                                    // the second grid.
                                    tableRows.clear();
                                    // Running the same selector again gives the same matches as
                                    // fareTables, and size was already checked to be at least 2.
                                    Elements fareTables1 = document.select("table[class=tableSingleFare table table-bordered table-condensed]");

                                    // The second fare table is element 1 of the same match. tableRows
                                    // was cleared just before, so this grid shows only its own rows.
                                    Elements rows1 = fareTables1.get(1).select("tr");
                                    Elements cells1;

                                    for (int i = 0; i < rows1.size(); i++) {
                                        HashMap<Integer, String> rowData = new HashMap<Integer, String>();
                                        if (i == 0) {
                                            cells1 = rows1.get(i).select("th");
                                        } else {

                                            cells1 = rows1.get(i).select("td");
                                        }
                                        for (int j = 0; j < cells1.size(); j++) {
                                            rowData.put(j, cells1.get(j).text());
                                        }
                                        tableRows.add(rowData);
                                    }
                                    TableLayout.LayoutParams tableRowParams1 = new TableLayout.LayoutParams();
                                    secondFareTable.setBackgroundColor(Color.BLACK);
                                    TableRow.LayoutParams params1 = new TableRow.LayoutParams();
                                    params1.setMargins(1, 1, 1, 1);
                                    params1.weight = 1;
                                    for (int i = 0; i < tableRows.size(); i++) {
                                        TableRow tableRow = new TableRow(FareCheck_Activity.this);

                                        tableRow.setBackgroundColor((Color.BLACK));
                                        HashMap<Integer, String> data1 = tableRows.get(i);
                                        for (int j = 0; j < data1.size(); j++) {
                                            TextView txtColunm = new TextView(FareCheck_Activity.this);
                                            txtColunm.setBackgroundColor((Color.WHITE));
                                            txtColunm.setPadding(4, 4, 4, 4);
                                            txtColunm.setGravity(Gravity.CENTER);
                                            txtColunm.setTextSize(16);
                                            if ((i != 0) && (j != 0)) {
                                                txtColunm.setTextColor(Color.BLACK);
                                            } else {
                                                txtColunm.setTypeface(txtColunm.getTypeface(),
                                                        Typeface.BOLD);
                                                txtColunm.setTextColor(Color.WHITE);
                                                txtColunm.setBackgroundColor(getResources().getColor(
                                                        R.color.colorPrimary));
                                            }

                                            txtColunm.setText(data1.get(j));
                                            tableRow.addView(txtColunm, params1);
                                        }
                                        secondFareTable.addView(tableRow, tableRowParams1);
                                    }
                                }else{
                                    // A null body, as with a non-success response, shows the same
                                    // toast as a failed parse.
                                    AppUtils.showToast(FareCheck_Activity.this,"No Data Available.");
                                }
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                // Network errors and conversion failures end here, and the dialog
                                // is dismissed just as on success.
                                progressDialog.dismiss();
                                AppUtils.showToast(FareCheck_Activity.this, "No Data Available.");
                            }
                        });
                    }

                } else {
                    toastMsg = "No Internet Connection.";
                    AppUtils.showToast(FareCheck_Activity.this, toastMsg);
                }
            }
        });
    }

    /**
     * Returns true only when both the read and write storage permissions are already granted.
     * Otherwise it requests the missing ones and returns false.
     */
    public boolean checkStoragePermissions() {
        int write_permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int read_permission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        List<String> permissions = new ArrayList<String>();

        if (write_permission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (read_permission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    permissions.toArray(new String[permissions.size()]),
                    102);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {

            case 102:
                // Both entries start as granted, so a permission left out of the result arrays
                // (because it had already been granted) still counts as granted.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                // Initialize the map with both permissions
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // Fill with actual results from user
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++)
                        perms.put(permissions[i], grantResults[i]);
                    // Check for both permissions
                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        saveScreenshotAndShare();
                    } else {
                        //Show alret dailog only once request has been denied.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(FareCheck_Activity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) : false)) {
                            DialogInterface.OnClickListener positive = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            // Asks again; the answer comes back to this same
                                            // method under code 102.
                                            checkStoragePermissions();
                                            break;
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            break;
                                    }
                                }
                            };

                            // Here this is the activity, because the builder is created outside
                            // the anonymous listener.
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setMessage("Storage Permission required for this app");
                            builder.setPositiveButton("OK", positive);
                            builder.setNegativeButton("Cancel", positive);
                            builder.create().show();
                        } else {

                            // User has denied permissions
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                        }
                    }
                }
        }

    }

    /**
     * Static entry point used on devices below Android 6.0; it simply forwards to the instance
     * method.
     */
    public static void shareScreenshot(FareCheck_Activity screenShotActivity) {
        screenShotActivity.saveScreenshotAndShare();
    }

    /**
     * Writes a capture of fareLayout only, not the whole screen. The file goes to the root of
     * external storage under a dot-prefixed name built from the Date's toString text, which
     * contains spaces and colons. It is shared only after the stream is closed.
     */
    public final void saveScreenshotAndShare() {
        Date now = new Date();
        try {
            // image naming and path  to include sd card  appending name you choose for file
            String mPath = Environment.getExternalStorageDirectory().toString() + "/." + now + ".jpg";

            // create bitmap screen capture
            View v1 = fareLayout;
            // The drawing cache must be enabled before getDrawingCache returns a bitmap. It is
            // switched off again once the bitmap has been created from it.
            v1.setDrawingCacheEnabled(true);

            Bitmap bmp = Bitmap.createBitmap(fareLayout.getDrawingCache());
            v1.setDrawingCacheEnabled(false);

            File imageFile = new File(mPath);

            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 100;
            // JPEG at quality 100 gives the least compression loss.
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            outputStream.close();


            shareImage(imageFile);

        } catch (Throwable e) {
            // Several error may come out with file handling
            e.printStackTrace();
        }

    }

    /**
     * Static, so it depends on onCreate having set activityInstance, timetableHelper, fareButton
     * and srcSpinner. The train number is parsed from the text before "-", as elsewhere, and null
     * is passed as the source. It does not change selectedTrain.
     */
    public static void loadSourceStations(final String trainno) {
        InputMethodManager imm = (InputMethodManager) activityInstance.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // HIDE_IMPLICIT_ONLY hides the keyboard only if it was not shown explicitly by the user.
        imm.hideSoftInputFromWindow(fareButton.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
        sourceStations.clear();
        // The result replaces the list object, so the new adapter below is what makes the spinner
        // show it.
        sourceStations = timetableHelper.getRouteStations(null, trainno.substring(0, trainno.indexOf("-")).trim());
        srcAdapter = new ArrayAdapter<>(activityInstance, android.R.layout.simple_spinner_dropdown_item, sourceStations);
        srcSpinner.setAdapter(srcAdapter);
        srcAdapter.notifyDataSetChanged();
        // Opens the source dropdown straight away so the user can pick a station.
        srcSpinner.performClick();


    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch anywhere on the screen hides the keyboard before the event is dispatched as
        // usual.
        AppUtils.hideKeyboard(FareCheck_Activity.this);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // When the ad is ready it is shown and this method does not call finish. When it is not
        // ready, the screen closes at once.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the base class's onResume.
        super.onResume();

    }
}
