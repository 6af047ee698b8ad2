/*
 * Shows the stop-by-stop schedule and running days of one train, chosen through the "traincode"
 * preference. onCreate binds the views, loads a banner ad and calls loadTimeTable. loadTimeTable
 * checks for a Wi-Fi or mobile connection and either asks the user to retry or starts
 * ScheduleLoader on the thread pool. The task's onPreExecute has to run first because it splits
 * the preference into trainName and trainCode, and doInBackground puts trainCode into the request.
 * The background step fills the activity's shared daysRunning and scheduleData lists, and
 * onPostExecute reads them together with failed to choose between the schedule and one of two
 * dialogs.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team.act;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.HttpHelper;
import app.main.RouteStationAdapter;
import app.main.TimeTableCloseListener;
import app.main.TimeTableExitListener;
import app.main.TimeTableRefreshListener;
import app.main.TimeTableRetryListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.wang.avi.AVLoadingIndicatorView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;


public class TimeTable extends AppCompatActivity {

    public SharedPreferences prefs;

    /**
     * One map per station, keyed station, arrival, departure, distance, halt, platform and day. It
     * is filled by ScheduleLoader.doInBackground and handed to RouteStationAdapter.
     */
    public List<HashMap<String,String>> scheduleData;

    /**
     * Holds the raw "name - code" preference only briefly in onPreExecute, then just the code used
     * in the request URL and the title.
     */
    public String trainCode = "";

    /**
     * Day tokens split from the response's daysRunning text, such as MON or SUN; onPostExecute
     * matches them to the seven day views.
     */
    public ArrayList<String> daysRunning = new ArrayList<>();
    /**
     * Empty when the stored value has no '-', in which case the title view keeps its text from the
     * layout.
     */
    public String trainName = "";
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timetable);


        // The back image behaves like the system back key.
        backButton = (ImageView) findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				onBackPressed();
            }
        });

        // Same preferences file that TimeTable_Activity writes "traincode" into;
        // ScheduleLoader.onPreExecute reads it.
        prefs = getSharedPreferences("fun.dev.trainrunningstatus.railtimetable.musical.team", MODE_PRIVATE);


        // The banner ad in the layout gets a default request with no extra options.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        AdView adView;
        adView = (AdView) findViewById(R.id.google_ad_banner);
        AdRequest adRequest = adRequestBuilder.build();
        adView.loadAd(adRequest);

        trainNameView = (TextView)findViewById(R.id.trainname);

        mondayView = (TextView)findViewById(R.id.mon);
        tuesdayView = (TextView)findViewById(R.id.tue);
        wednesdayView = (TextView)findViewById(R.id.wed);
        thursdayView = (TextView)findViewById(R.id.thu);
        fridayView = (TextView)findViewById(R.id.fri);
        saturdayView = (TextView)findViewById(R.id.sat);
        sundayView = (TextView)findViewById(R.id.sun);

        // The button keeps its layout visibility until a successful load makes it visible in
        // onPostExecute.
        liveStatusButton = (Button)findViewById(R.id.Live_Status);
        liveStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(TimeTable.this, LiveStatusResult.class);
                // Passes the train as "name - code", the same form the preference holds; with an
                // empty name this becomes " - 12963" for the default code.
                intent.putExtra("src", trainName + " - " + trainCode);
                startActivity(intent);

            }
        });

        scheduleList = (RecyclerView) findViewById(R.id.list);

        // Vertical and not reversed, so stations appear from the top in response order.
        scheduleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        progressBar = (AVLoadingIndicatorView)findViewById(R.id.progressBar1);

        // Created here before loadTimeTable so the task and the adapter share this one list.
        scheduleData = new ArrayList<HashMap<String, String>>();

        loadTimeTable();

    }

    /**
     * Treats the device as online only when the Wi-Fi or mobile network reports connected; a null
     * ConnectivityManager, or any other transport, counts as offline.
     */
    public void loadTimeTable(){
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            boolean wifiConnected = false;
            boolean mobileConnected = false;

            if (wifi != null)
                wifiConnected = wifi.isConnected();

            if (mobile != null)
                mobileConnected = mobile.isConnected();

            connected = wifiConnected || mobileConnected;

        }

        if (!connected) {

            // The dialog can't be cancelled, so the user must choose: Yes runs this check again,
            // so the prompt repeats until a connection appears, and No closes the activity.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Unable to reach network\n\nplease connect your device to internet?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            loadTimeTable();
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            TimeTable.this.finish();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        } else {

            // Runs on the shared thread pool instead of the default serial executor;
            // doInBackground ignores the empty argument.
            new ScheduleLoader().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
        }

    }


    /**
     * Background load of one train's schedule, with callbacks in the order onPreExecute,
     * doInBackground, onPostExecute. Results pass through the outer activity's fields rather than
     * the return value.
     */
    public class ScheduleLoader extends AsyncTask<String,Void,String>{
        public final TimeTable timeTable = TimeTable.this;


        /**
         * Set true by any exception during the fetch or parse and read in onPostExecute; stations
         * added before the exception stay in scheduleData.
         */
        public boolean failed = false;
        @Override
        public String doInBackground(String... urls) {
            try {
                // HttpHelper.fetchJson supplies the body text; any error there or in JSONObject
                // parsing jumps to the catch and sets failed.
                JSONObject json = new JSONObject(HttpHelper.fetchJson(TimeTable.this,"https://api.indianrails.in/v1/newtrainschedule?trainNum=" + trainCode));

                String daysText =  json.getString("daysRunning");

                // The value must hold ": " followed by space-separated day names; with no ": "
                // parts has one element and parts[1] throws, so failed is set and no stations
                // are read.
                String[] parts = daysText.split(": ");
                // For example "Days: MON WED FRI" gives parts[1] "MON WED FRI" and then the three
                // tokens MON, WED and FRI.
                String[] days = parts[1].split(" ");

                for(String day : days)
                    daysRunning.add(day.trim());


                JSONArray stations = json.getJSONArray("scheduleData");

                // Each station must carry all seven fields; a missing one throws, which leaves
                // earlier stations in the list and sets failed.
                for(int i = 0; i < stations.length(); i++)
                {
                    JSONObject station = stations.getJSONObject(i);
                    HashMap<String,String> map = new HashMap<String, String>();

                    map.put("station",station.getString("stationName"));
                    map.put("arrival",station.getString("arrivalTime"));
                    map.put("departure",station.getString("departureTime"));
                    map.put("distance",station.getString("distance"));
                    // The avgDelay field is stored under the key halt.
                    map.put("halt",station.getString("avgDelay"));
                    map.put("platform", station.getString("platform"));
                    map.put("day",station.getString("day"));

                    scheduleData.add(map);

                }

                failed = false;
            }catch (Exception e){
                try {
                    failed = true;
                    System.out.println("DATA::::===-- catch 1 :::::::::::::" + e.getMessage());

                }catch (Exception e1){
                    failed = true;
                    System.out.println("DATA::::===-- catch 3 :::::::::::::" + e1.getMessage());
                }
            }




            // Always null; onPostExecute ignores its argument and reads the shared fields instead.
            return null;

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the spinner shows during the
            // fetch.
            progressBar.setVisibility(View.VISIBLE );

            // the stored value is "name - code": split it at the last '-'; without one (the
            // default) the name is "" and the whole value is the code
            trainCode = prefs.getString("traincode","12963");
            trainName = trainCode.substring(0, Math.max(0, trainCode.lastIndexOf("-"))).trim();

            System.out.println("ABC:: :: nameTrain:: " + trainName);

            // Example: "Night Mail - 12951" has its last '-' at index 11, so trainName is "Night
            // Mail" and trainCode is "12951". A '-' inside the name stays in the name.
            trainCode = trainCode.substring(trainCode.lastIndexOf("-")+1, trainCode.length()).trim();

        }

        @Override
        public void onPostExecute(String data) {

            // The empty check comes before failed. A failure before any station is read shows the
            // no-data dialog; a failure after some stations shows the server-error dialog.
            if(scheduleData.size()<=0)
            {
                progressBar.setVisibility(View.GONE);
                try{
                    AlertDialog.Builder alert = new AlertDialog.Builder(TimeTable.this);
                    // Both listeners receive this task instance.
                    alert.setTitle("Time Table").setMessage("No data is available for this train.").setIcon(R.drawable.ic_notify)
                            .setNegativeButton("Cancel", new TimeTableExitListener(this)).setPositiveButton("Retry", new TimeTableRetryListener(this)).create().show();

                }catch (Exception e){
                    try {
                        Toast.makeText(TimeTable.this, "No data is available for this train.", Toast.LENGTH_LONG).show();
                    }catch (Exception e1){}
                }
            }else if(failed == false){
                try {

                    if (!trainName.equals(""))
                        trainNameView.setText(trainName + " - " + trainCode);



                    // Reached only with at least one station and no failure.
                    liveStatusButton.setVisibility(View.VISIBLE);


                    System.out.println("ABC:: :: data.size(post)::: " + daysRunning.size());
                    // Tokens are matched to the three-letter names ignoring case; any other token
                    // leaves every day view unchanged.
                    for(int i = 0 ; i < daysRunning.size() ; i++)
                    {

                        if(daysRunning.get(i).equalsIgnoreCase("MON")){
                            mondayView.setBackgroundResource(R.drawable.ovel_green);
                        }
                        else if(daysRunning.get(i).equalsIgnoreCase("TUE")){
                            tuesdayView.setBackgroundResource(R.drawable.ovel_green);
                        }
                        else if(daysRunning.get(i).equalsIgnoreCase("WED")){
                            wednesdayView.setBackgroundResource(R.drawable.ovel_green);
                        }
                        else if(daysRunning.get(i).equalsIgnoreCase("THU")){
                            thursdayView.setBackgroundResource(R.drawable.ovel_green);
                        }
                        else if(daysRunning.get(i).equalsIgnoreCase("FRI")){
                            fridayView.setBackgroundResource(R.drawable.ovel_green);
                        }
                        else if(daysRunning.get(i).equalsIgnoreCase("SAT")){
                            saturdayView.setBackgroundResource(R.drawable.ovel_green);
                        }
                        else if(daysRunning.get(i).equalsIgnoreCase("SUN")){
                            sundayView.setBackgroundResource(R.drawable.ovel_green);
                        }

                    }

                    // Each successful load builds a new adapter over the shared list.
                    scheduleList.setAdapter(new RouteStationAdapter(TimeTable.this,scheduleData));
                    progressBar.setVisibility(View.GONE);

                }catch (Exception e){
                    // Any UI exception still hides the spinner.
                    progressBar.setVisibility(View.GONE);
                }


            }else{
                // Reached when stations were read but failed is true.
                progressBar.setVisibility(View.GONE);
                try
                {
                    AlertDialog.Builder alert = new AlertDialog.Builder(TimeTable.this);
                    // These dialogs use the close and refresh listeners rather than the exit and
                    // retry ones above, and both are again given this task.
                    alert.setTitle("Server Error").setMessage("Server is not responding. Please try again later.").setIcon(R.drawable.ic_notify).setNegativeButton("Cancel", new TimeTableCloseListener(this)).setPositiveButton("Retry", new TimeTableRefreshListener(this)).create().show();
                }catch (Exception e){
                    try
                    {
                        Toast.makeText(TimeTable.this, "Server is not responding. Please try again later.", Toast.LENGTH_LONG).show();
                    }catch (Exception e1){}

                }
            }



        }
    }

    /**
     * The views below are assigned in onCreate; ScheduleLoader touches them only in its
     * main-thread pre and post callbacks.
     */
    public RecyclerView scheduleList;

    public AVLoadingIndicatorView progressBar;

    public Button liveStatusButton;
    public TextView trainNameView,mondayView,tuesdayView,wednesdayView,thursdayView,fridayView,saturdayView,sundayView;


    /**
     * Adds nothing to the default resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
