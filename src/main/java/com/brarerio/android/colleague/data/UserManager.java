/*
 * Keeps the signed-in user's profile and wraps every account, profile, sharing and photo-wall
 * server call behind one lazily created singleton. The static fill helpers copy named sections of
 * a server JSON reply into a User, and fillUserFromJson runs them in a fixed order over the shared
 * user field, so later sections can overwrite fields set by earlier ones. The instance methods
 * build RequestParams and pass them to RequestHelper.sendRequest, usually with a callback that
 * receives this manager so the reply can update its state. The is...User and status checks read
 * mUserType and mUserStatus, which only setUserTypeFromRids and fillUserInfo derive. Several
 * methods read user.uid directly, so a user must be loaded before they are called.
 */
package com.brarerio.android.colleague.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.hyphenate.chat.EMClient;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.activity.DictionaryManager;
import com.brarerio.android.colleague.callback.IntCallback;
import com.brarerio.android.colleague.http.RequestHelper;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.ColleagueUserData;
import com.brarerio.android.colleague.model.EnterpriseInfo;
import com.brarerio.android.colleague.model.OnlineStatus;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.model.UserStatusBase;
import com.brarerio.android.colleague.util.CommonUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unchecked warnings are suppressed for the whole class, including those from the raw new Vector()
 * assignments in the fill helpers.
 */
@SuppressWarnings("unchecked")
public class UserManager {
	/**
	 * Created by the first getInstance call and never cleared here; reset empties the user fields
	 * but keeps this object.
	 */
	private static UserManager instance;

	/**
	 * Starts as an OnlineStatus from the constructor and can be swapped through setUserStatus;
	 * enterSpace only delegates to whatever is held here.
	 */
	UserStatusBase userStatus;

	/**
	 * Chat login name read by loginHuanxin; this class never assigns it or hxPassword, so they
	 * must be set before loginHuanxin runs.
	 */
	String hxUsername;

	String hxPassword;

	/** Caches each chat sender's nick and head and tells the screens; made here, on the main thread. */
	private final ChatMessageListener chatListener = new ChatMessageListener();

	/**
	 * Cleared by reset together with user; nothing else in this class reads it.
	 */
	ColleagueUser colleagueUser;

	/**
	 * Created on demand by fillUserFromJson and merged into on later calls rather than replaced;
	 * updateUserField, updateUserPic, updateHiddenFlag and logLoginStart dereference it without a
	 * null check.
	 */
	User user;

	/**
	 * Returns 0 when the key is missing, holds an empty string or cannot be read as an int; for
	 * example {"uid":"42"} gives 42, {"uid":""} gives 0, and {"uid":"x"} prints the exception and
	 * also gives 0.
	 */
	public static int optInt(JSONObject object, String key) {
		int i = 0;
		// Checking has first means a missing key never reaches getString, which would throw.
		if (object.has(key)) {
			try {
				String str = object.getString(key);
				// The empty-string test keeps getInt from throwing on "", so blank fields quietly
				// stay 0.
				if (str != null && str.length() > 0)
					i = object.getInt(key);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}
		return i;
	}

	/**
	 * Empties one entry of the "saveObject" preferences file, opened in mode 0, by writing null
	 * under the key.
	 */
	public static void clearSavedObject(Context context,
			String key) {
		SharedPreferences prefs = context
				.getSharedPreferences("saveObject", 0);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, null);
		// commit writes synchronously; its boolean success result is ignored.
		editor.commit();
		return;
	}

	// Maps the first role id to the user type checked by the is...User() methods
	public static void setUserTypeFromRids(User user) {
		if (user != null && user.rids != null) {
			// An empty rids string returns early and leaves mUserType as it was, unlike an unknown
			// code, which resets it to 0.
			if (user.rids.length() == 0)
				return;
			// Codes map to types as 08→1 (isSchoolUser), 05 or 06→2 and 07→4 (isStudentOrSpecial),
			// 10→3 (isHrUser), 09→5 (isAdminUser), and anything else →0 (isNormalUser); for
			// example "06" gives 2.
			if (user.rids.equalsIgnoreCase("08"))
				user.mUserType = 1;
			else if (user.rids.equalsIgnoreCase("05")
					|| user.rids.equalsIgnoreCase("06"))
				user.mUserType = 2;
			else if (user.rids.equalsIgnoreCase("07"))
				user.mUserType = 4;
			else if (user.rids.equalsIgnoreCase("10"))
				user.mUserType = 3;
			else if (user.rids.equalsIgnoreCase("09")) {
				user.mUserType = 5;
			} else {
				user.mUserType = 0;
			}

		}
	}

	/**
	 * Private, so getInstance is the only way to obtain a manager, and every manager starts with
	 * an OnlineStatus.
	 */
	private UserManager() {

		initUserStatus();
	}

	/**
	 * Replaces the list with a new Vector on every call, so earlier entries are dropped;
	 * communities must not be null, because its length is read for any non-null user.
	 */
	public static void setSelfcommunity(User user, JSONArray communities) {
		if (user != null) {
			user.selfcommunity = new Vector();
			for (int i = 0; i < communities.length(); i++)
				try {
					// Each element is stored in its string form; an element that fails is printed
					// and skipped, and the loop goes on with the next one.
					user.selfcommunity.add(communities.getString(i));
				} catch (Exception e) {
					e.printStackTrace();
				}
		}
	}

	/**
	 * Overwrites every listed field, even when its key is absent: string fields become null and
	 * int fields 0, so a partial UserBean clears values set before.
	 */
	public static void fillUserInfo(User user, JSONObject json) {
		if (user != null) {
			try {
				user.uid = optInt(json, "uid");
				user.loginname = optString(json, "loginname");
				user.rid = optString(json, "rid");

				user.birthday = optString(json, "birthday");

				user.phone = optString(json, "phone");

				user.contphone = optString(json, "contphone");

				user.sex = optString(json, "sex");

				user.concernscnt = optInt(json, "concernscnt");

				user.delflg = optInt(json, "delflg");

				user.sharecnt = optInt(json, "sharecnt");

				user.location = optString(json, "location");

				user.locationname = optString(json,
						"locationname");
				user.nipicsurl = optString(json, "nipicsurl");

				user.nipicurl = optString(json, "nipicurl");

				user.napicsurl = optString(json, "napicsurl");

				user.napicurl = optString(json, "napicurl");

				user.marsta = optString(json, "marsta");

				user.orgid = optString(json, "orgid");

				user.weixin = optString(json, "weixin");

				user.bbslev = optString(json, "bbslev");

				user.name = optString(json, "name");

				user.funscnt = optInt(json, "funscnt");
				user.oseaexp = optString(json, "oseaexp");
				user.logincnt = optInt(json, "logincnt");
				user.qq = optString(json, "qq");
				user.hometown = optString(json, "hometown");
				user.poliout = optString(json, "poliout");
				user.status = optString(json, "status");
				user.nick = optString(json, "nick");
				user.friendscnt = optInt(json, "friendscnt");
				user.weibo = optString(json, "weibo");
				user.infocomflg = optString(json, "infocomflg");
				user.nationality = optString(json,
						"nationality");
				user.email = optString(json, "email");
				user.hiddenflg = optString(json, "hiddenflg");
				// praise is kept as the text of the parsed int, so a missing or blank value gives
				// "0"; fillUserZone may later replace it with the raw string.
				user.praise = new StringBuilder(String.valueOf(optInt(
						json, "praise"))).toString();
				user.backname = optString(json, "backname");
				user.noteinfo = optString(json, "noteinfo");
				// Maps "00"→1, "01"→2, "02"→3 and other values →0; isStatusActive accepts any
				// non-zero status and isVerifiedStatus accepts 2 or 3, so "01" passes both. A null
				// infocomflg leaves mUserStatus as it was.
				if (user.infocomflg != null) {
					if (user.infocomflg.equalsIgnoreCase("00"))
						user.mUserStatus = 1;
					else if (user.infocomflg.equalsIgnoreCase("01"))
						user.mUserStatus = 2;
					else if (user.infocomflg.equalsIgnoreCase("02")) {
						user.mUserStatus = 3;
					} else {
						user.mUserStatus = 0;
					}

				}

			} catch (Exception e) {
				// An exception stops the copy partway; fields assigned before it keep their new
				// values.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns null for a missing key; a key that is present comes back through getString, so a
	 * number such as 5 is returned as "5".
	 */
	public static String optString(JSONObject object, String key) {
		String str = null;

		if (!object.has(key)) {
			return str;
		}
		try {
			str = object.getString(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return str;
	}

	/**
	 * Same pattern as setSelfcommunity: the list is always replaced, and an element that fails is
	 * printed and skipped.
	 */
	public static void setUidNobbssubscription(User user,
			JSONArray subscriptions) {
		if (user != null) {
			user.uid_nobbssubscription = new Vector();
			for (int i = 0; i < subscriptions.length(); i++)
				try {
					user.uid_nobbssubscription.add(subscriptions
							.getString(i));
				} catch (JSONException e) {
					e.printStackTrace();
				}
		}
	}

	/**
	 * Overwrites all resume fields with null when their keys are absent. stdno is also written by
	 * fillStudentInfo, which fillUserFromJson runs later, so Student's value wins when both
	 * sections are present.
	 */
	public static void fillResumeInfo(User user, JSONObject json) {
		if (user != null) {
			try {
				user.expcareer = optString(json, "expcareer");

				user.expjob = optString(json, "expjob");

				user.fwplace = optString(json, "fwplace");

				user.profession = optString(json, "profession");
				user.schid = optString(json, "schid");

				user.sdid = optString(json, "sdid");
				user.school = optString(json, "school");

				user.expsalary = optString(json, "expsalary");
				user.curstatus = optString(json, "curstatus");
				user.gradate = optString(json, "gradate");

				user.professions = optString(json,
						"professions");

				user.stdno = optString(json, "stdno");

				user.eindustry = optString(json, "eindustry");

				user.description = optString(json,
						"description");

				user.resumeid = optString(json, "resumeid");

				user.grade = optString(json, "grade");

				user.jobdream = optString(json, "jobdream");

				user.ability = optString(json, "ability");

				user.workexp = optString(json, "workexp");

				user.characters = optString(json, "characters");

				user.exp = optString(json, "exp");

				user.folk = optString(json, "folk");

				user.folkid = optString(json, "folkid");

				user.height = optString(json, "height");

				user.industry = optString(json, "industry");

				user.industrytype = optString(json,
						"industrytype");
				user.company = optString(json, "company");

				user.companyid = optString(json, "companyid");
				user.job = optString(json, "job");

				user.jobtype = optString(json, "jobtype");

				user.schidflg = optString(json, "schidflg");

				user.gradateflg = optString(json, "gradateflg");
				user.professionsflg = optString(json,
						"professionsflg");
				user.professionflg = optString(json,
						"professionflg");
				user.gradeflg = optString(json, "gradeflg");
				// email is replaced only when Reresume holds a non-empty value, so the address
				// from UserBean, which is filled first, is not wiped by a blank one.
				if ((optString(json, "email") != null)
						&& (!optString(json, "email").isEmpty()))
					user.email = optString(json, "email");

				user.nation = optString(json, "nation");

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sets praise to the raw string or null, replacing the "0"-style text fillUserInfo stored; the
	 * pf fields are the same ones updatePfInfo sends.
	 */
	public static void fillUserZone(User user, JSONObject json) {
		if (user != null) {
			try {
				user.zjflg = optString(json, "zjflg");
				user.praise = optString(json, "praise");
				user.accesscnt = optInt(json, "accesscnt");
				user.pfindustrytypes = optString(json, "pfindustrytypes");
				user.pfjobtypes = optString(json, "pfjobtypes");
				user.pflocations = optString(json, "pflocations");
				user.pfschids = optString(json, "pfschids");
				user.pfsfrms = optString(json, "pfsfrms");

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Lazy creation with no locking; the first caller builds the manager.
	 */
	public static UserManager getInstance() {
		if (instance == null) {
			instance = new UserManager();
		}
		return instance;
	}

	/**
	 * A new Teacher is created on each call, so a previous mTeacher is discarded even if this JSON
	 * lacks its keys.
	 */
	public static void fillTeacherInfo(User user, JSONObject json) {
		if (user != null) {
			try {
				user.mTeacher = new User.Teacher();
				user.mTeacher.schid = optString(json, "schid");

				user.mTeacher.sdid = optString(json, "sdid");

				user.mTeacher.department = optString(json,
						"department");

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// Always fills ten slots, padding missing entries with empty ids
	public static void fillRelatedSchools(User user,
			JSONObject json) {
		try {
			if ((user != null)
					&& (json.has("Relatedschs"))) {
				// The existing Vector is reused but cleared first, so a second fill does not
				// append a further ten entries.
				if (user.Relatedschs == null)
					user.Relatedschs = new Vector();
				user.Relatedschs.clear();
				JSONArray schools = json
						.getJSONArray("Relatedschs");
				// The result always holds ten slots: three server entries give their three schids
				// followed by seven "", and entries past the tenth are ignored.
				for (int i = 0; i < 10; i++) {
					String str2;
					if (i < schools.length()) {
						JSONObject school = schools
								.getJSONObject(i);
						// getString throws when an entry has no schid; the outer catch then ends
						// the loop, leaving fewer than ten slots.
						String str1 = school.getString("schid");
						str2 = str1;
					} else {
						str2 = "";
					}

					user.Relatedschs.add(str2);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void fillStudentInfo(User user, JSONObject json) {
		if (user != null) {
			try {
				user.stdno = optString(json, "stdno");

				user.mStudent = new User.Student();
				user.mStudent.schid = optString(json, "schid");

				user.mStudent.sdid = optString(json, "sdid");

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Receives the whole reply and reads "Hr" itself; all nine keys are required, because getInt
	 * and getString throw on a missing one.
	 */
	public static void fillHrInfo(User user, JSONObject json) {
		try {
			if ((user != null) && (json.has("Hr"))) {
				JSONObject hr = json
						.getJSONObject("Hr");
				// mHR is replaced before any key is read, so a failure partway leaves a partly
				// filled HR instead of the old one.
				user.mHR = new User.HR();
				user.mHR.corpid = hr.getInt("corpid");

				user.mHR.uid = hr.getInt("uid");

				user.mHR.identy = hr.getInt("identy");

				user.mHR.id = hr.getInt("id");

				user.mHR.techval = hr.getInt("techval");

				user.mHR.isadmin = hr.getInt("isadmin");

				user.mHR.description = hr
						.getString("description");

				user.mHR.corpname = hr.getString("corpname");

				user.mHR.defaultschid = hr
						.getString("defaultschid");

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only the constructor calls this, so a new manager always begins in the online status.
	 */
	private void initUserStatus() {
		userStatus = new OnlineStatus();
	}

	/**
	 * Fires an IP-info request whose reply goes to AddressCallback, then returns at once with
	 * whatever AppConfig.getAddress gives for the application context; it does not wait for that
	 * request.
	 */
	private String getIpExplain() {

		RequestParams paramsA = new RequestParams();

		paramsA.put("format", "json");

		RequestHelper.sendRequest(AppConfig.URL_IP_INFO, paramsA,
				new AddressCallback(this));
		String address = AppConfig.getAddress(MyApplication.getInstance()
				.getApplicationContext());

		return address;

	}

	/**
	 * uid is written here too, and because fillUserFromJson handles Privacy after UserBean, a
	 * Privacy object without "uid" sets uid to 0 through optInt.
	 */
	public static void fillPrivacyInfo(User user, JSONObject json) {
		if (user != null) {
			try {
				user.uid = optInt(json, "uid");

				user.hintlimit = optString(json, "hintlimit");

				user.privacylevel = optString(json,
						"privacylevel");

				user.whitelist = optString(json, "whitelist");

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Merges each section present in the reply into the existing user, creating one only if none
	 * exists, then looks up the school name for the user's schid and starts a school-info request.
	 * It returns null when there is no schid or when any step throws.
	 */
	String fillUserFromJson(JSONObject json) {
		String selectedSchid;
		String schoolName = null;
		try {
			if (json.has("UserBean")) {
				if (user == null) {
					user = new User();
				}
				fillUserInfo(user, json.getJSONObject("UserBean"));
			}
			if (json.has("Reresume")) {
				if (user == null) {
					user = new User();
				}
				fillResumeInfo(user, json.getJSONObject("Reresume"));
			}
			if (json.has("Userzone")) {
				if (user == null) {
					user = new User();
				}
				fillUserZone(user, json.getJSONObject("Userzone"));
			}

			if (json.has("Techer")) {
				if (user == null) {
					user = new User();
				}
				fillTeacherInfo(user, json.getJSONObject("Techer"));
			}

			if (json.has("Student")) {
				if (user == null) {
					user = new User();
				}
				fillStudentInfo(user, json.getJSONObject("Student"));
			}
			if (json.has("Privacy")) {
				if (user == null) {
					user = new User();
				}
				fillPrivacyInfo(user, json.getJSONObject("Privacy"));

			}
			// Only the first role id is used; an empty array leaves rids and mUserType unchanged.
			if (json.has("rids")) {
				JSONArray ridCollection = json.getJSONArray("rids");
				if (ridCollection.length() > 0) {
					if (user == null) {
						user = new User();
					}
					user.rids = ridCollection.getString(0);
					setUserTypeFromRids(user);

				}
			}
			if (json.has("uid_nobbssubscription")) {
				if (user == null) {
					user = new User();
				}
				setUidNobbssubscription(user,
						json.getJSONArray("uid_nobbssubscription"));
			}

			if (json.has("selfcommunity")) {
				if (user == null) {
					user = new User();
				}
				setSelfcommunity(user, json.getJSONArray("selfcommunity"));
			}

			if (json.has("Relatedschs")) {
				if (user == null) {
					user = new User();
				}
				// The helper receives the whole reply because it reads "Relatedschs" itself; the
				// Hr and SchInfo branches below pass the full json for the same reason.
				fillRelatedSchools(user, json);
			}

			if (json.has("Hr")) {
				if (user == null) {
					user = new User();
				}
				fillHrInfo(user, json);
			}

			if (json.has("SchInfo")) {
				if (user == null) {
					user = new User();
				}
				user.mSchoolInfo = User.SchInfo.createFromJSON(json);
			}

			// If none of the sections were present, user can still be null here; the resulting
			// exception is caught and null is returned.
			selectedSchid = user.getSchid();
			if (selectedSchid != null) {
				schoolName = DictionaryManager.getInstance()
						.getDictionaryByKey("schid").getNameByCode(selectedSchid);
				// The null listener means the school info is fetched only for SchoolInfoCallback's
				// own handling, with no caller to notify.
				findBySchid(selectedSchid, null);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return schoolName;
	}

	/**
	 * Starts a new registration thread whose result goes to a RegisterResultListener bound to this
	 * manager.
	 */
	void refreshUser() {
		register(new RegisterResultListener(this));
	}

	/**
	 * The chat listener is added before login, so messages arriving as soon as the session opens
	 * reach it; the login result goes to HuanxinLoginCallback.
	 */
	final void loginHuanxin() {
		EMClient.getInstance().chatManager().addMessageListener(chatListener);
		EMClient.getInstance().login(hxUsername, hxPassword,
				new HuanxinLoginCallback(this));

	}

	/**
	 * Every call starts a separate thread; nothing here limits concurrent registrations.
	 */
	private void register(IntCallback cb) {
		new RegisterThread(this, cb).start();
	}

	public void updateUserFlag(int anInt, String string, String string1,
			ResultListener l) {
		RequestParams paramsA = new RequestParams();

		paramsA.put("uid", anInt);
		paramsA.put("upflag", string);
		paramsA.put("sid", string1);
		RequestHelper.sendRequest(AppConfig.URL_UPDATE_FLAG, paramsA, l);
	}

	public void updateUserAllInfo(RequestParams paramsA, ResultListener l) {
		RequestHelper.sendRequest("http://api.service.example/updateUserAllInfo",
				paramsA, new ForwardingCallbackA(this, l));
	}

	/**
	 * The image is optional; if the file cannot be opened the error is printed and the request
	 * still goes out without it.
	 */
	public void addWorknotes(RequestParams params, File file,
			ResultListener l) {
		if (file != null) {
			try {
				params.put("image", file);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		RequestHelper.sendRequest("http://api.service.example/addWorknotes", params, l);
	}

	/**
	 * The flag picks which delete endpoint is used; both replies go through ForwardingCallbackD.
	 */
	public void updateDelflgMyshare(RequestParams params,
			boolean isDeleteMyshare, ResultListener l) {
		RequestHelper.sendRequest(
				isDeleteMyshare ? "http://api.service.example/updateDelflgMyshareforMyshare"
						: "http://api.service.example/updateDelflgNewsforMyshare", params,
				new ForwardingCallbackD(this, l));
	}

	/** Forgets the signed-in user, in memory and the one CurrentUser keeps for the next start. */
	public void reset() {
		// After this, the is...User checks return false and getSchid returns null, while methods
		// that read user.uid throw until a user is loaded again.
		user = null;
		colleagueUser = null;
		CurrentUser.getInstance().setUser(null);
	}

	/**
	 * Reads user.uid, so it throws when no user is loaded.
	 */
	void logLoginStart(final ResultListener l) {
		Log.i("TAG", "开始登陆");
		String salt = "YOUR_SIGN_SALT";
		final String signstr = salt + user.uid;


	}

	public void updateDelflgNewsForWorknotes(RequestParams paramsA,
			ResultListener l) {
		RequestHelper.sendRequest(
				"http://api.service.example/updateDelflgNewsforWorknotes", paramsA, l);
	}

	/**
	 * Same optional-image handling as addWorknotes.
	 */
	public void addMyShare(RequestParams params, File file,
			ResultListener l) {
		if (file != null) {
			try {
				params.put("image", file);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		RequestHelper.sendRequest("http://api.service.example/addMyShare", params, l);
	}

	/**
	 * action is sent as its decimal text, for example 3 becomes "3".
	 */
	public void sendEmailAction(String email, int action,
			ResultListener l) {
		RequestParams params = new RequestParams();
		params.add("loginemail", email);
		params.add("action", Integer.toString(action));
		RequestHelper.sendRequest(AppConfig.URL_EMAIL_ACTION, params, l);
	}

	/**
	 * Wraps the caller's listener with the user name in an ImLoginCallback and hands it to
	 * logLoginStart, so a loaded user is required.
	 */
	public void loadRegisterStatus(String userName, ResultListener l) {
		logLoginStart(new ImLoginCallback(this, l, userName));
	}

	public void checkCheckCode(String phone, String code,
			ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("loginphone", phone);
		paramsA.put("usercode", code);
		RequestHelper.sendRequest("http://api.service.example/checkCheckCode",
				paramsA, new PassThroughCallbackFive(this, l));
	}

	/**
	 * The password is hashed with CommonUtils.md5 before sending; the device token comes from
	 * MyApplication.extraInfo, and ossystem uses the same "02" code as login.
	 */
	public void registerByPhone(String phone, String password,
			String checkCode, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("phone", phone);
		paramsA.put("password", CommonUtils.md5(password));
		paramsA.put("checkcode", checkCode);
		paramsA.put("device_tokens", MyApplication.getInstance().extraInfo);
		paramsA.put("ossystem", "02");
		RequestHelper.sendRequest(AppConfig.URL_REGISTER_PHONE, paramsA,
				new DataFetchCallback(this, l));
	}

	/**
	 * faType "01" sends the address and note fields, "02" sends sfrm and sid, and any other value
	 * sends empty parameters; a null faType throws on equals.
	 */
	public void saveFavorite(String uid, String flag,
			String faType, String fuid, String address,
			String noteName, String noteInfo, String sfrm,
			String sid, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		if (faType.equals("01")) {
			paramsA.put("uid", uid);
			paramsA.put("fatype", faType);
			paramsA.put("fuid", fuid);
			paramsA.put("address", address);
			paramsA.put("notename", noteName);
			paramsA.put("noteinfo", noteInfo);
			paramsA.put("flag", flag);
		} else if (faType.equals("02")) {
			paramsA.put("uid", uid);
			paramsA.put("flag", flag);
			paramsA.put("fatype", faType);
			paramsA.put("sfrm", sfrm);
			paramsA.put("sid", sid);
		}
		RequestHelper.sendRequest(AppConfig.URL_FAVORITE, paramsA, l);
	}

	/**
	 * Delegates to the current status object, so the result changes after setUserStatus.
	 */
	public String enterSpace() {
		return userStatus.enterSpace();
	}

	public void findWorknotes(RequestParams paramsA, ResultListener l) {
		RequestHelper.sendRequest("http://api.service.example/findWorknotes",
				paramsA, l);
	}

	public void addNotices(RequestParams params, File file,
			ResultListener l) {
		if (file != null) {
			try {
				params.put("image", file);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		RequestHelper.sendRequest("http://api.service.example/addNotices", params, l);
	}

	/**
	 * sid is sent as an int parameter.
	 */
	public void findShareInfo(String sfrm, int sid,
			ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("sfrm", sfrm);
		paramsA.put("sid", sid);
		RequestHelper.sendRequest(AppConfig.URL_SHARE_INFO, paramsA, l);
	}

	/**
	 * Authenticates with AppConfig.getAuthId, while loadUserWithAuth takes the auth id from
	 * CurrentUser's user.
	 */
	public void loadUserInfo(String uid, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("uid", uid);
		paramsA.put("authId", AppConfig.getAuthId());
		RequestHelper.sendRequest(AppConfig.URL_USER_INFO, paramsA,
				new UserInfoCallback(this, l));
	}

	/**
	 * The password is sent as given, not hashed here, unlike registerByPhone and registerByEmail,
	 * so callers must pass the form the server expects.
	 */
	public void activationUser(String phone, String password,
			ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("loginphone", phone);
		paramsA.put("password", password);
		RequestHelper.sendRequest("http://api.service.example/activationUser",
				paramsA, new DataFetchSucceedCallback(this, l));
	}

	/**
	 * Same parameter set as registerByPhone, with the email under "loginemail", and DataCallback
	 * handling the reply.
	 */
	public void registerByEmail(String email, String password,
			String checkCode, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("loginemail", email);
		paramsA.put("password", CommonUtils.md5(password));
		paramsA.put("checkcode", checkCode);
		paramsA.put("device_tokens", MyApplication.getInstance().extraInfo);
		paramsA.put("ossystem", "02");
		RequestHelper.sendRequest(AppConfig.URL_REGISTER_EMAIL, paramsA,
				new DataCallback(this, l));
	}

	public void applyCorp(String fullName, String corpName,
			String type, String reference, String comSize,
			String city, String contacts, String contactsPhone,
			String contactsEmail, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("fullname", fullName);
		paramsA.put("corpname", corpName);
		paramsA.put("type", type);
		paramsA.put("reference", reference);
		paramsA.put("comsize", comSize);
		paramsA.put("city", city);
		paramsA.put("contacts", contacts);
		paramsA.put("contactsphone", contactsPhone);
		paramsA.put("contactsemail", contactsEmail);
		RequestHelper.sendRequest(AppConfig.URL_APPLY_CORP, paramsA, l);
	}

	/**
	 * Uses the same endpoint as updateDelflgMyshare(params, false) but routes the reply through
	 * ForwardingCallbackB.
	 */
	public void updateDelflgNewsForMyshare(RequestParams paramsA,
			ResultListener l) {
		RequestHelper.sendRequest(
				"http://api.service.example/updateDelflgNewsforMyshare", paramsA,
				new ForwardingCallbackB(this, l));
	}

	/**
	 * The full parameter set, including the attached file, is written to the error log before
	 * sending.
	 */
	public void submitWithImage(RequestParams params, File file,
			ResultListener l) {
		if (file != null) {
			try {
				params.put("image", file);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		Log.e("请求参数", "" + params);
		RequestHelper.sendRequest(AppConfig.URL_SUBMIT_IMAGE, params, l);
	}

	/**
	 * The token is the only parameter; no uid or auth id is added here.
	 */
	public void updateDeviceTokens(String deviceTokens, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.add("device_tokens", deviceTokens);
		RequestHelper.sendRequest(AppConfig.URL_UPDATE_DEVICE_TOKENS, paramsA, l);
	}

	/**
	 * The password is sent unhashed, as in activationUser.
	 */
	public void resetUserPw(String phone, String password,
			ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("loginphone", phone);
		paramsA.put("password", password);
		RequestHelper.sendRequest("http://api.service.example/resetUserPw",
				paramsA, new PassThroughCallback2(this, l));
	}

	/**
	 * Same parameters as registerByPhone, sent to the phone-password endpoint; the password is
	 * hashed here too.
	 */
	public void updatePasswordByPhone(String phone, String password,
			String checkCode, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("phone", phone);
		paramsA.put("password", CommonUtils.md5(password));
		paramsA.put("checkcode", checkCode);
		paramsA.put("device_tokens", MyApplication.getInstance().extraInfo);
		paramsA.put("ossystem", "02");
		RequestHelper.sendRequest(AppConfig.URL_PHONE_PASSWORD, paramsA,
				new DataCallback(this, l));
	}

	public void updateDelflgNewsForNotices(RequestParams paramsA,
			ResultListener l) {
		RequestHelper.sendRequest(
				"http://api.service.example/updateDelflgNewsforNotices", paramsA,
				new ForwardingCallbackC(this, l));
	}

	public void queryAddress(String address, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("address", address);
		RequestHelper.sendRequest(AppConfig.URL_ADDRESS, paramsA,
				new ForwardingCallbackAlt(this, l));
	}

	/**
	 * A single key/value change, with no second pair and no "updateflg".
	 */
	public void updateSingleField(String key, String value,
			ResultListener l) {
		updateUserField(key, value, l, null, null, false);
	}

	public void praiseUser(String hostUid, String praiseUid,
			String pflag, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("hostuid", hostUid);
		paramsA.put("praiseuid", praiseUid);
		paramsA.put("pflag", pflag);
		RequestHelper.sendRequest(AppConfig.URL_PRAISE_USER, paramsA, l);
	}

	/**
	 * Maps each EnterpriseInfo getter to its server key; certific is sent as "testimonials".
	 */
	public void registerCompany(EnterpriseInfo enterprise,
			String certific, ResultListener l) {
		RequestParams paramsA = new RequestParams();

		paramsA.put("companyname", enterprise.getName());

		paramsA.put("companynick", enterprise.getAbbreviation());

		paramsA.put("companytype", enterprise.getType());

		paramsA.put("companysize", enterprise.getScale());

		paramsA.put("testimonials", certific);

		paramsA.put("industrytype", enterprise.getIndustry());

		paramsA.put("loginphone", enterprise.getPhone());

		paramsA.put("email", enterprise.getMail());

		paramsA.put("name", enterprise.getContactName());

		RequestHelper.sendRequest("http://api.service.example/registeredCompany",
				paramsA, new PassThroughCallbackSix(this, l));
	}

	/**
	 * A null status makes enterSpace throw.
	 */
	public void setUserStatus(UserStatusBase userStatus) {
		this.userStatus = userStatus;
	}

	/**
	 * Sets a public field of User by name, converting the text by the field's declared type:
	 * ("uid","42") stores int 42, a float field parses a float, and a String field takes the text
	 * as is. Other types, including boxed Integer, are skipped silently.
	 */
	void setFieldByReflection(Object instance, String fieldName,
			String fieldValue) {
		if (fieldName == null || fieldValue == null) {
			return;
		}
		try {
			Class<User> tmpUserClazz = User.class;
			// getField finds only public fields, so an unknown or non-public name throws and is
			// printed; a parse failure is handled the same way.
			Field field = tmpUserClazz.getField(fieldName);
			Class<?> fieldClazz = field.getType();
			String className = fieldClazz.getName();
			if (className.equalsIgnoreCase("int")) {
				int tmpIntVal = Integer.parseInt(fieldValue);
				field.set(instance, tmpIntVal);
			} else if (className.equalsIgnoreCase("float")) {
				float tmpFloatVal = Float.parseFloat(fieldValue);
				field.set(instance, tmpFloatVal);
			} else if (className.equalsIgnoreCase("java.lang.String")) {
				field.set(instance, fieldValue);
			}

		} catch (Exception reflectionException) {
			reflectionException.printStackTrace();
		}
	}

	public void sendPhoneAction(String phone, int action,
			ResultListener l) {
		RequestParams params = new RequestParams();
		params.add("phone", phone);
		params.add("action", Integer.toString(action));
		RequestHelper.sendRequest(AppConfig.URL_PHONE_ACTION, params, l);
	}

	public void addShareRecord(String sfrm, int sid,
			String flag, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("sfrm", sfrm);
		paramsA.put("sid", sid);
		paramsA.put("flag", flag);
		RequestHelper.sendRequest(AppConfig.URL_SHARE_FLAG, paramsA, l);
	}

	public void sendCheckCode(String phone, ResultListener l) {

		RequestParams paramsA = new RequestParams();

		paramsA.put("loginphone", phone);
		RequestHelper.sendRequest("http://api.service.example/sendCheckCode", paramsA,
				new PassThroughCallbackTwo(this, l));
	}

	/**
	 * Posts through its own AsyncHttpClient rather than RequestHelper, with the reply going to
	 * JsonResponseHandler; errors while setting up the call are printed and swallowed.
	 */
	public void reportSfrm(String sfrm, String sid) {
		try {
			RequestParams paramsA = new RequestParams();
			paramsA.put("authId", AppConfig.getAuthId());
			paramsA.put("sfrm", sfrm);
			paramsA.put("sid", sid);

			AsyncHttpClient clientA = new com.b.a.a.a_2();
			clientA.post(AppConfig.URL_REPORT_SOURCE, paramsA,
					new JsonResponseHandler(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void findUserIdByLoginphone(String phone,
			String findFlag, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("loginphone", phone);
		paramsA.put("findflg", findFlag);
		RequestHelper.sendRequest("http://api.service.example/findUserIdByLoginphone",
				paramsA, new CompanyNickCallback(this, l));

	}

	/**
	 * uid comes from the loaded user, so a user must exist. The second pair is added only when
	 * both key2 and value2 are non-null, and needUpdateSchInfo adds updateflg "00".
	 * ProfileFieldCallback is given the same keys and values.
	 */
	public void updateUserField(String key, String value,
			ResultListener l, String key2, String value2,
			boolean needUpdateSchInfo) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("uid", user.uid + "");
		paramsA.put(key, value);

		if (key2 != null && value2 != null) {
			paramsA.add(key2, value2);
		}

		if (needUpdateSchInfo) {
			paramsA.add("updateflg", "00");
		}
		RequestHelper.sendRequest(AppConfig.URL_UPDATE_USER_FIELD, paramsA,
				new ProfileFieldCallback(this, key, value, key2, value2, l));
	}

	/**
	 * The first argument is sent as "authId" and the second as "userid", to the same endpoint as
	 * updateUserAllInfo.
	 */
	public void updateUserNapic(String userId, String uid,
			String napicUrl, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("authId", userId);
		paramsA.put("napicurl", napicUrl);
		paramsA.put("userid", uid);
		RequestHelper.sendRequest("http://api.service.example/updateUserAllInfo",
				paramsA, new PassThroughCallbackSeven(this, l));
	}

	/**
	 * ctype is both sent and handed to AttentionStateCallback along with the caller's listener.
	 */
	public void updateBackname(String uid, String backname,
			String ctype, String conid, String cflag,
			ResultListener l) {
		RequestParams paramsA = new RequestParams();

		paramsA.put("uid", uid);
		paramsA.put("backname", backname);
		paramsA.put("ctype", ctype);
		paramsA.put("conid", conid);
		paramsA.put("cflag", cflag);

		RequestHelper.sendRequest(AppConfig.URL_UPDATE_CONCERN, paramsA,
				new AttentionStateCallback(this, ctype, l));
	}

	/**
	 * The pf keys match those fillUserZone reads back into the user.
	 */
	public void updatePfInfo(String industryTypes, String jobTypes,
			String locations, String schids, String uid,
			String sfrms, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("authId", AppConfig.getAuthId());
		paramsA.put("uid", uid);
		paramsA.put("pfindustrytypes", industryTypes);
		paramsA.put("pfjobtypes", jobTypes);
		paramsA.put("pflocations", locations);
		paramsA.put("pfschids", schids);
		paramsA.put("pfsfrms", sfrms);

		RequestHelper.sendRequest(AppConfig.URL_UPDATE_PREFERENCES, paramsA, l);
	}

	public void addSchool(String schName, String type,
			String level, String contName, String schPosition,
			String contPhone, String contMail, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("schname", schName);
		paramsA.put("type", type);
		paramsA.put("level", level);

		paramsA.put("contname", contName);
		paramsA.put("schposition", schPosition);
		paramsA.put("contphone", contPhone);
		paramsA.put("contmail", contMail);

		RequestHelper.sendRequest(AppConfig.URL_ADD_SCHOOL, paramsA, l);
	}

	/**
	 * unused1 and unused2 are not sent.
	 */
	public void addSuggestion(String authId, String content,
			String stype, String unused1, String unused2,
			String contInfo, String version, String device,
			ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("content", content);
		paramsA.put("stype", stype);
		paramsA.put("continfo", contInfo);
		paramsA.put("version", version);
		paramsA.put("device", device);
		paramsA.put("authId", authId);

		RequestHelper.sendRequest("http://api.service.example/addSuggestion", paramsA,
				l);
	}

	public void updateMailInfo(String uid, String selfMail,
			String othersMail, String mainBody, String sign,
			String position, String flag, String locationName,
			String fwplaceName, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("uid", uid);

		paramsA.put("selfmail", selfMail);

		paramsA.put("othersmail", othersMail);

		paramsA.put("mainbody", mainBody);

		paramsA.put("sign", sign);

		paramsA.put("position", position);

		paramsA.put("flag", flag);
		paramsA.put("fwplacename", fwplaceName);
		paramsA.put("locationname", locationName);
		RequestHelper.sendRequest(AppConfig.URL_SEND_MAIL, paramsA, l);

	}

	/**
	 * The nipic flag picks both the "picmethod" value and which stored URL is sent as "oldurl", so
	 * a loaded user is required.
	 */
	public void updateUserPic(boolean nipic, File file, ResultListener l)
	{
		RequestParams paramsA = new RequestParams();
		paramsA.put("uid", user.uid);
		paramsA.put("authId", AppConfig.getAuthId());
		paramsA.put("picmethod", nipic ? "nipic" : "napic");
		paramsA.put("oldurl", nipic ? user.nipicurl : user.napicurl);
		if (file != null) {
			try {
				paramsA.put("image", file);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}

		RequestHelper.sendRequest(AppConfig.URL_UPLOAD_USER_PIC, paramsA,
				new PictureUrlCallback(this, nipic, l));
	}

	// One character per flag: "0" when the flag is set, "1" otherwise
	public void updateHiddenFlag(boolean showName, boolean showAge,
			boolean showPhone, boolean showSpace, boolean showHead,
			boolean showSex, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		String hiddenflg = "";

		// With showName true and every other flag false, the string becomes "011111".
		hiddenflg += (showName ? "0" : "1");
		hiddenflg += (showAge ? "0" : "1");
		hiddenflg += (showPhone ? "0" : "1");
		hiddenflg += (showSpace ? "0" : "1");
		hiddenflg += (showHead ? "0" : "1");
		hiddenflg += (showSex ? "0" : "1");
		paramsA.put("uid", Integer.toString(user.uid));
		paramsA.put("hiddenflg", hiddenflg);
		RequestHelper.sendRequest(AppConfig.URL_UPDATE_HIDDEN_FLAG, paramsA, new HiddenFlagCallback(this, hiddenflg, l));
	}

	/**
	 * If any file cannot be opened the error is printed and the request still goes out, possibly
	 * without the files.
	 */
	public void uploadFiles(File[] files, String oldUrls,
			String saveType, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("oldurls", oldUrls);
		paramsA.put("savetype", saveType);
		try {
			paramsA.put("files", files);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		RequestHelper.sendRequest("http://api.service.example/uploadFiles", paramsA,
				new PassThroughCallbackThree(this, l));
	}

	/**
	 * Type 0 also covers any unknown role code; false when no user is loaded.
	 */
	public boolean isNormalUser() {
		return (user != null) && user.mUserType == 0;
	}

	public void updatePraise(RequestParams paramsA, ResultListener l) {
		RequestHelper.sendRequest("http://api.service.example/uppraise", paramsA,
				new ForwardingCallbackE(this, l));
	}

	/**
	 * l may be null, as it is when fillUserFromJson starts this lookup.
	 */
	public void findBySchid(String schid, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("schid", schid);

		RequestHelper.sendRequest(AppConfig.URL_SCHOOL_INFO, paramsA, new SchoolInfoCallback(
				this, l));
	}

	public void updateLidDescription(String lid, String description,
			ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("lid", lid);
		paramsA.put("photodescription", description);
		RequestHelper.sendRequest(AppConfig.URL_PHOTO_DESCRIPTION, paramsA, l);
	}

	public void shieldUser(String hostUid, String shieldUid,
			String sflag, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("hostuid", hostUid);
		paramsA.put("shielduid", shieldUid);
		paramsA.put("sflag", sflag);
		RequestHelper.sendRequest(AppConfig.URL_SHIELD_USER, paramsA, l);
	}

	public boolean isSchoolUser() {
		return user!=null && user.mUserType == 1;
	}

	public void updateAttention(RequestParams paramsA, ResultListener l) {
		RequestHelper.sendRequest("http://api.service.example/upattention", paramsA,
				new ForwardingCallbackF(this, l));
	}

	/**
	 * CurrentUser must already hold a user, or getAuthId throws; uid is also passed to
	 * UserInfoCallback2.
	 */
	public void loadUserWithAuth(String uid, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("uid", uid);
		paramsA.put("authId", CurrentUser.getInstance().getUser().getAuthId());
		RequestHelper.sendRequest(AppConfig.URL_USER_INFO, paramsA,
				new UserInfoCallback2(this, l, uid));
	}

	public void updatePrivacy(String uid, String privacyLevel, String hintLimit, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("uid", uid);
		paramsA.put("privacylevel", privacyLevel);
		paramsA.put("hintlimit", hintLimit);
		RequestHelper.sendRequest(AppConfig.URL_UPDATE_PRIVACY, paramsA, l);
	}

	/**
	 * True for role codes 05, 06 and 07.
	 */
	public boolean isStudentOrSpecial() {
		if (user != null && (user.mUserType == 2 || user.mUserType == 4)) {
			return true;
		}
		return false;
	}

	public void saveOrUpdateVisitors(RequestParams paramsA,
			ResultListener l) {
		RequestHelper.sendRequest("http://api.service.example/saveorupdateVisitors",
				paramsA, new ForwardingCallback(this, l));
	}

	public void putUidParam(String uid, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("uid", uid);
	}

	public void changeSchool(String corpId, String schid,
			String oldSchid, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("corpid", corpId);
		paramsA.put("schid", schid);
		paramsA.put("oldschid", oldSchid);
		RequestHelper.sendRequest(AppConfig.URL_CHANGE_SCHOOL, paramsA, l);
	}

	/**
	 * True only for role code 10.
	 */
	public boolean isHrUser() {
		return user!=null && user.mUserType == 3;
	}

	public void findZoneByUserid(RequestParams paramsA, ResultListener l) {
		RequestHelper.sendRequest("http://api.service.example/findZoneByUserid",
				paramsA, new ForwardingCallbackH(this, l));
	}

	/**
	 * The uid is sent under the "vg" key.
	 */
	public void findVgList(String uid, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("vg", uid);
		paramsA.put("authId", AppConfig.getAuthId());
		RequestHelper.sendRequest(AppConfig.URL_VG, paramsA,
				new UserHomeCallback(this, l));
	}

	/**
	 * True only for role code 09.
	 */
	public boolean isAdminUser() {
		return (user != null) && user.mUserType == 5;
	}

	public void updateCollection(RequestParams paramsA, ResultListener l) {
		RequestHelper.sendRequest("http://api.service.example/upCollection", paramsA,
				new ForwardingCallbackB2(this, l));
	}

	public void findCompanyByName(String fullName, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("fullname", fullName);
		RequestHelper.sendRequest(AppConfig.URL_FIND_CORP, paramsA,
				new UnverifiedFlagCallback(this, l));
	}

	/**
	 * True for infocomflg "00", "01" or "02"; any other value maps to 0 and fails.
	 */
	public boolean isStatusActive() {
		return user!=null && user.mUserStatus != 0;
	}

	public void updateCounts(RequestParams paramsA, ResultListener l) {
		RequestHelper.sendRequest("http://api.service.example/updateCnt", paramsA,
				new CmdMessageCallback(this, l));
	}

	public void updateDefaultSchid(String schid, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.add("defaultschid", schid);
		RequestHelper.sendRequest(AppConfig.URL_DEFAULT_SCHID, paramsA, l);
	}

	/**
	 * True only for infocomflg "01" or "02".
	 */
	public boolean isVerifiedStatus() {
		return user!=null && (user.mUserStatus == 2 || user.mUserStatus == 3);
	}

	public User getUser() {
		return user;
	}

	public void findAllPhotowall(RequestParams paramsA, ResultListener l) {
		RequestHelper.sendRequest("http://api.service.example/findAllPhotowall",
				paramsA, new ForwardingCallbackSecond(this, l));
	}

	/**
	 * Sends the stored password as held by mColleagueUser, without hashing it here, and lets
	 * LoginCallback see the same data object.
	 */
	public void login(ColleagueUserData mColleagueUser, ResultListener l) {
		RequestParams p = new RequestParams();

		p.put("identifier", mColleagueUser.getIdentifier());
		p.put("device", mColleagueUser.getDevice());
		p.put("os", mColleagueUser.getOs());
		p.put("osversion", mColleagueUser.getOsversion());
		p.put("appstorename", mColleagueUser.getAppstorename());
		p.put("appversion", mColleagueUser.getAppversion());
		p.put("ip", mColleagueUser.getIp());
		p.put("ipexplain", mColleagueUser.getIpexplain());
		p.put("gps", mColleagueUser.getGps());
		p.put("gpsexplain", mColleagueUser.getGpsexplain());
		p.put("loginphone", mColleagueUser.getLoginphone());
		p.put("password", mColleagueUser.getPassWord());

		RequestHelper.sendRequest("http://api.service.example/userLogin", p,
				new LoginCallback(this, mColleagueUser, l));
	}

	public void login(String loginName, String password,
			ResultListener l) {
		RequestParams paramsA = new RequestParams();
		boolean aboutFlag = false;
		// Credentials are sent only when both are non-null; otherwise the request carries device
		// details alone, and aboutFlag tells LoginCallback2 which kind it was.
		if (loginName != null && password != null) {
			aboutFlag = true;
		}

		if (aboutFlag) {
			paramsA.put("loginname", loginName);
			paramsA.put("password", CommonUtils.md5(password));
		}
		final MyApplication myApp = MyApplication.getInstance();

		paramsA.put("imei", myApp.deviceId);
		paramsA.put("appstorename", AppConfig.APP_STORE_NAME);
		paramsA.put("dev", AppConfig.DEV);
		paramsA.put("vision", MyApplication.getInstance().getVersionName());
		// getIpExplain fires a separate IP-info request and returns the address already held by
		// AppConfig.
		paramsA.put("ipexplain", getIpExplain());

		paramsA.put("identifier", myApp.deviceId);
		paramsA.put("device", Build.MODEL);
		paramsA.put("osversion", Build.VERSION.RELEASE);
		paramsA.put("os", "02");
		// A null extraInfo is sent as "" for both "cid" and "device_tokens".
		paramsA.put("cid", (myApp.extraInfo == null) ? "" : myApp.extraInfo);
		paramsA.put("device_tokens", (myApp.extraInfo == null) ? "" : myApp.extraInfo);
		paramsA.add("ossystem", "02");
		RequestHelper.sendRequest(AppConfig.URL_LOGIN, paramsA, new LoginCallback2(
				this, l, aboutFlag));

	}

	/**
	 * Sends no parameters; LogoutCallback gets the manager and the caller's listener.
	 */
	public void logout(ResultListener l) {
		RequestParams paramsA = new RequestParams();
		RequestHelper.sendRequest(AppConfig.URL_LOGOUT, paramsA,
				new LogoutCallback(this, l));
	}

	/**
	 * Tries the name from dictionary 0 for the current schid, then user.school, then a fixed
	 * default name; with no user it returns the default at once.
	 */
	public String getSchoolName() {
		if (user == null) {
			return  "北京蔚来科技大学";
		} else {
			String selectedtSchoolName = DictionaryManager.getInstance()
					.getDictionary(0).getNameByCode(getSchid());
			if (selectedtSchoolName == null || selectedtSchoolName.isEmpty()) {
				if (user.school == null || user.school.isEmpty()) {
					return "北京蔚来科技大学";
				} else {
					return user.school;
				}
			}
			return selectedtSchoolName;
		}
	}

	public void addPhotowall(RequestParams paramsA, ResultListener l) {
		RequestHelper.sendRequest("http://api.service.example/addPhotowall", paramsA,
				new ForwardingCallbackC2(this, l));
	}

	/**
	 * Null-safe wrapper over User.getSchid; getSchoolName and fillUserFromJson both depend on it.
	 */
	public String getSchid() {
		return user!=null? user.getSchid() : null;
	}

	public void delPhotowall(RequestParams paramsA, ResultListener l) {
		RequestHelper.sendRequest("http://api.service.example/delPhotowallByPhotowallid",
				paramsA, new ForwardingCallbackD2(this, l));
	}

	public String getSdid() {
		return user!=null? user.getSdid() : null;
	}

	public void updatePhotoDescription(RequestParams paramsA, ResultListener l) {
		RequestHelper.sendRequest("http://api.service.example/updatePhotoDescription", paramsA, new ForwardingCallbackE2(this, l));
	}

	public void findAllComments(RequestParams paramsA, ResultListener l) {
		RequestHelper.sendRequest("http://api.service.example/findAllCommentsByPage", paramsA, new ForwardingCallbackF2(this, l));
	}

	public void addComment(RequestParams paramsA, ResultListener l) {
		RequestHelper.sendRequest("http://api.service.example/addComment", paramsA, new ForwardingCallbackG(this, l));
	}

	public void findAuthList(RequestParams paramsA, ResultListener l) {
		RequestHelper.sendRequest(AppConfig.URL_AUTH_LIST, paramsA, l);
	}

	public void addNewMessage(RequestParams paramsA, ResultListener l) {
		RequestHelper.sendRequest("http://api.service.example/addNewMessage",paramsA, new PassThroughCallbackFour(this, l));
	}

	public void findMessageboardList(RequestParams paramsA, ResultListener l) {
		RequestHelper.sendRequest("http://api.service.example/findMessageboardList", paramsA, new PassThroughCallback(this, l));
	}


}
