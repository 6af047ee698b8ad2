package fun.dev.trainrunningstatus.railtimetable.musical.team.act;

import a.b.k.r;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import b.e.b.a.a.d_2;
import b.e.b.a.a.k;
import b.e.b.a.a.l;
import b.e.b.a.a.n.c_2;
import b.e.b.a.a.n.j;
import b.e.b.a.e.a.b2;
import b.e.b.a.e.a.dw1;
import b.e.b.a.e.a.e8;
import b.e.b.a.e.a.fv1;
import b.e.b.a.e.a.i2;
import b.e.b.a.e.a.lw1;
import b.e.b.a.e.a.sv1;
import b.e.b.a.e.a.zv1;

import app.main.TimeTableAdListener;
import app.main.TimeTableBannerAdListener;
import app.main.TimeTableFullAdListener;
import app.main.TimeTableNativeAdLoader;

import data.timetable.BangaloreTrainAdapter;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;

import java.util.ArrayList;
import java.util.List;

public class TimeTable_Activity extends AppCompatActivity {

    public b.e.b.a.a.h_2 interstitialAd;
    public SharedPreferences prefs;
    public AutoCompleteTextView trainNameInput;
    public ImageView backButton;


    public List<String> stationNames = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.searchtrainshedule);

        r.b(this, getResources().getString(R.string.app_id));


        String NATIVE_ID = getString(R.string.Native_ID);

        r.b((Object) this, (Object) "context cannot be null");
        sv1 adClient = dw1.i.b_4;
        e8 adapterCreator = new e8();

        // All three options below must be added to this builder before u0() builds the loader.
        lw1 adLoaderBuilder = (lw1) new zv1(adClient, this, NATIVE_ID, adapterCreator).a(this, false);

        try {
            adLoaderBuilder.a(new i2(new TimeTableNativeAdLoader(this)));
        } catch (RemoteException e) {
            b.e.b.a.b.l.d_2.d("Failed to add google native ad listener", e);
        }

        l.a_2 builder1 = new l.a_2();
        builder1.a = false;


        l myNativeAdOptions =  builder1.a();


        c_2.a_2 builder2 = new c_2.a_2();
        builder2.e = myNativeAdOptions;

        c_2 nativeAdOptions = builder2.a();

        try {
            adLoaderBuilder.a(new b.e.b.a.e.a.r(nativeAdOptions));
        } catch (RemoteException e) {
            b.e.b.a.b.l.d_2.d("Failed to specify native ad options", e);
        }

        try {
            adLoaderBuilder.a(new fv1(new TimeTableAdListener(this)));
        } catch (RemoteException e) {
            b.e.b.a.b.l.d_2.d("Failed to set AdListener.", e);
        }

        b.e.b.a.a.c_2 adLoader =null;
        try {


            // If building fails, adLoader stays null and no native ad is loaded.
            adLoader = new b.e.b.a.a.c_2(this,adLoaderBuilder.u0());

        } catch (RemoteException e) {
            b.e.b.a.b.l.d_2.c("Failed to build AdLoader.", e);
        }



        d_2.a_2 adRequestBuilder = new d_2.a_2();
        d_2 adRequest = adRequestBuilder.a();
        if (adLoader != null)
            adLoader.a(adRequest);


        interstitialAd = new b.e.b.a.a.h_2(this);
        // Set an ad unit ID for the interstitial ad.
        interstitialAd.a(getString(R.string.google_full_id));
        interstitialAd.a(new TimeTableFullAdListener(this));
        // Load it with a new ad request.
        interstitialAd.a(new d_2.a_2().a());




        prefs = getSharedPreferences("fun.dev.trainrunningstatus.railtimetable.musical.team",MODE_PRIVATE);


        backButton = (ImageView) findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        trainNameInput = ((AutoCompleteTextView) findViewById(R.id.trainname));
        trainNameInput.setText(prefs.getString("src5", ""));

        // a touch on the right-hand drawable clears the input
        trainNameInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Index 2 of getCompoundDrawables is the right-hand drawable; if the layout
                    // sets none, this access throws.
                    if (event.getX() < (trainNameInput.getWidth() - trainNameInput.getCompoundDrawables()[2].getBounds().width()))
                        return false;
                    else {
                        trainNameInput.getText().clear();
                        return true;
                    }
                }
                return false;
            }


        });



        try{

            BangaloreTrainAdapter BAdapter = new BangaloreTrainAdapter(this);
            BAdapter.createDatabase();
            BAdapter.open();

            Cursor c = BAdapter.getTrainsList();
            // The cursor is read without first moving it; if it is empty, getString throws and the
            // catch below leaves the list without suggestions.
            if(c!=null)
                do{
                    // Column 4 holds the text the user picks, later stored as "name - code" for
                    // TimeTable to split.
                    stationNames.add(c.getString(4));
                    System.out.println("get station:::::::::::::::" + c.getString(4));
                }while(c.moveToNext());
            c.close();

            // Skipped if anything above throws, since the catch below is empty.
            BAdapter.helper.close();

            ArrayAdapter<String> adapter = new ArrayAdapter<String>
                    (this, android.R.layout.simple_dropdown_item_1line, stationNames);
            trainNameInput.setThreshold(1);
            trainNameInput.setAdapter(adapter);

        }catch (Exception e){
        }






    }
    public void submit(View v)
    {
        // Only an exact entry from the list is accepted, which keeps the "name - code" form
        // TimeTable expects.
        if(stationNames.indexOf(trainNameInput.getText().toString().trim())==-1){
            Toast.makeText(this,"Please select a train from the list",Toast.LENGTH_SHORT).show();
            return;
        }

        Intent i = new Intent(this, TimeTable.class);
        // src5 refills this field next time; traincode is read and split by TimeTable.
        prefs.edit().putString("src5",trainNameInput.getText().toString().trim()).commit();
        prefs.edit().putString("traincode", trainNameInput.getText().toString().trim()).commit();

        // Always true after the list check unless the list itself holds a one-character entry.
        if (trainNameInput.getText().toString().length() > 1) {
            startActivity(i);

            // The interstitial is shown only once loaded; otherwise no ad appears and the new
            // screen still opens.
            if (interstitialAd.a()) {
                interstitialAd.b();
            }
        }

        else
            Toast.makeText(this, "Train Name / No. field must not be empty", Toast.LENGTH_SHORT).show();

    }

    public static void populateNativeAdView(final TimeTable_Activity instance, j nativeAd, UnifiedNativeAdView adView) {

        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());


        // Assets that are missing are hidden.
        if (nativeAd.b() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }

        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((AppCompatTextView) adView.getCallToActionView()).setText(nativeAd.c());
        }

        // The icon is read through the concrete class, so this cast fails for any other
        // implementation of j.
        b2 nativeAdImpl = (b2) nativeAd;
        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAdImpl.c.b_4);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.e());
        }

        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.g());
        }

        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view is set and filled.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.

        k vc = nativeAd.h();

        // Register a video callback when the ad has video content.
        if (vc.a()) {
            vc.a(new TimeTableBannerAdListener(instance));
        }
    }

    @Override
    public void onBackPressed() {
		super.onBackPressed();

        // The ad is shown before finish(); the activity closes whether it was loaded or not.
        if (interstitialAd.a()) {
            interstitialAd.b();
        }

        finish();
    }
}
