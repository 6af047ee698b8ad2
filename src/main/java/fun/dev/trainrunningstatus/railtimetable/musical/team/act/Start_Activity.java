/*
 * Runs the start screen, where two buttons open the train and metro screens and show a preloaded
 * interstitial if it is ready. On each resume with a network connection, LoadAppsTask calls
 * populateLoadAppList on a background thread, which posts this app's package name to the server
 * and parses the JSON data array into apps. The task then copies apps into shuffledApps in random
 * order and sends message 0 to handler. On the main thread, handler inflates the link row, starts
 * a native ad load and binds shuffledApps to a grid through AppListAdapter, whose item taps go to
 * PlayStoreDialogListener. populateNativeAdView fills a native ad view and hides any asset the ad
 * leaves null.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team.act;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import app.util.PathUtils;

import app.main.StartAdListener;
import app.main.StartBannerAdListener;
import app.main.StartNativeAdListener;
import app.main.StartButtonClickListener;
import app.main.StartVideoCallbacks;
import app.main.StringHolder;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;
import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.MetroActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Start_Activity extends AppCompatActivity {

    public ImageView rateImage, liveTrainButton, metroButton;
    /**
     * Loaded once in onCreate; either navigation button shows it only when isLoaded reports a
     * loaded ad.
     */
    public InterstitialAd interstitialAd;
    /**
     * Assigned at the end of onCreate; handler and populateLoadAppList read it, so both depend on
     * onCreate having run first.
     */
    public Context context;
    /**
     * Filled by populateLoadAppList, which only appends; onResume clears it before a reload.
     */
    public ArrayList<StringHolder> apps = new ArrayList<StringHolder>();
    /**
     * Random-order copy of apps; the grid adapter is built over this list.
     */
    public ArrayList<StringHolder> shuffledApps = new ArrayList<StringHolder>();
    /**
     * Indices already drawn during the shuffle, so no app is added twice.
     */
    public ArrayList<Integer> shuffledIndices;
    /**
     * Set on every resume before the task that posts to it is started.
     */
    public String serverUrl;
    @SuppressLint("NewApi")
    public String response;
    public RelativeLayout linkLayout;
    /**
     * This app's trimmed package name, used to drop its own entry from the catalog.
     */
    public String ownPackage;
    /**
     * One holder shared by all getView calls; each call sets it before using it.
     */
    public AppViewHolder holder;
    /**
     * Set from each newly inflated link row in handler.
     */
    public FrameLayout adPlaceholder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_main);

        // The interstitial request starts here so that an ad may be ready by the time a button is
        // pressed; StartAdListener receives this activity for its callbacks.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        interstitialAd.setAdListener(new StartAdListener(Start_Activity.this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        rateImage =  findViewById(R.id.img_rate);
        liveTrainButton =  findViewById(R.id.btn_livetrain);
        metroButton =  findViewById(R.id.btn_metro);

        liveTrainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next screen starts first and the interstitial, if loaded, appears over it;
                // with no loaded ad, navigation goes ahead without one.
                Intent intent = new Intent(getApplicationContext(), TrainInfo.class);
                startActivity(intent);
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();

                }

            }
        });
        metroButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MetroActivity.class);
                startActivity(intent);
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();

                }

            }
        });

        rateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        this.context = this;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before the task is started, because populateLoadAppList reads it on the background
        // thread.
        serverUrl = "https://www.appcatalog.example/catalog/front.php";

        linkLayout = (RelativeLayout) findViewById(R.id.link_layout);
        // The row is shown only when there is a non-null active network that is connecting or
        // connected, available and connected; otherwise the row is hidden and no task starts.
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetInfo != null && activeNetInfo.isConnectedOrConnecting() && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();
        if (!isConnected) {
            linkLayout.setVisibility(View.GONE);
        } else {
            // The lists are emptied only when both are non-empty; the task rebuilds shuffledApps
            // but only appends to apps, so a resume after an earlier load sees both filled and
            // starts from empty. shuffledApps is replaced, not cleared, because the grid shown
            // holds that list until a new row replaces it.
            if ((apps.size() != 0) && (shuffledApps.size() != 0)) {
                apps.clear();
                shuffledApps = new ArrayList<StringHolder>();
            }
            linkLayout.setVisibility(View.VISIBLE);
            // Each resume starts a new task and, when it succeeds, replaces the row in linkLayout
            // with a newly inflated one.
            new LoadAppsTask().execute();
        }
    }



    /**
     * Fetches and shuffles the catalog off the main thread and reports through handler messages
     * rather than onPostExecute.
     */
    public class LoadAppsTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            // populateLoadAppList blocks on the network, which is why it runs here and not on the
            // main thread.
            try {
                populateLoadAppList(Start_Activity.this);
                if (apps.size() > 0) {
                    // Pick every loaded app once, in random order
                    Random shuffler = new Random();
                    shuffledApps = new ArrayList<StringHolder>(apps.size());
                    shuffledIndices = new ArrayList<Integer>(apps.size());
                    int i = 0;
                    // Draws random indices until all n have been taken once, and a repeated draw
                    // does not advance i. For example, with 3 apps the draws 2, 2, 0, 1 give
                    // shuffledIndices [2, 0, 1] and shuffledApps in that order.
                    while (i < apps.size()) {
                        int randomIndex = shuffler.nextInt(apps.size());
                        if (!shuffledIndices.contains(randomIndex)) {
                            shuffledIndices.add(randomIndex);
                            shuffledApps.add(apps.get(randomIndex));
                            ++i;
                            continue;
                        }
                    }
                }

                // Message 0 is sent whether or not any app loaded, and the handler checks
                // shuffledApps itself.
                handler.sendMessage(handler.obtainMessage(0));
            } catch (Exception e) {
                // Any exception sends 99, which has no case in handleMessage, so the row keeps
                // what it showed before.
                handler.sendMessage(handler.obtainMessage(99));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

	/*
	 * Handler to inflate the App Listing Layout
	 * once the app list has been loaded.
	 */

    public Handler handler = new Handler() {
        // The handler was created while the activity was being constructed on the main thread, so
        // this runs there and can change views even though the message came from doInBackground.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (shuffledApps.size() > 0) {
                        int totApps = shuffledApps.size();
                        if (totApps >= 0) {
                            linkLayout.setVisibility(View.VISIBLE);

                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View rowView = inflater.inflate(R.layout.fun_dev_front_link_layout, null);
                            // Removing the old views before adding the new row keeps repeated
                            // loads from stacking rows.
                            linkLayout.removeAllViews();
                            linkLayout.addView(rowView);

                            adPlaceholder = (FrameLayout) rowView.findViewById(R.id.fl_adplaceholder);

                            //=============================Native AD


                            Context context = Start_Activity.this;
                            // Mobile Ads is initialized with the app id before PathUtils starts
                            // the native ad load, and this happens again on every successful
                            // catalog load.
                            MobileAds.initialize(context, context.getResources().getString(R.string.app_id));
                            PathUtils.loadNativeAd(context, new StartNativeAdListener(Start_Activity.this),
                                    new StartBannerAdListener(Start_Activity.this));

                            //===============================Native AD


                            ExpandableHeightGridView gv = (ExpandableHeightGridView) rowView.findViewById(R.id.bottom_gridview);


                            TextView textView = (TextView) rowView.findViewById(R.id.ad_txt);
                            textView.setOnClickListener(new StartButtonClickListener(Start_Activity.this));
                            // The adapter wraps shuffledApps itself, so the grid shows the
                            // shuffled order, and Start_Activity.this.context is the activity that
                            // getView later casts.
                            gv.setAdapter(new AppListAdapter(Start_Activity.this.context, R.layout.fun_dev_front_listitem, shuffledApps));
                            gv.setExpanded(true);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Posts this app's package name as the form field packagename to serverUrl and appends each
     * returned app to activity.apps, skipping the entry whose package matches this app. If
     * building the form fails, it returns before any request is made. A JSONException ends
     * parsing, but entries added before it stay in apps.
     */
    public static void populateLoadAppList(Start_Activity activity) {
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(activity.serverUrl);
        try {
            ArrayList<BasicNameValuePair> formparams = new ArrayList<BasicNameValuePair>(3);
            formparams.add(new BasicNameValuePair("packagename", activity.context.getPackageName()));
            httpPost.setEntity(new UrlEncodedFormEntity(formparams));
        } catch (IOException e) {
            return;
        }
        try {
            HttpResponse response = httpClient.execute(httpPost);
            // The whole body is read into a string before parsing.
            activity.response = EntityUtils.toString(response.getEntity());
        } catch (Exception e) {
            // A failed request leaves no response, so no earlier one is shown again as new.
            activity.response = null;
        }
        try {

            Log.i("Response : ", activity.response);


            // Expects an object whose data array holds entries with AppName, PkgName and AppIcon
            // strings; if an entry lacks one of these keys, it throws and stops the loop at that
            // entry.
            JSONObject jo = new JSONObject(activity.response);
            JSONArray jsonarray = jo.getJSONArray("data");

            for (int i = 0; i < jsonarray.length(); i++) {

                JSONObject appEntry = jsonarray.getJSONObject(i);

                String appName = appEntry.getString("AppName");

                String packageName = appEntry.getString("PkgName");
                String iconUrl = appEntry.getString("AppIcon");

                // The own package is trimmed before the exact string comparison below.
                activity.ownPackage = activity.getApplicationContext().getPackageName().trim();

                if (!packageName.equals(activity.ownPackage)) {
                    StringHolder holder = new StringHolder();
                    holder.appName = appName;
                    holder.packageName = packageName;
                    holder.iconUrl = iconUrl;
                    activity.apps.add(holder);
                }
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the exit screen and finishes this one, so pressing back there does not return
        // here.
        Intent i = new Intent(getApplicationContext(), Fun_Dev_Exit.class);
        startActivity(i);
        finish();
    }

    /**
     * Binds a loaded native ad into adView. PathUtils first registers the asset views by id. Each
     * optional asset is then shown with its content, or hidden when the ad returns null for it,
     * and the ad is attached last. Video lifecycle callbacks are set only when the ad has video
     * content.
     */
    public static void populateNativeAdView(Start_Activity activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        if (activity == null) {
            throw null;
        }

        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        PathUtils.registerMediaAndTextViews(adView, mediaView, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
        PathUtils.registerDetailViews(adView, R.id.ad_app_icon, R.id.ad_price, R.id.ad_stars, R.id.ad_store);
        // Body visibility follows the value that PathUtils.showHeadline returns: null hides the
        // body view, and otherwise the body text is set.
        if (PathUtils.showHeadline(nativeAd, (TextView) PathUtils.registerAdvertiserView(adView, R.id.ad_advertiser)) == null) {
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
            // A missing icon uses GONE so it gives up its space, while the other missing assets
            // use INVISIBLE and keep their layout slot.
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
        // setNativeAd is called only after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
        VideoController video = nativeAd.getVideoController();
        if (video.hasVideoContent()) {
            video.setVideoLifecycleCallbacks(new StartVideoCallbacks(activity));
        }
    }

    /**
     * Binds each StringHolder to a grid cell: the icon is loaded by Glide from its URL, the name
     * is shown as text, and a tap opens the Play Store dialog for that position. context must be
     * an Activity, since getView casts it to get the layout inflater.
     */
    public class AppListAdapter extends ArrayAdapter<StringHolder> {

        public ArrayList<StringHolder> items = new ArrayList<StringHolder>();

        public Context context;
        public int layoutRes;

        public AppListAdapter(Context context, int resource, ArrayList<StringHolder> items) {
            super(context, resource, items);
            this.layoutRes = resource;
            this.context = context;
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View row = convertView;

            // A row is inflated only when no recycled view is passed in; its views are looked up
            // once and stored in the tag, so reused rows skip the lookups.
            if (convertView == null) {
                row = ((Activity) context).getLayoutInflater().inflate(layoutRes, parent, false);
                holder = new AppViewHolder();
                holder.appIcon = (ImageView) row.findViewById(R.id.ivApp);
                holder.appName = (TextView) row.findViewById(R.id.txtName);

                holder.container = (LinearLayout) row.findViewById(R.id.app_lay);
                row.setTag(holder);
            } else {
                holder = (AppViewHolder) row.getTag();
            }

            StringHolder app = items.get(position);

            String url = app.iconUrl;
            // Glide is tied to the activity, so icon loads follow the activity's lifecycle.
            Glide.with(Start_Activity.this).load(url).into(holder.appIcon);
            holder.appName.setText(app.appName);
            // A new listener is set on every bind so that a recycled row points at its current
            // position, not the one it was built for.
            holder.container.setOnClickListener(new PlayStoreDialogListener(this, position));
            return row;
        }
    }

    /**
     * Caches the three views of a grid cell so that getView finds them only once per inflated row.
     */
    public static class AppViewHolder {
        public TextView appName;

        public ImageView appIcon;
        public LinearLayout container;
    }

}
