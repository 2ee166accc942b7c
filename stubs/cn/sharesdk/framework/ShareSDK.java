// Stand-in for the ShareSDK share service (not served): the SDK's entry point. Only the call the
// app makes (initSDK before each share sheet) is here; it remembers the application context.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	private static Context appContext;

	private ShareSDK() {
	}

	/** Called before each share; keeps the application context for the share sheet. */
	public static void initSDK(Context context) {
		if (context != null) {
			// Keeps the context only; ShareSDK's initSDK also configures platforms.
			appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		}
	}
}
