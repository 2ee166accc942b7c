/*
 * Handles the first online-config result. If no server URL was set at startup, it rereads the
 * settings and applies the URL, then unregisters itself so later results are ignored.
 */
package com.brarerio.android.colleague;

import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

class ConfigListener implements UmengOnlineConfigureListener {
	final MyApplication application;

	ConfigListener(MyApplication application) {
		this.application = application;
	}

	@Override
	public void onDataReceived(JSONObject data) {
		if (AppConfig.serverUrl == null || AppConfig.serverUrl.length() == 0) {
			application.initSettings();
			AppConfig.apply(AppConfig.serverUrl);
		}
		OnlineConfigAgent.getInstance().removeOnlineConfigListener();
	}
}
