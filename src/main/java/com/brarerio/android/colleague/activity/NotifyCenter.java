/*
 * Process-wide singleton that routes values to screens by string key and relays profile counters.
 * Screens register a listener under a key. dispatch looks the listener up under the lock and calls
 * it outside the lock, on the caller's thread. start(key) marks a key for counter updates and
 * subscribes to MineCountManager. Each MineCountData result becomes the latest snapshot, is posted
 * to the main thread for every started key, and feeds the count getters. Unregistering the last
 * started key unsubscribes.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.brarerio.android.colleague.data.ImUserInfoCache;
import com.brarerio.android.colleague.data.MineCountData;
import com.brarerio.android.colleague.data.MineCountManager;
import com.brarerio.android.colleague.data.ResultCallback2;

import java.util.HashMap;
import java.util.Vector;

/**
 * Event hub of the app. A screen registers under a key and gets dispatch(key, value) through
 * OnTabSelectedListener.onMessage. The chat listener dispatches "receiveConversation",
 * "acMessageNewMsg" and "acConversation" with the received messages; push messages dispatch
 * "sharegetuiMessage" and "notifygetuiMessage".
 *
 * It also keeps the counters of the profile page: once a key is started, each count result of
 * MineCountManager is stored here and dispatched to that key on the main thread.
 */
public class NotifyCenter implements ResultCallback2 {

	/**
	 * Created lazily by the synchronized getInstance, so every caller shares one instance.
	 */
	private static NotifyCenter instance;

	/**
	 * Nicknames and avatars of chat peers by user id. The three names are one store: rows read it
	 * (userInfoCache), received messages update it (contactCache), and an opened conversation saves
	 * its peer (emitter).
	 */
	public final UserInfoStore userInfoCache = new UserInfoStore();
	/**
	 * A second reference to the same object, not a copy, so writes through any of the three names
	 * are seen through the others.
	 */
	public final UserInfoStore contactCache = userInfoCache;
	public final UserInfoStore emitter = userInfoCache;

	/**
	 * One listener per key, guarded by this object's lock.
	 */
	private final HashMap<String, OnTabSelectedListener> listeners = new HashMap<String, OnTabSelectedListener>();
	/**
	 * Keys that receive count results, without duplicates. Only unregister removes them.
	 */
	private final Vector<String> startedKeys = new Vector<String>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private UserPrefs userPrefs;
	private MineCountData countData;
	/**
	 * True from the first start until an unregister empties startedKeys, so removeListener runs
	 * once per started period.
	 */
	private boolean countsStarted;

	public static synchronized NotifyCenter getInstance() {
		if (instance == null) {
			instance = new NotifyCenter();
		}
		return instance;
	}

	/** A later register under the same key replaces the earlier listener. */
	public synchronized void register(String key, OnTabSelectedListener listener) {
		listeners.put(key, listener);
	}

	public void unregister(String key) {
		// The decision is made under the lock, but removeListener is called after it is released,
		// so MineCountManager is never called while this lock is held.
		boolean stopCounts;
		synchronized (this) {
			listeners.remove(key);
			startedKeys.remove(key);
			// Suppose keys A and B are started. Unregistering A leaves B, so counts keep flowing;
			// unregistering B then unsubscribes.
			stopCounts = countsStarted && startedKeys.isEmpty();
			if (stopCounts) {
				countsStarted = false;
			}
		}
		if (stopCounts) {
			MineCountManager.getInstance().removeListener(this);
		}
	}

	/** Hands value to the listener registered under key, on the calling thread; none, nothing. */
	public void dispatch(String key, Object value) {
		OnTabSelectedListener listener;
		synchronized (this) {
			// Only the lookup is locked. onMessage runs after the lock is released, so a listener
			// may call register, unregister or dispatch from inside it.
			listener = listeners.get(key);
		}
		if (listener != null) {
			listener.onMessage(key, value);
		}
	}

	public synchronized void setUserPrefs(UserPrefs userPrefs) {
		this.userPrefs = userPrefs;
	}

	/** From now on every count result of MineCountManager is also dispatched to key. */
	public void start(String key) {
		synchronized (this) {
			// Starting a key twice keeps a single entry, so the key still gets each result once.
			if (!startedKeys.contains(key)) {
				startedKeys.add(key);
			}
			countsStarted = true;
		}
		// Called outside the lock, just as removeListener is in unregister.
		MineCountManager.getInstance().addListener(this);
	}

	/** Dispatches to key at once, so its listener reads the counters kept now. */
	public void update(String key, Context context) {
		// The value handed over is the Context itself, so a listener registered for counts
		// receives either this or a MineCountData and must tell them apart by type.
		dispatch(key, context);
	}

	@Override
	public void onResult(Object result) {
		// Other result types are ignored and leave the stored snapshot unchanged.
		if (!(result instanceof MineCountData)) {
			return;
		}
		final MineCountData data = (MineCountData) result;
		final Vector<String> keys;
		synchronized (this) {
			countData = data;
			// The keys are copied under the lock, so the posted loop is unaffected by later start
			// or unregister calls.
			keys = new Vector<String>(startedKeys);
		}
		// Delivery moves to the main thread whatever thread the result arrived on. Each key's
		// listener is looked up again at run time, so a key unregistered in the meantime gets
		// nothing.
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				for (String key : keys) {
					dispatch(key, data);
				}
			}
		});
	}

	public synchronized int getFriendsCount() {
		// Zero before the first result, or when the snapshot has no counts; the other count
		// getters below follow the same rule.
		return countData == null || countData.counts == null ? 0 : countData.counts.friendscnt;
	}

	public synchronized int getConcernsCount() {
		return countData == null || countData.counts == null ? 0 : countData.counts.concernscnt;
	}

	public synchronized int getFansCount() {
		return countData == null || countData.counts == null ? 0 : countData.counts.funscnt;
	}

	public synchronized int getAccessCount() {
		return countData == null || countData.counts == null ? 0 : countData.counts.accesscnt;
	}

	/** New friends since the friend list was last seen (the message badge). */
	public synchronized int getMessageCount(Context context) {
		// The context argument is unused. The value comes from the last snapshot and is 0 before
		// any; the notice and plus counts below work the same way.
		return countData == null ? 0 : countData.friendsDelta;
	}

	/** New fans since the fans list was last seen (the notice badge). */
	public synchronized int getNoticeCount(Context context) {
		return countData == null ? 0 : countData.funsDelta;
	}

	/** New visits since the visits were last counted (the "+n" badge). */
	public synchronized int getPlusCount(Context context) {
		return countData == null ? 0 : countData.accessDelta;
	}

	/** Visits of my space not yet seen in the visitors list. */
	public int getVisitCount(Context context) {
		UserPrefs prefs;
		synchronized (this) {
			// If no prefs were set, a fresh UserPrefs is used for this one read.
			prefs = userPrefs == null ? new UserPrefs() : userPrefs;
		}
		// Suppose 12 visits are counted and 9 seen: the result is 3. With 9 seen and 5 counted the
		// difference is -4, which is returned as 0.
		int unseen = getAccessCount() - prefs.getSeenVisitCount(context);
		return unseen > 0 ? unseen : 0;
	}

	/** Unread chat messages over all conversations. */
	public int getUnreadCount(Context context) {
		int unread = 0;
		// Reads the chat SDK on every call instead of the cached snapshot, so no lock is taken and
		// the total reflects the current local conversations.
		for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
			unread += conversation.getUnreadMsgCount();
		}
		return unread;
	}

	/**
	 * ImUserInfoCache under the names the chat screens use.
	 */
	public static class UserInfoStore extends ImUserInfoCache {

		/**
		 * Thin renames over ImUserInfoCache; results for unknown ids are whatever that class
		 * returns.
		 */
		public String getNickname(String uid) {
			return getNick(uid);
		}

		public String getAvatarUrl(String uid) {
			return getHead(uid);
		}

		public void updateContact(String uid, String head, String nick) {
			saveUser(uid, head, nick);
		}

		/**
		 * Writes to the local cache exactly as updateContact does.
		 */
		public void sendUserInfo(String uid, String head, String nick) {
			saveUser(uid, head, nick);
		}
	}
}
