/*
 * Shows the live running status of one train. onCreate splits the "src" extra into number and
 * name, sets up ads, views and the day radio buttons, then calls checkNetworkAndLoad, which either
 * asks the user to connect or starts LiveStatusTask. The task first queries a JSON endpoint whose
 * link comes from SharedPreferences, filling the activity-wide lists dayInfos and dayResults with
 * up to three days. On any exception it clears them and scrapes an HTML status page into its own
 * stationRows. onPostExecute then shows today's API day through showDay, or the scraped rows, or
 * the error text, and the radio buttons call showDay to switch between API days.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team.act;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.util.PathUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.wang.avi.AVLoadingIndicatorView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;
import app.main.HttpHelper;
import app.main.LiveStatusResultAdListener;
import app.main.StationTimelineAdapter;
import data.timetable.BangaloreTrainAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class LiveStatusResult extends AppCompatActivity {

    /**
     * trainName and trainNumber are set from the "src" extra in onCreate. statusText is written
     * only by the scraping fallback and is read in onPostExecute; as an activity field it keeps
     * its value from an earlier run.
     */
    public String trainName, trainNumber, statusText;

    public ImageView backButton;
    public TextView titleView, errorText;
    public CardView listCard;
    public AVLoadingIndicatorView progressBar;

    // Radio Buttons
    public RadioButton yesterdayRadio, todayRadio, tomorrowRadio;
    /**
     * Assigned in onCreate before checkNetworkAndLoad runs, because doInBackground reads
     * "link_newlivestatus" from it.
     */
    public SharedPreferences preferences;

    // Admob interstitial ad
    public InterstitialAd interstitialAd;

    /**
     * One list of station maps per API day, in the API's order, so index 0, 1 and 2 match the
     * yesterday, today and tomorrow buttons. It is filled on the background thread and read by
     * showDay on the UI thread after onPostExecute.
     */
    public ArrayList<ArrayList<HashMap<String, String>>> dayResults = new ArrayList<>();
    /**
     * Per-day header maps (startDate, departed, curStn), added in step with dayResults so both
     * share the same index.
     */
    public ArrayList<HashMap<String, String>> dayInfos = new ArrayList<>();


    /**
     * Only mobile and Wi-Fi connections are checked, by type through getNetworkInfo, and either
     * one being connected counts as online. A null ConnectivityManager counts as offline. The
     * offline dialog cannot be cancelled: Yes runs this check again, which may show another
     * dialog, and No finishes the activity.
     */
    @SuppressLint("NewApi")
    public void checkNetworkAndLoad(){
        // Check for network availability
        boolean isNetworkAvailable = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo;
        boolean isMobileAvailable = false;
        boolean isWifiAvailable = false;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wiFiNetworkInfo = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (activeNetworkInfo != null) {
                isMobileAvailable = activeNetworkInfo.isConnected();
            }
            if (wiFiNetworkInfo != null) {
                isWifiAvailable = wiFiNetworkInfo.isConnected();
            }
            isNetworkAvailable = isMobileAvailable || isWifiAvailable;
        }

        if (!isNetworkAvailable) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Unable to reach network\n\n"
                    + "please connect your device to internet?").setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            checkNetworkAndLoad();
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finish();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }else {
            // A new task is started for each load. The "" argument is not read by doInBackground,
            // and the thread pool executor lets the task run alongside other AsyncTasks.
            new LiveStatusTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
        }
    }

    /**
     * Back shows the interstitial when it reports ready. Only when it is not ready does the screen
     * press back and close.
     */
    @Override
    public void onBackPressed() {
        // interstitialAd is created in onCreate before its try block, so it is set here even if
        // later setup threw.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The ads are set up before the try block, so a failure while parsing the extra or finding
        // views does not stop them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.livestatusresult);

        // Google ADS
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        interstitialAd.setAdListener(new LiveStatusResultAdListener(this));
        PathUtils.loadAd(interstitialAd);

        try {
            // setStatusBarColor exists only from Lollipop on. The translucent flag must be cleared
            // and the bar-background flag added for the colour to take effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                // clear FLAG_TRANSLUCENT_STATUS flag:
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                // finally change the color
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.primary_dark));
            }

            // Receive parameters
            trainName = getIntent().getStringExtra("src");

            // debug
            System.out.println("bndobndlkbnsdlbsdln:: " + trainName);

            // The extra is split at its last '-'. For example, "Some Express - 12627" gives
            // trainNumber "12627" and trainName "Some Express". With no '-', substring(0, -1) throws
            // and the outer catch ends setup.
            trainNumber = trainName.substring(trainName.lastIndexOf("-") + 1, trainName.length());
            trainNumber = trainNumber.trim();
            trainName = trainName.substring(0, trainName.lastIndexOf("-"));
            trainName = trainName.trim();

            // Initialize layout view
            titleView = (TextView) findViewById(R.id.txt_title);
            // With the earlier example, the title reads "12627: Some Express".
            titleView.setText(trainNumber + ": " + trainName);
            listCard = (CardView) findViewById(R.id.list_card);

            // The list stays hidden until showDay or onPostExecute has rows to show.
            listCard.setVisibility(View.GONE);
            progressBar = (AVLoadingIndicatorView) findViewById(R.id.progressBar1);
            errorText = (TextView) findViewById(R.id.server_error);

            // Google ads
            AdView adView = (AdView) findViewById(R.id.google_ad_banner);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            preferences = getSharedPreferences("fun.dev.trainrunningstatus.railtimetable.musical.team", MODE_PRIVATE);
            yesterdayRadio = (RadioButton) findViewById(R.id.radioYesterday);
            todayRadio = (RadioButton) findViewById(R.id.radioToday);
            tomorrowRadio = (RadioButton) findViewById(R.id.radioTomorrow);
            View.OnClickListener dayListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked view is matched by identity: yesterday gives 0, today gives 1,
                    // and any other view, here tomorrow, gives 2.
                    showDay(v == yesterdayRadio ? 0 : v == todayRadio ? 1 : 2);
                }
            };
            yesterdayRadio.setOnClickListener(dayListener);
            todayRadio.setOnClickListener(dayListener);
            tomorrowRadio.setOnClickListener(dayListener);

            backButton = (ImageView) findViewById(R.id.img_back);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // Loading comes last, after every view field is assigned, because onPreExecute and
            // onPostExecute use progressBar, errorText, listCard and todayRadio. If setup throws
            // first, the empty catch leaves the screen partly set up and no load starts.
            checkNetworkAndLoad();
        }catch (Exception e1){

        }
    }

    /**
     * Shows the stations of one day of the API's answer, in the order it gave them: 0 yesterday,
     * 1 today, 2 tomorrow. Without an API answer the scraped rows stay.
     */
    public void showDay(int day) {
        // The API may return fewer than three days, and the scraping path returns none. For
        // example, with two days, tapping tomorrow (2) returns here and leaves the current list as
        // it is.
        if (day >= dayResults.size()) {
            return;
        }
        ArrayList<HashMap<String, String>> stations = dayResults.get(day);
        ListView listView = (ListView) findViewById(R.id.livestatus_lv);
        // Each call builds a new adapter. The status text is empty because the API path has no
        // summary line.
        listView.setAdapter(new StationTimelineAdapter(this, stations, ""));
        // Every API map sets "isCurStn", so get never returns null here. If several stations are
        // marked "true", the scroll goes to the last one.
        for (int i = 0; i < stations.size(); i++) {
            if (stations.get(i).get("isCurStn").equals("true")) {
                listView.smoothScrollToPosition(i);
            }
        }
        errorText.setVisibility(View.GONE);
        listCard.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches the status off the UI thread. The JSON API fills dayInfos/dayResults. The scraping
     * fallback fills stationRows, statusText and currentRowIndex. onPostExecute displays either.
     */
    public class LiveStatusTask extends AsyncTask<String, Void, String> {
        /**
         * Filled only by the scraping fallback. Each task object is new, so it starts empty on
         * every load.
         */
        public ArrayList<HashMap<String, String>> stationRows = new ArrayList<>();

        /**
         * Index in stationRows of the highlighted row. It stays 0 when no row is highlighted, so
         * the list scrolls to the top.
         */
        public int currentRowIndex;
        /**
         * True only when the configured link lacks "v1/newlivestatus". onPostExecute then skips
         * display and only hides the progress bar.
         */
        public boolean skipFetch = false;

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Reset the dates data
            dayInfos.removeAll(dayInfos);
            dayResults.removeAll(dayResults);

            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(String... params) {
            String url;

            // The database is opened for station-name lookups by code and is closed through
            // dbHelper.helper after both paths.
            BangaloreTrainAdapter dbHelper = new BangaloreTrainAdapter(LiveStatusResult.this);
            dbHelper.createDatabase();
            dbHelper.open();

            boolean isAlwaysFetchFromWeb = false;

            // A stored preference replaces the default endpoint. Only links containing
            // "v1/newlivestatus" are queried; any other link sets isAlwaysFetchFromWeb instead.
            String livestatus_api = preferences.getString("link_newlivestatus", "https://api.indianrails.in/v1/newlivestatus");
            if (livestatus_api.contains("v1/newlivestatus")) {
                try {
                    url = livestatus_api + "?trainNum=" + trainNumber;
                    String stringRes = HttpHelper.fetchJson(LiveStatusResult.this, url);
                    // A null response throws nothing, so neither list is filled and no scraping
                    // runs. onPostExecute then falls through to the error text.
                    if (stringRes != null) {

                        String stationCode;

                        // Use json parser
                        JSONArray dates = new JSONArray(stringRes);
                        for (int i = 0; i < dates.length(); i++) {
                            // Only the first three entries are read, one for each radio button;
                            // any later entries are skipped.
                            if (i < 3){
                                JSONObject dateObject = dates.getJSONObject(i);

                                ArrayList<HashMap<String, String>> currentDateResults = new ArrayList<>();
                                // Day header: start date, departure state and current station
                                HashMap<String, String> dayInfo = new HashMap<>();
                                dayInfo.put("startDate", String.valueOf(dateObject.getString("startDate")));
                                dayInfo.put("departed", String.valueOf(dateObject.getString("departed")));
                                // The current station code is trimmed here and compared
                                // case-insensitively with each trimmed stnCode below to set
                                // "isCurStn".
                                stationCode = String.valueOf(dateObject.getString("curStn")).trim();
                                dayInfo.put("curStn", stationCode);
                                dayInfos.add(dayInfo);

                                JSONArray jArray = dateObject.getJSONArray("stations");
                                // Starting at -1 makes the first station always "show", after
                                // which "show" appears only when dayCnt changes. For example,
                                // dayCnt 0, 0, 1, 1 gives show, hide, show, hide. A missing key or
                                // a non-numeric dayCnt throws and sends the whole response to the
                                // fallback.
                                int lastDayCnt = -1;
                                for (int j = 0; j < jArray.length(); j++) {
                                    JSONObject jObject = jArray.getJSONObject(j);
                                    // Pulling items from the array
                                    HashMap<String, String> hashMap = new HashMap<>();
                                    // stnName holds the database's name for the code, not the code
                                    // itself.
                                    hashMap.put("stnName", dbHelper.getStationName(String.valueOf(jObject.getString("stnCode")).trim()));
                                    hashMap.put("actArr", String.valueOf(jObject.getString("actArr")));
                                    hashMap.put("actDep", String.valueOf(jObject.getString("actDep")));
                                    hashMap.put("dayCnt", String.valueOf(jObject.getString("dayCnt")));
                                    hashMap.put("schArrTime", String.valueOf(jObject.getString("schArrTime")));
                                    hashMap.put("schDepTime", String.valueOf(jObject.getString("schDepTime")));
                                    hashMap.put("distance", String.valueOf(jObject.getString("distance")));
                                    hashMap.put("journeyDate", String.valueOf(jObject.getString("journeyDate")));
                                    hashMap.put("pfNo", String.valueOf(jObject.getString("pfNo")));
                                    // Check the day count
                                    if (lastDayCnt != Integer.parseInt(jObject.getString("dayCnt").trim())) {
                                        lastDayCnt = Integer.parseInt(jObject.getString("dayCnt").trim());
                                        hashMap.put("dayDisplay", "show");
                                    } else {
                                        hashMap.put("dayDisplay", "hide");
                                    }
                                    if (stationCode.equalsIgnoreCase(String.valueOf(jObject.getString("stnCode")).trim())) {
                                        hashMap.put("isCurStn", "true");
                                    } else {
                                        hashMap.put("isCurStn", "false");
                                    }

                                    // Add hashmap to arraylist
                                    currentDateResults.add(hashMap);
                                }

                                // Add the day's stations to the results
                                dayResults.add(currentDateResults);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure while fetching or parsing the JSON lands here. The partial days
                    // are cleared so onPostExecute never mixes API days with scraped rows, and the
                    // status page for today's run is requested instead.
                    System.out.println("LiveStatus::::: CATCH:: " + e.getMessage());
                    // Reset the dates data
                    dayInfos.removeAll(dayInfos);
                    dayResults.removeAll(dayResults);

                    // Trigger failover mechanism
                    url = "http://runningstatus.in/status/" + trainNumber.trim() + "-today";
                    Document doc = null;

                    // Fetch the status page, trying up to three times
                    int retry = 0;
                    boolean success = false;
                    // There are at most three attempts, with retry at 0, 1 and 2. If all of them
                    // fail, doc stays null and the parse below throws into its own catch, leaving
                    // stationRows empty.
                    while (!success && retry <= 2) {
                        try {
                            // Each attempt sends browser-like headers and waits at most 15000 ms
                            // (15 s), so three failed attempts can take about 45 s of timeouts.
                            Connection connection = Jsoup.connect(url);
                            connection.header("Upgrade-Insecure-Requests", "1");
                            connection.header("User-Agent", "Mozilla/5.0 (Windows NT 6.3; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/68.0.3440.84 Safari/537.36");
                            connection.header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8");
                            connection.header("Accept-Encoding", "gzip, deflate, br");
                            connection.header("Accept-Language", "en-US,en;q=0.9");
                            connection.header("Cookie", "_ga=GA1.2.2116457673.1534145554; _gid=GA1.2.1165980779.1534145561; s[12990]=13-08-2018");
                            connection.timeout(15000);
                            doc = connection.get();
                            success = true;
                        } catch (Exception e2) {
                            retry++;
                        }
                    }

                    // Parse the status header and the station table
                    try {
                        // The table is looked up before statusText is set, so a page without that
                        // table skips the status text as well as the rows.
                        Element mainTable = doc.select("table.table.table-bordered.table-responsive").get(0);
                        // The card header text loses its h1, link and small texts and any pipe
                        // characters, leaving the status sentence.
                        statusText = doc.select("div.card-header").text();
                        statusText = statusText.replace(doc.select("div.card-header").select("h1").text(), "");
                        statusText = statusText.replace(doc.select("div.card-header").select("a").text(), "");
                        statusText = statusText.replace(doc.select("div.card-header").select("small").text(), "");
                        statusText = statusText.replace("|", "");

                        // For example, "Currently at X (late)" is cut from "Currently" to one
                        // character before "(", which drops the space and gives "Currently at X".
                        // A header without these words gives an empty status.
                        if(statusText.contains("Currently") && statusText.contains("(")){
                            statusText = statusText.substring(statusText.indexOf("Currently"),statusText.indexOf("(") - 1).trim();
                        }else if(statusText.contains("Not Started")){
                            statusText = "Train has Not Started from its source station.";
                        }else {
                            statusText = "";
                        }

                        if (mainTable != null) {
                            // Counts only rows added to stationRows, so it matches the index the
                            // row gets there.
                            int i = 0;
                            for (Element tr : mainTable.select("tbody tr")) {
                                // Only rows containing an abbr (the station name) are parsed.
                                // Other rows are skipped and not counted in i.
                                if (tr.select("abbr").size() > 0) {
                                    try {
                                        // Loop through columns
                                        HashMap<String, String> map = new HashMap<>();
                                        int index = 0;
                                        // A row with class table-success or bg-success is the
                                        // train's current station.
                                        if(tr.attr("class").equalsIgnoreCase("table-success") ||
                                                tr.attr("class").equalsIgnoreCase("bg-success")){
                                            map.put("isCurStn", "true");
                                            currentRowIndex = i;
                                        }else{
                                            map.put("isCurStn", "false");
                                        }
                                        // Columns map by position: 0 is the name, 1 arrival, 2
                                        // departure and 3 platform. Further columns are ignored.
                                        for(Element td : tr.select("td")){
                                            switch (index){
                                                case 0:
                                                    map.put("stnName", td.select("abbr").text().trim());
                                                    break;
                                                case 1:
                                                    // The span holds the actual time, or "Source" at the
                                                    // first station. The scheduled time is the cell text
                                                    // minus its small text, cut one character before the
                                                    // first "/". For example, "10:05 / 10:12" with span
                                                    // "10:12" gives schArrTime "10:05" and actArr
                                                    // "10:12". Text without "/" makes substring throw,
                                                    // and the row is dropped by the catch below.
                                                    boolean atSource = td.select("span").text().equalsIgnoreCase("Source");
                                                    if (!atSource) {
                                                        String arrival = td.text();
                                                        arrival = arrival.replace(td.select("small").text(), "");
                                                        arrival = arrival.substring(0, arrival.indexOf("/")-1 );
                                                        map.put("schArrTime", arrival.trim());
                                                        arrival = td.select("span").text();
                                                        map.put("actArr", arrival.trim());

                                                    }else{
                                                        // "SRC" fills both arrival fields at the source
                                                        // station, and "DST" fills both departure fields at
                                                        // the destination.
                                                        map.put("schArrTime", "SRC".trim());
                                                        map.put("actArr", "SRC".trim());
                                                    }
                                                    break;
                                                case 2:
                                                    // Same parsing as the arrival column, but
                                                    // "Destination" in the span marks the last station.
                                                    boolean atDestination = td.select("span").text().equalsIgnoreCase("Destination");
                                                    if (!atDestination) {
                                                        String dep = td.text();
                                                        dep = dep.replace(td.select("small").text(), "");
                                                        dep = dep.substring(0, dep.indexOf("/")-1 );
                                                        map.put("schDepTime", dep.trim());
                                                        dep = td.select("span").text();
                                                        map.put("actDep", dep.trim());
                                                    }else{
                                                        map.put("schDepTime", "DST".trim());
                                                        map.put("actDep", "DST".trim());
                                                    }
                                                    break;
                                                case 3:
                                                    String platform = td.text();
                                                    if (platform.contains(":")) {
                                                        // The text after the first colon is kept, so "PF: 3"
                                                        // gives "3". Blank text becomes "-", and other text
                                                        // is kept trimmed.
                                                        platform = platform.substring(platform.indexOf(":") + 1, platform.length());
                                                    } else {
                                                        if (platform.trim().isEmpty()) {
                                                            platform = "-";
                                                        }
                                                    }
                                                    map.put("pfNo", platform.trim());
                                                    break;
                                            }
                                            index++;
                                        }
                                        // A row is added only after all its columns parse. A
                                        // failure in any column drops the row and does not advance
                                        // i, so currentRowIndex stays aligned with stationRows.
                                        stationRows.add(map);
                                        i++;
                                    }catch (Exception ex){
                                        System.out.println("data::::::::::::= Exception:: "+ex.getMessage());
                                    }
                                }

                            }
                        }
                    } catch (Exception ex) {
                        // Page missing or not in the expected layout; nothing to show
                    }
                }
            }else{
                isAlwaysFetchFromWeb = true;
            }
            // Closed on both paths once the fetching is done. An exception thrown outside the
            // inner try blocks would skip this.
            dbHelper.helper.close();

            // Written on the background thread and read in onPostExecute, which AsyncTask runs
            // after doInBackground returns.
            skipFetch = isAlwaysFetchFromWeb;

            // The result is not used; data reaches onPostExecute through fields.
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            if (!skipFetch) {
                try {
                    progressBar.setVisibility(View.GONE);
                    // Initialize layout view
                    ListView listView = (ListView) findViewById(R.id.livestatus_lv);

                    // The API's days come first, today's shown; else the scraped stationRows.
                    // With neither, the error text is shown.
                    if (dayResults.size() > 0) {
                        // Today's button is checked to match showDay(1). With only one API day,
                        // showDay(1) returns at once and the list stays hidden.
                        todayRadio.setChecked(true);
                        showDay(1);
                    } else if (stationRows.size() > 0) {
                        // Scraped rows carry statusText as the adapter's summary line, and the
                        // list scrolls to the highlighted row.
                        BaseAdapter adapter = new StationTimelineAdapter(LiveStatusResult.this, stationRows, statusText);
                        listView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        listView.smoothScrollToPosition(currentRowIndex);
                        errorText.setVisibility(View.GONE);
                        listCard.setVisibility(View.VISIBLE);
                    } else {
                        // errorText keeps its existing text unless the train has not started; with
                        // no status page read, statusText is null.
                        if (statusText != null && statusText.contains("Not Started")){
                            // A failure that leaves statusText null or empty keeps errorText's
                            // layout text.
                            errorText.setText(statusText);
                        }
                        errorText.setVisibility(View.VISIBLE);
                        listCard.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            // Hides the progress bar on every path, including skipFetch, where nothing else in
            // this method runs.
            progressBar.setVisibility(View.GONE);
        }
    }
}
