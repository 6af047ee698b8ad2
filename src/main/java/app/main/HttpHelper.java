package app.main;

import android.content.Context;
import android.os.Looper;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends blocking GET requests for JSON; must not run on the main thread.
 */
public class HttpHelper {
	
	public static Headers.Builder defaultHeaders = new Headers.Builder();
	public static OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
	
	public static String fetchJson(final Context context, String url) {
		final Request.Builder builder = new Request.Builder();
		
		// Add Default Headers
		defaultHeaders.set("Accept"       , "application/json");
		// Headers are set, not added, on a shared builder, so each call overwrites them instead of
		// repeating them.
		defaultHeaders.set("Content-Type" , "application/json");
		defaultHeaders.set("X-Requested-With", "XMLHttpRequest");
		defaultHeaders.set("Authorization", "YOUR_API_KEY::4.3.7");
		builder.headers(defaultHeaders.build());
		
		// Add Url
		// Throws on an invalid URL; this is not caught below.
		builder.url(url);
		
		// Add Request Verb
		builder.get();
		
		// Finally build the request
		final Request request = builder.build();
		
		// Execute the request
		OkHttpClient client;
		Response response;
		// Stays empty on any failure or non-2xx response, so callers must treat "" as no data.
		String jsonString = "";
        try {
    		client      = HttpHelper.buildClient();
    		// Runs the call synchronously on the calling thread.
    		response    = client.newCall(request).execute();
            if(response.isSuccessful()) {
        		jsonString = response.body().string().trim();
            }
        } catch (SocketTimeoutException | UnknownHostException e) {
        	e.printStackTrace();
        	// Timeouts and unknown hosts also post a message to the main looper; the handler
        	// ignores it.
        	new MainThreadHandler(Looper.getMainLooper()).sendEmptyMessage(0);
        } catch (IOException e) {
        	e.printStackTrace();
        }
		return jsonString;
	}
	
	// Applies the same 15 second limit to all three client timeouts
	public static OkHttpClient buildClient() {
		clientBuilder.readTimeout(15L, TimeUnit.SECONDS);
		clientBuilder.writeTimeout(15L, TimeUnit.SECONDS);
		clientBuilder.connectTimeout(15L, TimeUnit.SECONDS);
		// Reconfigures the shared static builder on each call, so all clients get the same
		// settings.
		clientBuilder.retryOnConnectionFailure(true);
		return clientBuilder.build();
	}
}
