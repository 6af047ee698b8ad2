package app.main;

import android.content.Context;
import android.os.Looper;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

/**
 * Sends blocking GET requests for JSON; must not run on the main thread.
 */
public class HttpHelper {
	
	static {
		e.z.a("image/png");
		e.z.a("application/json; charset=utf-8");
	}
	
	public static e.w.a_2 defaultHeaders = new e.w.a_2();
	public static e.b0.a_2 clientBuilder = new e.b0.a_2();
	
	public static String fetchJson(final Context context, String url) {
		final e.e0.a_2 builder = new e.e0.a_2();
		
		// Add Default Headers
		defaultHeaders.c("Accept"       , "application/json");
		// Headers are set with c on a shared builder, so each call overwrites them instead of
		// repeating them.
		defaultHeaders.c("Content-Type" , "application/json");
		defaultHeaders.c("X-Requested-With", "XMLHttpRequest");
		defaultHeaders.c("Authorization", "YOUR_API_KEY::4.3.7");
		builder.a(defaultHeaders.a());
		
		// Add Url
		if (d.p.f_2.b(url, "ws:", true)) {
			StringBuilder sb = new StringBuilder();
			sb.append("http:");
			String substring = url.substring(3);
			sb.append(substring);
			url = sb.toString();
		} else if (d.p.f_2.b(url, "wss:", true)) {
			StringBuilder sb2 = new StringBuilder();
			sb2.append("https:");
			String substring2 = url.substring(4);
			sb2.append(substring2);
			url = sb2.toString();
		} 
		// Throws on an invalid URL; this is not caught below.
		builder.a(e.x.l.b(url));
		
		// Add Request Verb
		builder.a("GET", (e.f0) null);
		
		// Finally build the request
		final e.e0 request = builder.a();
		
		// Execute the request
		e.b0 client;
		e.g0 response;
		// Stays empty on any failure or non-2xx response, so callers must treat "" as no data.
		String jsonString = "";
        try {
    		client      = HttpHelper.buildClient();
    		// Runs the call synchronously on the calling thread.
    		response    = client.a(request).j();
            if(response.e()) {
        		jsonString = response.h.i().trim();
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
	public static e.b0 buildClient() {
		clientBuilder.z = e.l0.b_2.a("timeout", 15L, TimeUnit.SECONDS);
		clientBuilder.A = e.l0.b_2.a("timeout", 15L, TimeUnit.SECONDS);
		clientBuilder.y = e.l0.b_2.a("timeout", 15L, TimeUnit.SECONDS);
		// Reconfigures the shared static builder on each call, so all clients get the same
		// settings.
		clientBuilder.f = true;
		return new e.b0(clientBuilder);
	}
}
