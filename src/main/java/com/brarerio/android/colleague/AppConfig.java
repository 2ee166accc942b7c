/*
 * Holds the app's global configuration as static state. apply() derives every endpoint URL and the
 * two list cache directories from one base address, and the static initializer runs it once with
 * the default so the URL fields are filled from the first use. The rest wraps the default
 * SharedPreferences through prefs, putValue and getValue, which fall back to the application
 * instance when no Context is given; every write uses commit, so it is stored before the call
 * returns. Praise, collect, flag, count and state values each get their own key prefix. Calling
 * apply again after serverUrl or cacheDir changes rebuilds everything.
 */
package com.brarerio.android.colleague;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;

import java.io.File;

/**
 * App-wide settings: the server URLs built by apply(serverUrl), and the values kept in the app's
 * default SharedPreferences (session, login, client id, per-item praise and collect states,
 * counts and flags). Methods that take no Context use MyApplication.getInstance().
 */
public class AppConfig {

	/**
	 * Fallback base for apply() when the given address is null or blank.
	 */
	private static final String DEFAULT_SERVER_URL = "http://api.service.example/";

	/** Set by the online "model" parameter; in debug mode cacheDir/settings.txt may replace serverUrl. */
	public static boolean debugMode = false;
	/** Base of every URL built by apply(); ends with "/". */
	public static String serverUrl = DEFAULT_SERVER_URL;
	/** Image cache directory, with a trailing separator; set by MyApplication.initSettings. */
	public static String cacheDir;

	/** Push client id, set by loadClientId/saveClientId. */
	public static String clientId;

	public static boolean transitionEnabled = true;
	public static boolean animationEnabled = true;
	/** Least time a list request is held before its reply is handed on (DelayedRequestTask). */
	public static int minRequestTime = 1;
	/** New friends plus new fans since the last look (MineCountManager). */
	public static int mineNewCount = 0;

	public static final String APP_STORE_NAME = "official";
	public static final String DEV = "android";
	/** Key for the captcha token signature (CaptchaVerifyTask). */
	public static final String tokenKey = "YOUR_TOKEN_KEY";

	/* Directories of the list caches (org.a.a.a_2), set by apply() */
	public static String CACHE_DIR;
	public static String cachePath;

	/* Server URLs, set by apply() */
	public static String authUrl;
	public static String URL_LOGIN;
	public static String URL_LOGOUT;
	public static String URL_IP_INFO;
	public static String URL_ADDRESS;
	public static String URL_UPDATE_FLAG;
	public static String URL_EMAIL_ACTION;
	public static String URL_PHONE_ACTION;
	public static String URL_REGISTER_PHONE;
	public static String URL_REGISTER_EMAIL;
	public static String URL_PHONE_PASSWORD;
	public static String URL_FAVORITE;
	public static String URL_SHARE_INFO;
	public static String URL_USER_INFO;
	public static String URL_APPLY_CORP;
	public static String URL_FIND_CORP;
	public static String URL_SUBMIT_IMAGE;
	public static String URL_UPDATE_DEVICE_TOKENS;
	public static String URL_PRAISE_USER;
	public static String URL_SHARE_FLAG;
	public static String URL_REPORT_SOURCE;
	public static String URL_UPDATE_USER_FIELD;
	public static String URL_UPDATE_CONCERN;
	public static String URL_UPDATE_PREFERENCES;
	public static String URL_ADD_SCHOOL;
	public static String URL_SEND_MAIL;
	public static String URL_UPLOAD_USER_PIC;
	public static String URL_UPDATE_HIDDEN_FLAG;
	public static String URL_SCHOOL_INFO;
	public static String URL_PHOTO_DESCRIPTION;
	public static String URL_SHIELD_USER;
	public static String URL_UPDATE_PRIVACY;
	public static String URL_CHANGE_SCHOOL;
	public static String URL_VG;
	public static String URL_DEFAULT_SCHID;
	public static String URL_AUTH_LIST;
	public static String URL_REMARK_NAME;
	public static String URL_ATTENTION_LIST;
	public static String URL_SPACE_SHARE;
	public static String CHANCE_LIST_URL;
	public static String COLLECTION_LIST_URL;
	public static String COMPANY_SOURCE;
	public static String FAVOURITE_SOURCE;
	public static String shareSource;
	public static String storySource;
	public static String shareEndpoint;
	public static String allEndpoint;
	public static String joinEndpoint;
	public static String huntEndpoint;
	public static String positionListUrl;
	public static String candidateListUrl;
	public static String eventListUrl;
	public static String praiseUrl;
	public static String schoolNewsUrl;
	public static String publicNumUrl;
	public static String schoolCommunicateUrl;

	/* SharedPreferences keys */
	private static final String KEY_AUTH_ID = "authId";
	private static final String KEY_USER_DATA = "user_data";
	private static final String KEY_LOGIN_PHONE = "login_phone";
	private static final String KEY_LOGIN_DATA = "login_data";
	private static final String KEY_BOOT_INTERFACE_URL = "bootinterfaceurl";
	private static final String KEY_CLIENT_ID = "client_id";
	private static final String KEY_GUIDE_SHOWN = "guide_shown";
	private static final String KEY_ADDRESS = "address";
	private static final String KEY_SCHOOL_NAME = "school_name";
	private static final String KEY_LOCK_ENABLED = "lock_enabled";
	private static final String KEY_HISTORY_TIME = "history_time";
	private static final String KEY_COLLECT_IDS = "collect_ids";
	/* the same keys LoginCallback2, LogoutCallback and ActivityWelcome use for auto-login */
	private static final String KEY_AUTO_LOGIN = "auto_login";
	private static final String KEY_AUTO_LOGIN_NAME = "auto_login_name";
	private static final String KEY_AUTO_LOGIN_PW = "auto_login_pw";
	/* the file and key UserManager.clearSavedObject clears */
	private static final String SAVED_OBJECT_PREFS = "saveObject";
	private static final String KEY_USER_INFO = "user_info";

	static {
		// Runs on the class's first use, possibly before MyApplication sets cacheDir; the cache
		// directories then come from cacheRoot's fallbacks and only move below cacheDir when apply
		// is called again.
		apply(serverUrl);
	}

	/**
	 * Builds every server URL from the given base ("http://api.service.example/" gives URL_LOGIN =
	 * "http://api.service.example/userLogin"). An empty base falls back to the default one; a
	 * missing trailing "/" is added. Also sets the list cache directories below cacheDir.
	 */
	public static void apply(String serverUrl) {
		// Example: " host/api " is trimmed to "host/api" and gets the slash below, so URL_LOGIN
		// becomes "host/api/userLogin"; null, "" and "   " all use DEFAULT_SERVER_URL.
		String base = (serverUrl == null || serverUrl.trim().length() == 0) ? DEFAULT_SERVER_URL : serverUrl.trim();
		// Without the slash every name would be glued onto the last path segment, as in
		// "host/apiuserLogin".
		if (!base.endsWith("/")) {
			base = base + "/";
		}
		authUrl = base + "refreshAuthId";
		URL_LOGIN = base + "userLogin";
		URL_LOGOUT = base + "userLogout";
		URL_IP_INFO = base + "findIpInfo";
		URL_ADDRESS = base + "findAddress";
		URL_UPDATE_FLAG = base + "updateFlag";
		URL_EMAIL_ACTION = base + "emailAction";
		URL_PHONE_ACTION = base + "phoneAction";
		URL_REGISTER_PHONE = base + "registerByPhone";
		URL_REGISTER_EMAIL = base + "registerByEmail";
		URL_PHONE_PASSWORD = base + "updatePasswordByPhone";
		URL_FAVORITE = base + "saveFavorite";
		URL_SHARE_INFO = base + "findShareInfo";
		URL_USER_INFO = base + "findUserInfo";
		URL_APPLY_CORP = base + "applyCorp";
		URL_FIND_CORP = base + "findCorp";
		URL_SUBMIT_IMAGE = base + "submitImage";
		URL_UPDATE_DEVICE_TOKENS = base + "updateDeviceTokens";
		URL_PRAISE_USER = base + "praiseUser";
		URL_SHARE_FLAG = base + "updateShareFlag";
		URL_REPORT_SOURCE = base + "reportSource";
		URL_UPDATE_USER_FIELD = base + "updateUserField";
		URL_UPDATE_CONCERN = base + "updateConcern";
		URL_UPDATE_PREFERENCES = base + "updatePreferences";
		URL_ADD_SCHOOL = base + "addSchool";
		URL_SEND_MAIL = base + "sendMail";
		URL_UPLOAD_USER_PIC = base + "uploadUserPic";
		URL_UPDATE_HIDDEN_FLAG = base + "updateHiddenFlag";
		URL_SCHOOL_INFO = base + "findSchoolInfo";
		URL_PHOTO_DESCRIPTION = base + "updatePhotoDescription";
		URL_SHIELD_USER = base + "shieldUser";
		URL_UPDATE_PRIVACY = base + "updatePrivacy";
		URL_CHANGE_SCHOOL = base + "changeSchool";
		URL_VG = base + "findVgList";
		URL_DEFAULT_SCHID = base + "updateDefaultSchid";
		URL_AUTH_LIST = base + "findAuthList";
		URL_REMARK_NAME = base + "updateRemarkName";
		URL_ATTENTION_LIST = base + "findAttentionList";
		URL_SPACE_SHARE = base + "findSpaceShareList";
		CHANCE_LIST_URL = base + "findChanceList";
		COLLECTION_LIST_URL = base + "findallCollection";
		COMPANY_SOURCE = base + "findCompanyList";
		FAVOURITE_SOURCE = base + "findFavouriteList";
		shareSource = base + "findShareList";
		storySource = base + "findStoryList";
		shareEndpoint = base + "findShareRecordList";
		allEndpoint = base + "findAllList";
		joinEndpoint = base + "findJoinList";
		huntEndpoint = base + "findHuntList";
		positionListUrl = base + "findPositionList";
		candidateListUrl = base + "findCandidateList";
		eventListUrl = base + "findEventList";
		praiseUrl = base + "findPraiseNewsList";
		schoolNewsUrl = base + "findSchoolNewsList";
		publicNumUrl = base + "findPublicNumList";
		schoolCommunicateUrl = base + "findSchoolCommunicateList";

		// With cacheDir "/data/c" and "/" as separator, CACHE_DIR becomes "/data/c/page_cache" and
		// cachePath "/data/c/list_cache".
		String root = cacheRoot();
		CACHE_DIR = root + "page_cache";
		cachePath = root + "list_cache";
	}

	/** cacheDir when set, else the app's cache directory, else the JVM's temp directory. */
	private static String cacheRoot() {
		// A cacheDir without a trailing separator gets one, so the names appended in apply land
		// inside it rather than beside it.
		if (cacheDir != null && cacheDir.length() != 0) {
			return cacheDir.endsWith(File.separator) ? cacheDir : cacheDir + File.separator;
		}
		// A null instance is skipped rather than dereferenced, so this also works before the
		// application object exists.
		MyApplication app = MyApplication.getInstance();
		try {
			if (app != null && app.getCacheDir() != null) {
				return app.getCacheDir().getAbsolutePath() + File.separator;
			}
		} catch (RuntimeException e) {
			// no base context attached yet
		}
		// Last resort, so apply always has a root even without an Android context.
		return System.getProperty("java.io.tmpdir") + File.separator;
	}

	private static SharedPreferences prefs(Context context) {
		// A null context means the application instance; every getter and setter that takes no
		// Context relies on this.
		Context ctx = (context != null) ? context : MyApplication.getInstance();
		return PreferenceManager.getDefaultSharedPreferences(ctx);
	}

	/** A null value removes the key. */
	private static void putValue(Context context, String key, String value) {
		SharedPreferences.Editor editor = prefs(context).edit();
		if (value == null) {
			editor.remove(key);
		} else {
			editor.putString(key, value);
		}
		// commit writes synchronously, so a read right after the call sees the new value.
		editor.commit();
	}

	private static String getValue(Context context, String key, String defValue) {
		return prefs(context).getString(key, defValue);
	}

	private static void putBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	private static boolean getBoolean(Context context, String key) {
		// Keys never written read as false, so an item never praised, collected or flagged reports
		// false.
		return prefs(context).getBoolean(key, false);
	}

	/* ---- session ---- */

	/** The stored authId, "" before the first login. */
	public static String getAuthId() {
		// Reads through the application instance, so no Context is needed.
		return getValue(null, KEY_AUTH_ID, "");
	}

	public static void saveAuthId(String authId) {
		putValue(null, KEY_AUTH_ID, authId);
	}

	/** The access token is the session's authId; null or "" signs the session out. */
	public static void setAccessToken(String token) {
		saveAuthId(token);
	}

	/**
	 * Same key as saveAuthId, but read and written through the given Context.
	 */
	public static void setAccessToken(Context context, String token) {
		putValue(context, KEY_AUTH_ID, token);
	}

	/** The authId sent by requests that identify the app's session (same value as getAuthId). */
	public static String getAppId() {
		return getAuthId();
	}

	public static String getAppKey() {
		return getAuthId();
	}

	/* ---- logged-in user ---- */

	/** The stored ColleagueUser as written by CommonUtils.encodeUser, or "" when none is stored. */
	public static String getUserData() {
		return getValue(null, KEY_USER_DATA, "");
	}

	public static void setUserData(String userData) {
		putValue(null, KEY_USER_DATA, userData);
	}

	public static void saveLoginPhone(String phone) {
		putValue(null, KEY_LOGIN_PHONE, phone);
	}

	/** The decrypted login reply (JSON text). */
	public static void saveLoginData(String loginData) {
		putValue(null, KEY_LOGIN_DATA, loginData);
	}

	/** The boot picture's address from the last login, "" when none. */
	public static String getBootInterfaceUrl() {
		return getValue(null, KEY_BOOT_INTERFACE_URL, "");
	}

	public static void setBootInterfaceUrl(String url) {
		putValue(null, KEY_BOOT_INTERFACE_URL, url);
	}

	/** Stores the auto-login switch and credentials that the welcome screen and re-login read. */
	public static void saveAccount(Context context, boolean autoLogin, String name, String password) {
		// All three values go into one commit, so the switch and the credentials are stored
		// together.
		SharedPreferences.Editor editor = prefs(context).edit();
		editor.putBoolean(KEY_AUTO_LOGIN, autoLogin);
		editor.putString(KEY_AUTO_LOGIN_NAME, name);
		editor.putString(KEY_AUTO_LOGIN_PW, password);
		editor.commit();
	}

	public static void saveLoginInfo(Context context, boolean autoLogin, String name, String password) {
		saveAccount(context, autoLogin, name, password);
	}

	/** Kept where UserManager.clearSavedObject(ctx, "user_info") clears it. */
	public static void saveUserInfo(Context context, String userInfo) {
		// Unlike the other setters this writes the separate "saveObject" preferences file, not the
		// default one, and it needs a non-null context because it does not go through prefs().
		SharedPreferences.Editor editor = context.getSharedPreferences(SAVED_OBJECT_PREFS, 0).edit();
		editor.putString(KEY_USER_INFO, userInfo);
		editor.commit();
	}

	/* ---- push client id and channel ---- */

	/** Reads the stored push client id into clientId and returns it ("" when none). */
	public static String loadClientId(Context context) {
		// Also refreshes the static field, so later code can read clientId without a Context.
		clientId = getValue(context, KEY_CLIENT_ID, "");
		return clientId;
	}

	public static void saveClientId(Context context, String id) {
		// A null id sets the field to null and removes the stored key through putValue.
		clientId = id;
		putValue(context, KEY_CLIENT_ID, id);
	}

	/** Forgets the push client id, in memory and stored, so the next start asks the push SDK again. */
	public static void reset() {
		clientId = "";
		// Null removes the key, so a later loadClientId returns "".
		putValue(null, KEY_CLIENT_ID, null);
	}

	/** The install channel from the manifest meta-data "UMENG_CHANNEL", or null. */
	public static String loadChannelName(Context context) {
		try {
			// GET_META_DATA is what makes the package manager fill info.metaData; without it
			// metaData stays null.
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			if (info.metaData != null) {
				Object channel = info.metaData.get("UMENG_CHANNEL");
				if (channel != null) {
					// Meta-data values need not be strings (a numeric value comes back as a
					// number), hence toString instead of a string getter.
					return channel.toString();
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			// A missing package is only logged; the method then returns null just as for an absent
			// entry.
			e.printStackTrace();
		}
		return null;
	}

	/* ---- plain settings ---- */

	public static void setGuideShown(Context context, boolean shown) {
		putBoolean(context, KEY_GUIDE_SHOWN, shown);
	}

	public static void setLockEnabled(Context context, boolean enabled) {
		putBoolean(context, KEY_LOCK_ENABLED, enabled);
	}

	/** Values saved with saveValue (e.g. "pfindustrytypes"), "" when none. */
	public static String getConfigValue(Context context, String key) {
		// Defaults to "", while getPreference, getTempFilePath and loadPreference default to null,
		// so an unset key reads differently through them.
		return getValue(context, key, "");
	}

	public static void saveValue(Context context, String key, String value) {
		putValue(context, key, value);
	}

	public static void saveString(Context context, String key, String value) {
		putValue(context, key, value);
	}

	public static void putString(Context context, String key, String value) {
		putValue(context, key, value);
	}

	/** A string saved with saveString/putString (e.g. the uploaded "cutPic" address), or null. */
	public static String getPreference(Context context, String key) {
		return getValue(context, key, null);
	}

	public static String getTempFilePath(Context context, String key) {
		return getValue(context, key, null);
	}

	/**
	 * The value comes before the key here, the reverse of saveValue, saveString and putString.
	 */
	public static void savePreference(Context context, String value, String key) {
		putValue(context, key, value);
	}

	public static String loadPreference(Context context, String key) {
		return getValue(context, key, null);
	}

	public static String getAddress(Context context) {
		return getValue(context, KEY_ADDRESS, "");
	}

	public static void saveAddress(Context context, String address) {
		putValue(context, KEY_ADDRESS, address);
	}

	public static void saveSchoolName(Context context, String schoolName) {
		putValue(context, KEY_SCHOOL_NAME, schoolName);
	}

	/** Time of the last dynamics refresh ("yyyy-MM-dd HH:mm:ss"), or null. */
	public static String getHistoryTime(Context context) {
		return getValue(context, KEY_HISTORY_TIME, null);
	}

	public static void saveHistoryTime(Context context, String time) {
		putValue(context, KEY_HISTORY_TIME, time);
	}

	/* ---- praise and collect state of a news item, keyed by user id and news id ---- */

	private static String praiseKey(String userId, String newsId) {
		// Example: user "7" and news "42" give "praise_7_42"; the user id in the key keeps each
		// account's state apart on one device.
		return "praise_" + userId + "_" + newsId;
	}

	private static String collectKey(String userId, String newsId) {
		// Same pattern as praiseKey with its own prefix, e.g. "collect_7_42".
		return "collect_" + userId + "_" + newsId;
	}

	public static boolean isPraised(Context context, String userId, String newsId) {
		return getBoolean(context, praiseKey(userId, newsId));
	}

	public static boolean isLiked(Context context, String userId, String newsId) {
		return isPraised(context, userId, newsId);
	}

	public static void setPraised(Context context, String userId, String newsId, boolean praised) {
		putBoolean(context, praiseKey(userId, newsId), praised);
	}

	public static void saveUpdateState(Context context, String userId, String newsId, boolean praised) {
		setPraised(context, userId, newsId, praised);
	}

	public static void updateShareState(Context context, String userId, String newsId, boolean praised) {
		setPraised(context, userId, newsId, praised);
	}

	public static boolean isCollected(Context context, String userId, String newsId) {
		return getBoolean(context, collectKey(userId, newsId));
	}

	public static boolean isFavorited(Context context, String userId, String newsId) {
		return isCollected(context, userId, newsId);
	}

	public static boolean isFavored(Context context, String userId, String newsId) {
		return isCollected(context, userId, newsId);
	}

	public static void saveLoadState(Context context, String userId, String newsId, boolean collected) {
		putBoolean(context, collectKey(userId, newsId), collected);
	}

	public static void updateCollectState(Context context, String userId, String newsId, boolean collected) {
		saveLoadState(context, userId, newsId, collected);
	}

	public static void updateDefaultCollectState(Context context, String userId, String newsId, boolean collected) {
		saveLoadState(context, userId, newsId, collected);
	}

	public static void notifyNewsChanged(Context context, String userId, String newsId, boolean collected) {
		saveLoadState(context, userId, newsId, collected);
	}

	/* ---- praise (follow) state of a user ---- */

	private static String userPraiseKey(String uid) {
		// Example: uid "7" gives "praise_user_7".
		return "praise_user_" + uid;
	}

	public static boolean isPraised(Context context, String uid) {
		return getBoolean(context, userPraiseKey(uid));
	}

	public static boolean isFollowed(Context context, String uid) {
		return isPraised(context, uid);
	}

	/** Flips the stored state: a praised user becomes unpraised and the other way round. */
	public static void savePraiseState(Context context, String uid) {
		// Reads then writes in two steps, so two calls in a row bring the state back to where it
		// started.
		putBoolean(context, userPraiseKey(uid), !isPraised(context, uid));
	}

	/* ---- flags ---- */

	/** Flips the flag; callers that only set call it while the flag is off. */
	public static void saveFlag(Context context, String key) {
		putBoolean(context, "flag_" + key, !hasFlag(context, key));
	}

	public static boolean hasFlag(Context context, String key) {
		// Key "x" is stored as "flag_x" and reads false until first saved.
		return getBoolean(context, "flag_" + key);
	}

	public static boolean readFlag(Context context, String key) {
		return hasFlag(context, key);
	}

	/* ---- counts ---- */

	public static void saveCount(Context context, int listType, int count) {
		// Example: list type 3 is stored under "count_3".
		prefs(context).edit().putInt("count_" + listType, count).commit();
	}

	/** The count saved for listType, -1 when none is saved yet. */
	public static int readCount(Context context, int listType) {
		return prefs(context).getInt("count_" + listType, -1);
	}

	public static void saveCount(String type, int count) {
		// Shares the "count_" prefix, so saveCount("3", n) writes the same key as saveCount(ctx,
		// 3, n).
		prefs(null).edit().putInt("count_" + type, count).commit();
	}

	public static void saveState(String type, int value) {
		// The "state_" prefix keeps these ints apart from the counts.
		prefs(null).edit().putInt("state_" + type, value).commit();
	}

	public static void saveCounts(Context context, String friendsCount, String accessCount, String fansCount) {
		SharedPreferences.Editor editor = prefs(context).edit();
		// The three counts are stored as the strings given, without parsing.
		editor.putString("friends_count", friendsCount);
		editor.putString("access_count", accessCount);
		editor.putString("fans_count", fansCount);
		editor.commit();
	}

	/* ---- collected persons ---- */

	/** Each logged-in user's collected ids are kept under a key that carries the user's id. */
	private static String collectIdsKey() {
		User me = UserManager.getInstance().getUser();
		// With no logged-in user the key ends in "_-1", so ids collected then stay apart from
		// every account's.
		return KEY_COLLECT_IDS + "_" + (me != null ? me.uid : -1);
	}

	/** The ids of the persons the logged-in user collected, each between commas (",10002,10003,"). */
	public static String getCollectIds(Context context) {
		// The default "," lets the first add produce ",10002," and lets the contains check in
		// refreshCollection work on an empty list.
		return getValue(context, collectIdsKey(), ",");
	}

	/** Adds a collected person's id to the collected ids. */
	public static void refreshCollection(Context context, String collectId) {
		String ids = getCollectIds(context);
		// Wrapping the id in commas makes the match exact: "1000" is not found inside ",10002,".
		if (!ids.contains("," + collectId + ",")) {
			// The stored string already ends with a comma, so appending the id plus a comma keeps
			// the format.
			putValue(context, collectIdsKey(), ids + collectId + ",");
		}
	}

	public static void saveCollectIds(Context context, String collectIds) {
		// Replaces the whole list; the value must keep the leading and trailing commas, or
		// refreshCollection's check misses the first or last id.
		putValue(context, collectIdsKey(), collectIds);
	}
}
