/*
 * Shows a privacy policy web page, built from fixed pieces, in a WebView when a connected network
 * is reported, and a short toast when there is none. An interstitial ad starts loading on creation
 * whether or not the device is online.
 */
package app.main;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import fun.dev.trainrunningstatus.railtimetable.musical.team.R;

public class PrivacyPolicyActivity extends Activity {
	
	public WebView webView;
	public String pageUrl;
	public InterstitialAd interstitialAd;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_privacy);
		
		final StringBuilder privacyPolicyUrl = new StringBuilder().append("http://www").append(".").append("policyhost").append(".example/").append("ExampleStudio").append("/").append("AppPrivacyPolicy").append("/").append("app_privacy_policy.html");
		pageUrl = privacyPolicyUrl.toString();
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.google_full_id));
		interstitialAd.setAdListener(new PrivacyPolicyAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());
		
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// The null check guards the later state calls. With no active network the flag is false
		// and no page is loaded.
		final boolean isConnectivityAvailable = activeNetworkInfo!=null ?
												activeNetworkInfo.isConnectedOrConnecting() &&
												connectivityManager.getActiveNetworkInfo().isAvailable() &&
												connectivityManager.getActiveNetworkInfo().isConnected()
												:false;
		if(isConnectivityAvailable) {
			// The WebView is only looked up on this branch, so webView stays null when the device
			// is offline.
			webView = (WebView) findViewById(R.id.webView);
			final WebViewClient webViewClient = new WebViewClient();
			// A plain WebViewClient keeps link navigation inside this WebView instead of handing
			// it to a browser.
			webView.setWebViewClient(webViewClient);
			// A wide view port with overview mode fits the page width to the screen, and the
			// built-in controls keep zoom available.
			webView.getSettings().setUseWideViewPort(true);
			webView.getSettings().setLoadWithOverviewMode(true);
			webView.getSettings().setSupportZoom(true);
			webView.getSettings().setBuiltInZoomControls(true);
			refreshWebView(webView);
		} else {
			final String errorMessage = "Please Check Your Network Connection";
			Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * When the interstitial has loaded, back shows it and its listener finishes the activity once
	 * it is closed. Otherwise back finishes the activity at once.
	 */
	@Override
	public void onBackPressed() {
		if(interstitialAd.isLoaded()) 
			interstitialAd.show(); 
		else
			finish();
	}

	/**
	 * The view argument is not read; the method reloads pageUrl into the webView field.
	 */
	public void refreshWebView(View view) {
		webView.loadUrl(pageUrl);
	}
}
