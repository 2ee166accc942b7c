// Stand-in for the location service (no device here): once started it delivers a fix on the main
// thread, then one every scan span (a span under 1000 ms: that one only), until stopped. The fix's address and city come from this
// machine's system properties location.addr and location.city; without them a fix has none.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable fix = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			// Address and city come from system properties here, not from a located position as in
			// Baidu's client.
			String addr = option.needAddress ? System.getProperty("location.addr") : null;
			String city = option.needAddress ? System.getProperty("location.city") : null;
			BDLocation location = new BDLocation(addr, city);
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
			// A span under a second asks for one fix only.
			if (started && option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	/**
	 * Context unused; Baidu's client binds its service with it.
	 */
	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		if (!started) {
			started = true;
			handler.post(fix);
		}
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(fix);
	}

	public boolean isStarted() {
		return started;
	}
}
