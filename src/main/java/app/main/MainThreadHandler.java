/*
 * Handler bound to whatever looper it is constructed with; it ignores every message it receives.
 */
package app.main;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MainThreadHandler extends Handler {
	
	public MainThreadHandler(Looper looper) {
		super(looper);
	}
	
	@Override
	public void handleMessage(Message msg) {
		
	}
}
