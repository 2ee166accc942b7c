// Stand-in for the online config service: its parameters come from this machine's system
// properties named "online.<key>" (e.g. -Donline.servurl=..., -Donline.model=debug). A fetch
// delivers them to the registered listener on the main thread.
package com.umeng.onlineconfig;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineConfigAgent {
	private static final String PREFIX = "online.";
	private static final OnlineConfigAgent instance = new OnlineConfigAgent();
	private UmengOnlineConfigureListener listener;

	public static OnlineConfigAgent getInstance() {
		return instance;
	}

	public void updateOnlineConfig(Context context) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onDataReceived(params());
				}
			}
		});
	}

	public void setOnlineConfigListener(UmengOnlineConfigureListener listener) {
		this.listener = listener;
	}

	public void removeOnlineConfigListener() {
		listener = null;
	}

	public String getConfigParams(Context context, String key) {
		return System.getProperty(PREFIX + key, "");
	}

	private JSONObject params() {
		JSONObject data = new JSONObject();
		for (String name : System.getProperties().stringPropertyNames()) {
			if (name.startsWith(PREFIX)) {
				try {
					data.put(name.substring(PREFIX.length()), System.getProperty(name));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return data;
	}
}
