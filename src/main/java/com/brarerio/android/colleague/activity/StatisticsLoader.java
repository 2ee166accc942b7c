package com.brarerio.android.colleague.activity;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.http.RequestHelper;
import com.brarerio.android.colleague.model.User;

import java.util.HashMap;

/**
 * 拉取提示用的统计：新动态（有新的就发出"sharegetuiMessage"，分享标签提示刷新）和
 * 本人的好友、粉丝、访问、关注数（刷新后通知NotifyCenter里以tag登记的页面）。
 * 每个tag一个实例。
 */
public class StatisticsLoader {

	private static final HashMap<String, StatisticsLoader> instances = new HashMap<String, StatisticsLoader>();

	/** NotifyCenter key of the screen that shows the counts. */
	final String tag;
	Context context;

	private StatisticsLoader(String tag) {
		this.tag = tag;
	}

	public static synchronized StatisticsLoader getInstance(String tag) {
		StatisticsLoader loader = instances.get(tag);
		if (loader == null) {
			loader = new StatisticsLoader(tag);
			instances.put(tag, loader);
		}
		return loader;
	}

	/**
	 * Asks for the dynamics newer than the last refresh time (AppConfig.getHistoryTime). Nothing
	 * is asked without a login.
	 */
	public void fetchNewDynamic(Context context) {
		this.context = context;
		String authId = AppConfig.getAuthId();
		if (authId == null || authId.length() == 0) {
			return;
		}
		RequestParams params = new RequestParams();
		String historyTime = AppConfig.getHistoryTime(context);
		params.put("historytime", historyTime != null ? historyTime : "");
		params.put("flag", "01");
		params.put("authId", authId);
		RequestHelper.sendRequest("http://api.staffapp.example/findNewDynamic", params,
				new NewDynamicCallback(this));
	}

	/**
	 * Reloads the logged-in user's counts from the user info; nothing is asked without a user.
	 */
	public void fetchStatistics() {
		User user = UserManager.getInstance().getUser();
		if (user == null) {
			return;
		}
		UserManager.getInstance().loadUserInfo(String.valueOf(user.uid), new StatisticsCallback(this));
	}

	/**
	 * Copies the counts of the reloaded user to the logged-in one, saves them and tells the
	 * screen registered under tag.
	 */
	void onStatisticsLoaded(User loaded) {
		User user = UserManager.getInstance().getUser();
		if (user == null || loaded == null) {
			return;
		}
		user.friendscnt = loaded.friendscnt;
		user.funscnt = loaded.funscnt;
		user.concernscnt = loaded.concernscnt;
		user.accesscnt = loaded.accesscnt;
		Context ctx = context != null ? context : com.brarerio.android.colleague.MyApplication.getInstance();
		AppConfig.saveCounts(ctx, String.valueOf(user.friendscnt), String.valueOf(user.accesscnt),
				String.valueOf(user.funscnt));
		NotifyCenter.getInstance().update(tag, ctx);
	}

	/**
	 * New dynamics mark the share tab for refresh, as a share push does.
	 */
	void onNewDynamicCount(int count) {
		if (count > 0) {
			NotifyCenter.getInstance().dispatch("sharegetuiMessage", (Object) null);
		}
	}
}
