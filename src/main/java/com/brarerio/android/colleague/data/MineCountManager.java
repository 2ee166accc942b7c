/*
 * Tracks the signed-in user's friend, fan and access counts against stored baselines, so the UI
 * can show how many are new. fetch requests user info, and the reply reaches onResponse through
 * MineCountListener. onResponse computes deltas, lowers baselines that exceed the server value,
 * publishes a MineCountData to listeners and records the server counts. refreshFriends,
 * refreshFuns and refreshAccess later promote those recorded counts to baselines. Baselines
 * persist per user in HintStore slots 0 to 3: friends, fans, access and concerns.
 */
package com.brarerio.android.colleague.data;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.http.RequestHelper;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.MineItemCountJSONModel;
import com.brarerio.android.colleague.model.User;

import java.util.Vector;

import org.json.JSONObject;

/**
 * 消息提示计数管理
 * 
 */
public class MineCountManager extends HintStore {

	private static MineCountManager instance;

	/**
	 * Baselines, meaning the counts the user has already seen, read from and written back to
	 * HintStore.
	 */
	private int friendsCount = 0;
	private int funsCount = 0;
	private int accessCount = 0;
	private int concernsCount = 0;

	/**
	 * The latest published counts; saveCount copies these into the baselines.
	 */
	private int savedFriends = 0;
	private int savedFuns = 0;
	private int savedAccess = 0;

	private Vector<ResultCallback2> listeners = new Vector<ResultCallback2>();

	private MineCountListener listener;

	/**
	 * The first call loads baselines and publishes them before any listener can be registered, so
	 * that publish only resets AppConfig.mineNewCount. With no signed-in user, the baselines stay
	 * 0.
	 */
	public static MineCountManager getInstance() {
		if (instance == null) {
			instance = new MineCountManager();
			instance.setContext(MyApplication.getInstance()
					.getApplicationContext());
			instance.initHandler();
			instance.loadCounts();
		}
		return instance;
	}

	/**
	 * Stores the server's concerns count directly in slot 3; unlike the other counts it has no
	 * delta.
	 */
	private void refreshCount(int concernCount) {
		User user = UserManager.getInstance().getUser();
		if (user != null) {
			saveHintIndex(3, concernCount, user);
		}

	}

	private void loadCounts() {
		User user = UserManager.getInstance().getUser();
		if (user != null) {
			friendsCount = getHintIndex(0, user);
			funsCount = getHintIndex(1, user);
			accessCount = getHintIndex(2, user);
			concernsCount = getHintIndex(3, user);
			publishCounts();
		}
	}

	private void initHandler() {
		listener = new MineCountListener(this);
	}

	/**
	 * Asks the server for the signed-in user's counts (the user info); the reply reaches onResponse
	 * through listener. Nothing is asked without a user.
	 */
	public void fetch() {
		User user = UserManager.getInstance().getUser();
		if (user != null) {
			RequestParams params = new RequestParams();
			params.put("uid", String.valueOf(user.uid));
			RequestHelper.sendRequest(AppConfig.URL_USER_INFO, params, listener);
		}
	}

	/**
	 * Publishes the baselines with zero deltas and snapshots them, so a refresh before any fetch
	 * leaves the baselines unchanged.
	 */
	private void publishCounts() {
		MineCountData data = new MineCountData(this);
		data.friendsDelta = 0;
		data.funsDelta = 0;
		data.accessDelta = 0;
		MineItemCountJSONModel model = new MineItemCountJSONModel();
		model.accesscnt = accessCount;
		model.concernscnt = concernsCount;
		model.friendscnt = friendsCount;
		model.funscnt = funsCount;
		data.counts = model;
		saveSnapshot(data);
		notifyListeners(data);
	}

	private void saveSnapshot(final MineCountData data) {
		savedFriends = data.counts.friendscnt;
		savedFuns = data.counts.funscnt;
		savedAccess = data.counts.accesscnt;
	}

	public void addListener(ResultCallback2 l) {
		if (!listeners.contains(l)) {
			listeners.add(l);
		}
	}

	/**
	 * After every listener has run, the global new count becomes new friends plus new fans, with
	 * access left out. data must be a MineCountData, or the cast throws.
	 */
	protected void notifyListeners(final Object data) {
		for (ResultCallback2 l : listeners) {
			if (l != null) {
				l.onResult(data);
			}
		}
		MineCountData d = (MineCountData) data;
		AppConfig.mineNewCount = d.friendsDelta + d.funsDelta;
	}

	public void removeListener(ResultCallback2 l) {
		if (listeners.contains(l)) {
			listeners.remove(l);
		}
	}

	protected void storeSnapshot(Object data) {
		saveSnapshot((MineCountData) data);
	}

	/**
	 * Order matters: deltas are taken against the old baselines, applyDelta may re-base them,
	 * listeners are notified, and only then are the server counts snapshotted for later refresh
	 * calls.
	 */
	void onResponse(final Object object) {
		JSONObject json = (JSONObject) object;
		if (json != null) {
			JSONModel model = new MineCountParser().parse(json);
			if (model != null) {
				final MineItemCountJSONModel countModel = (MineItemCountJSONModel) model;
				if (countModel != null) {
					final MineCountData data = new MineCountData(this);
					data.friendsDelta = countModel.friendscnt - friendsCount;
					data.funsDelta = countModel.funscnt - funsCount;
					data.accessDelta = countModel.accesscnt - accessCount;
					data.counts = countModel;
					MineCountData publish = applyDelta(data);
					notifyListeners(publish);
					// 保存好友、粉丝和访问数
					storeSnapshot(publish);
					// 保存我关注的数量
					refreshCount(countModel.concernscnt);
				}
			}
		}
	}

	/**
	 * Any category whose server count fell below its baseline is re-based to the server value and
	 * persisted; a drop in friends also re-bases fans. If all three baselines are zero, all of
	 * them are taken from the server. Example: baselines 5, 3, 0 against server 4, 6, 2. The
	 * friends delta of -1 re-bases friends to 4 and fans to 6, access stays 0, and the published
	 * deltas are 0, 0 and 2.
	 */
	private MineCountData applyDelta(MineCountData data) {
		MineCountData lastData;
		if (data.friendsDelta < 0) {
			// 清除
			friendsCount = data.counts.friendscnt;
			funsCount = data.counts.funscnt;
			notifyCount(0);
			notifyCount(1);
		}
		if (data.funsDelta < 0) {
			// This is always true after a drop in friends, since friendsCount was just set. Either
			// way fans are re-based, and friends as well when they still differ.
			if (data.counts.friendscnt == friendsCount) {
				funsCount = data.counts.funscnt;
				notifyCount(1);
			} else {
				funsCount = data.counts.funscnt;
				notifyCount(1);
				friendsCount = data.counts.friendscnt;
				notifyCount(0);
			}
		}
		if (data.accessDelta < 0) {
			accessCount = data.counts.accesscnt;
			notifyCount(2);
		}
		// 计数全为零时以当前值为基准
		if (friendsCount == 0 && funsCount == 0 && accessCount == 0) {
			funsCount = data.counts.funscnt;
			notifyCount(1);
			friendsCount = data.counts.friendscnt;
			notifyCount(0);
			accessCount = data.counts.accesscnt;
			notifyCount(2);
		}
		lastData = new MineCountData(this);
		lastData.counts = data.counts;
		lastData.friendsDelta = data.counts.friendscnt - friendsCount;
		lastData.funsDelta = data.counts.funscnt - funsCount;
		lastData.accessDelta = data.counts.accesscnt - accessCount;
		return lastData;
	}

	public void refreshFriends() {
		saveCount(0);
	}

	public void refreshFuns() {
		saveCount(1);
	}

	public void refreshAccess() {
		saveCount(2);
	}

	/**
	 * Index 0, 1 or 2 adopts the matching snapshot as the new baseline and persists it. Any other
	 * index, or no signed-in user, does nothing.
	 */
	private void saveCount(int index) {
		User user = UserManager.getInstance().getUser();
		if (user != null) {
			if (index == 0) {
				friendsCount = savedFriends;
				saveHintIndex(index, countFor(index), user);
			}
			if (index == 1) {
				funsCount = savedFuns;
				saveHintIndex(index, countFor(index), user);
			}
			if (index == 2) {
				accessCount = savedAccess;
				saveHintIndex(index, countFor(index), user);
			}
		}
	}

	private void notifyCount(int index) {
		User user = UserManager.getInstance().getUser();
		if (user != null) {
			saveHintIndex(index, countFor(index), user);
		}
	}

	private int countFor(int index) {
		return index == 0 ? friendsCount : index == 1 ? funsCount
				: index == 2 ? accessCount : 0;
	}

}
