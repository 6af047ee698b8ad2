/*
 * Shows the status of one PNR by posting it to a PNR status web form and scraping the reply with
 * Jsoup. onCreate loads a banner and an interstitial ad, binds the text views and calls
 * fetchPnrStatus. That method either asks the user to connect, then retries or finishes, or runs
 * PnrFetchTask on the thread pool. The task's doInBackground fills the activity's String fields
 * from two result tables and the page text, and sets failed on error. onPostExecute then, on the
 * UI thread, copies those fields into the views or offers a retry dialog, and builds the share
 * text from the views.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team.act;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.wang.avi.AVLoadingIndicatorView;

import app.main.PnrStatusExitListener;
import app.main.PnrStatusResultAdListener;
import app.main.PnrStatusRetryListener;
import app.main.PnrStatusShareListener;
import fun.dev.trainrunningstatus.railtimetable.musical.team.R;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class PnrStatusResult extends AppCompatActivity {
    public TextView trainNameView;
    public TextView fromView;
    public TextView toView;
    public TextView dateView;
    public TextView classView;
    public TextView bookingView;
    public TextView currentView;
    public TextView coachView;
    public TextView chartView;
    public LinearLayout mainLayout;
    public ImageView shareButton;
    /**
     * shareText, bookingText and chartText are built in onPostExecute from the text the views hold
     * at that moment.
     */
    public String shareText;
    /**
     * These parsed values are written by doInBackground on a worker thread and read by
     * onPostExecute; each stays null until its table cell is found.
     */
    public String fromStation = null;
    public String fromCode = null;
    public String bookingStatus = null;
    /**
     * Holds "true" or "false" as text, from String.valueOf on a boolean.
     */
    public String chartPrepared = null;
    public String classValue = null;
    public String coachValue = null;
    public String currentStatus = null;
    public String dateValue = null;
    public String toStation = null;
    public String toCode = null;
    public String trainName = null;
    public String trainNumber = null;
    public String bookingText;
    public String chartText;
    public InterstitialAd fullScreenAd;
    public AVLoadingIndicatorView progressIndicator;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pnrstatusresult);

        AdView googleAdBanner = (AdView) findViewById(R.id.google_ad_banner);

        AdRequest googleAdBannerRequest = new AdRequest.Builder().build();

        googleAdBanner.loadAd(googleAdBannerRequest);


        fullScreenAd = new InterstitialAd(this);
        fullScreenAd.setAdUnitId(getString(R.string.google_full_id));
        // The listener is attached before loadAd, so it is in place when the load result arrives.
        fullScreenAd.setAdListener(new PnrStatusResultAdListener(this));
        fullScreenAd.loadAd(new AdRequest.Builder().build());


        mainLayout = (LinearLayout) findViewById(R.id.main);


        trainNameView = (TextView) findViewById(R.id.trainname);

        fromView = (TextView) findViewById(R.id.from);

        toView = (TextView) findViewById(R.id.to);

        dateView = (TextView) findViewById(R.id.date);

        classView = (TextView) findViewById(R.id.cl);

        bookingView = (TextView) findViewById(R.id.booking);

        currentView = (TextView) findViewById(R.id.current);

        coachView = (TextView) findViewById(R.id.coach);

        chartView = (TextView) findViewById(R.id.chart);

        progressIndicator = (AVLoadingIndicatorView) findViewById(R.id.progressBar1);


        this.getSharedPreferences("fun.dev.trainrunningstatus.railtimetable.musical.team", Context.MODE_PRIVATE);


        // The fetch starts only after every view is bound, because onPreExecute and onPostExecute
        // use progressIndicator and the text views.
        fetchPnrStatus();

    }

    public void fetchPnrStatus() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean mobileConnected = false, wifiConnected = false;
        boolean networkAvailable = false;
        if (connectivityManager != null) {
            NetworkInfo mobileNw = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNw = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // A null NetworkInfo, meaning the device has no radio of that type, counts as not
            // connected.
            mobileConnected = mobileNw != null ? mobileNw.isConnected() : false;
            wifiConnected = wifiNw != null ? wifiNw.isConnected() : false;
            networkAvailable = mobileConnected || wifiConnected;
        }
        // Only mobile and Wi-Fi are checked, so any other connection type leaves networkAvailable
        // false.
        if (networkAvailable == false) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The dialog cannot be cancelled, so the user must choose: Yes repeats the whole
            // check, which can show this dialog again, and No closes the activity.
            builder.setMessage("Unable to reach network\n\nplease connect your device to internet?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int id) {
                            fetchPnrStatus();
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();

        } else {
            PnrFetchTask fetchTask = new PnrFetchTask();
            // The "" argument is ignored, since doInBackground reads the PNR from the intent;
            // THREAD_POOL_EXECUTOR runs the task in parallel instead of on the serial default
            // executor.
            fetchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
        }
    }

    @Override
    public void onBackPressed() {

        // When an interstitial has loaded it is shown and the activity is not finished here.
        if (fullScreenAd.isLoaded()) {

            fullScreenAd.show();
        } else {
            super.onBackPressed();
            finish();
        }

    }


    /**
     * A non-static inner class, so doInBackground and onPostExecute read and write the outer
     * activity's fields directly.
     */
    public class PnrFetchTask extends AsyncTask<String, String, String> {
        public final PnrStatusResult pnrResult = PnrStatusResult.this;
        /**
         * Set by doInBackground and read by onPostExecute to choose between the error dialog and
         * filling the views.
         */
        public boolean failed = false;

        @Override
        public String doInBackground(String... params) {
            try {
                // getIntent is the activity's, so the PNR is the "pnr" extra that PnrStatus.submit
                // put in.
                String pnr = getIntent().getStringExtra("pnr");
                Document doc = null;
                String url = "https://www.trainspnrstatus.com/pnrformcheck.php";

                boolean documentReceived = false;
                int connectionRetrial = 0;
                // connectionRetrial starts at 0 and each failure adds one, so there are at most
                // three attempts; after the third failure it is 3, the loop ends and doc stays
                // null.
                while (!documentReceived && connectionRetrial <= 2) {
                    documentReceived = false;
                    try {
                        Connection connection = Jsoup.connect(url);
                        connection.header("Origin", "https://www.trainspnrstatus.com");
                        connection.header("Upgrade-Insecure-Requests", "1");
                        connection.header("Content-Type", "application/x-www-form-urlencoded");

                        connection.header("User-Agent", "Mozilla/5.0 (Windows NT 6.3; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.98 Safari/537.36");
                        connection.header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8");
                        connection.header("Referer", "https://www.trainspnrstatus.com/");
                        // The PNR goes as form field lccp_pnrno1 in a url-encoded POST carrying
                        // browser-style headers.
                        connection.data("lccp_pnrno1", pnr);


                        // A 15000 ms timeout per attempt bounds the wait at roughly 45 seconds
                        // across three attempts.
                        connection.timeout(15000);
                        doc = connection.post();

                        documentReceived = true;
                    } catch (Exception e) {

                        // Any exception counts as a failed attempt, including a timeout or the
                        // HttpStatusException Jsoup throws for a non-success status.
                        connectionRetrial++;

                    }
                }

                try {
                    // If all attempts failed, doc is null and this throws; get(0) also throws when
                    // no table matches. Either way the catch below sets failed.
                    Element table = doc.select("table.table.table-striped.table-bordered").get(0);
                    if (table != null && table.html().trim().equalsIgnoreCase("") == false) {
                        int i = 0;
                        for (Element row : table.select("tr")) {

                            // Only rows 2 and 4 carry data: row 2 the train fields, row 4 the
                            // route fields, each in columns 0 to 3.
                            if (i == 2 || i == 4) {
                                int k = 0;
                                for (Element column : row.select("td")) {
                                    // Row 4 is the route row: columns 0 to 3 go to fromCode,
                                    // toCode, toStation and fromStation in that order, and
                                    // continue skips the row-2 switch.
                                    if (i != 2) {
                                        switch (k++) {
                                            case 0:
                                                fromCode = column.text();

                                                break;
                                            case 1:
                                                toCode = column.text();

                                                break;
                                            case 2:
                                                toStation = column.text();

                                                break;

                                            case 3:
                                                fromStation = column.text();

                                                break;

                                            default:
                                                break;
                                        }
                                        continue;
                                    }
                                    // Row 2 is the train row: columns 0 to 3 go to trainNumber,
                                    // trainName, dateValue and classValue.
                                    switch (k++) {
                                        case 0:
                                            trainNumber = column.text();

                                            break;
                                        case 1:
                                            trainName = column.text();
                                            break;

                                        case 2:
                                            dateValue = column.text();
                                            break;
                                        case 3:
                                            classValue = column.text();
                                            break;

                                        default:
                                            break;
                                    }

                                }
                            }
                            // i counts every tr of the table, header rows included, which is what
                            // makes 2 and 4 the data rows.
                            i++;
                        }
                    }
                    // get(1) throws when the page has only one such table, so failed is set even
                    // though the first table was read.
                    Element secondaryTable = doc.select("table.table.table-striped.table-bordered").get(1);
                    if (secondaryTable != null && secondaryTable.html().trim().equalsIgnoreCase("") == false) {
                        int i = 0;
                        for (Element row : secondaryTable.select("tr")) {

                            // Row 0 is skipped as the header; each later row overwrites the same
                            // three fields, so with three passenger rows the third passenger's
                            // values remain.
                            if (i != 0) {


                                int j = 0;
                                for (Element column : row.select("td")) {
                                    switch (j++) {
                                        case 0:
                                            bookingStatus = column.text();
                                            break;
                                        case 1:
                                            currentStatus = column.text();

                                            break;

                                        case 2:
                                            coachValue = column.text();
                                            break;

                                        default:
                                            break;
                                    }
                                }

                            }
                            i++;
                        }
                    }

                    // The page states the charting status on its own line after the passenger table.
                    chartPrepared = String.valueOf(doc.text().contains("Charting Status: Chart Prepared"));

                    failed = false;
                } catch (Exception e) {

                    // Fields assigned before the error keep their values, but onPostExecute does
                    // not show them once failed is true.
                    failed = true;
                }

            } catch (Exception e) {
                failed = true;
                return null;
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            try {
                // Both dialog buttons hand their listeners this task rather than the activity.
                if (failed == true) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(PnrStatusResult.this);
                    builder
                            .setTitle("Server Error")
                            .setMessage("Server is not responding. Please try again later.")
                            .setIcon(R.drawable.ic_notify)
                            .setNegativeButton("Cancel", new PnrStatusExitListener(this))
                            .setPositiveButton("Retry", new PnrStatusRetryListener(this)).create().show();

                } else {
                    // Values are shown as name followed by code in parentheses, e.g. trainName
                    // "Express" and trainNumber "12345" give "Express (12345)".
                    trainNameView.setText(trainName + " (" + trainNumber + ")");

                    fromView.setText(fromStation + " (" + fromCode + ")");

                    toView.setText(toStation + " (" + toCode + ")");

                    classView.setText(classValue);

                    dateView.setText(dateValue);

                    currentView.setText(currentStatus);

                    bookingView.setText(bookingStatus);

                    coachView.setText(coachValue);

                    // When failed is false chartPrepared is always set, because it is assigned
                    // just before failed = false.
                    if (chartPrepared.equals("true"))
                        chartView.setText("Chart Prepared");
                    else
                        chartView.setText("Chart not Prepared");
                }
            } catch (Exception e) {
            }

            try {
                // The progress indicator is hidden in both the error and success branches.
                progressIndicator.setVisibility(View.GONE);


                // The share strings are read from the views, so after a failure they hold whatever
                // text the views already had.
                shareText = "Please Find PNR Details:\n " + trainNameView.getText().toString() + "from " + fromView.getText().toString() + " To " + toView.getText().toString() + "on " + dateView.getText().toString();
                bookingText = "\n \nBooking: \n" + bookingView.getText().toString()
                + "\n \nCurrent: \n" + currentView.getText().toString();

                chartText = "\n \n" + chartView.getText().toString();

                shareButton = (ImageView) findViewById(R.id.img_share);
                shareButton.setOnClickListener(new PnrStatusShareListener(this));
            } catch (Exception e) {
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The indicator is made visible on the UI thread before doInBackground starts.
            progressIndicator.setVisibility(View.VISIBLE);

        }
    }

}
