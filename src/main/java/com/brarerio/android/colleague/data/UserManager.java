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

@SuppressWarnings("unchecked")
public class UserManager {
	private static UserManager instance;

	UserStatusBase userStatus;

	String hxUsername;

	String hxPassword;

	/** Caches each chat sender's nick and head and tells the screens; made here, on the main thread. */
	private final ChatMessageListener chatListener = new ChatMessageListener();

	ColleagueUser colleagueUser;

	User user;

	public static int optInt(JSONObject object, String key) {
		int i = 0;
		if (object.has(key)) {
			try {
				String str = object.getString(key);
				if (str != null && str.length() > 0)
					i = object.getInt(key);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}
		return i;
	}

	public static void clearSavedObject(Context paramContext,
			String paramString) {
		SharedPreferences localSharedPreferences = paramContext
				.getSharedPreferences("saveObject", 0);
		SharedPreferences.Editor localEditor = localSharedPreferences.edit();
		localEditor.putString(paramString, null);
		localEditor.commit();
		return;
	}

	// Maps the first role id to the user type checked by the is...User() methods
	public static void setUserTypeFromRids(User paramUser) {
		if (paramUser != null && paramUser.rids != null) {
			if (paramUser.rids.length() == 0)
				return;
			if (paramUser.rids.equalsIgnoreCase("08"))
				paramUser.mUserType = 1;
			else if (paramUser.rids.equalsIgnoreCase("05")
					|| paramUser.rids.equalsIgnoreCase("06"))
				paramUser.mUserType = 2;
			else if (paramUser.rids.equalsIgnoreCase("07"))
				paramUser.mUserType = 4;
			else if (paramUser.rids.equalsIgnoreCase("10"))
				paramUser.mUserType = 3;
			else if (paramUser.rids.equalsIgnoreCase("09")) {
				paramUser.mUserType = 5;
			} else {
				paramUser.mUserType = 0;
			}

		}
	}

	private UserManager() {

		initUserStatus();
	}

	public static void setSelfcommunity(User paramUser, JSONArray paramJSONArray) {
		if (paramUser != null) {
			paramUser.selfcommunity = new Vector();
			for (int i = 0; i < paramJSONArray.length(); i++)
				try {
					paramUser.selfcommunity.add(paramJSONArray.getString(i));
				} catch (Exception localException) {
					localException.printStackTrace();
				}
		}
	}

	public static void fillUserInfo(User paramUser, JSONObject paramJSONObject) {
		if (paramUser != null) {
			try {
				paramUser.uid = optInt(paramJSONObject, "uid");
				paramUser.loginname = optString(paramJSONObject, "loginname");
				paramUser.rid = optString(paramJSONObject, "rid");

				paramUser.birthday = optString(paramJSONObject, "birthday");

				paramUser.phone = optString(paramJSONObject, "phone");

				paramUser.contphone = optString(paramJSONObject, "contphone");

				paramUser.sex = optString(paramJSONObject, "sex");

				paramUser.concernscnt = optInt(paramJSONObject, "concernscnt");

				paramUser.delflg = optInt(paramJSONObject, "delflg");

				paramUser.sharecnt = optInt(paramJSONObject, "sharecnt");

				paramUser.location = optString(paramJSONObject, "location");

				paramUser.locationname = optString(paramJSONObject,
						"locationname");
				paramUser.nipicsurl = optString(paramJSONObject, "nipicsurl");

				paramUser.nipicurl = optString(paramJSONObject, "nipicurl");

				paramUser.napicsurl = optString(paramJSONObject, "napicsurl");

				paramUser.napicurl = optString(paramJSONObject, "napicurl");

				paramUser.marsta = optString(paramJSONObject, "marsta");

				paramUser.orgid = optString(paramJSONObject, "orgid");

				paramUser.weixin = optString(paramJSONObject, "weixin");

				paramUser.bbslev = optString(paramJSONObject, "bbslev");

				paramUser.name = optString(paramJSONObject, "name");

				paramUser.funscnt = optInt(paramJSONObject, "funscnt");
				paramUser.oseaexp = optString(paramJSONObject, "oseaexp");
				paramUser.logincnt = optInt(paramJSONObject, "logincnt");
				paramUser.qq = optString(paramJSONObject, "qq");
				paramUser.hometown = optString(paramJSONObject, "hometown");
				paramUser.poliout = optString(paramJSONObject, "poliout");
				paramUser.status = optString(paramJSONObject, "status");
				paramUser.nick = optString(paramJSONObject, "nick");
				paramUser.friendscnt = optInt(paramJSONObject, "friendscnt");
				paramUser.weibo = optString(paramJSONObject, "weibo");
				paramUser.infocomflg = optString(paramJSONObject, "infocomflg");
				paramUser.nationality = optString(paramJSONObject,
						"nationality");
				paramUser.email = optString(paramJSONObject, "email");
				paramUser.hiddenflg = optString(paramJSONObject, "hiddenflg");
				paramUser.praise = new StringBuilder(String.valueOf(optInt(
						paramJSONObject, "praise"))).toString();
				paramUser.backname = optString(paramJSONObject, "backname");
				paramUser.noteinfo = optString(paramJSONObject, "noteinfo");
				if (paramUser.infocomflg != null) {
					if (paramUser.infocomflg.equalsIgnoreCase("00"))
						paramUser.mUserStatus = 1;
					else if (paramUser.infocomflg.equalsIgnoreCase("01"))
						paramUser.mUserStatus = 2;
					else if (paramUser.infocomflg.equalsIgnoreCase("02")) {
						paramUser.mUserStatus = 3;
					} else {
						paramUser.mUserStatus = 0;
					}

				}

			} catch (Exception localException) {
				localException.printStackTrace();
			}
		}
	}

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

	public static void setUidNobbssubscription(User paramUser,
			JSONArray paramJSONArray) {
		if (paramUser != null) {
			paramUser.uid_nobbssubscription = new Vector();
			for (int i = 0; i < paramJSONArray.length(); i++)
				try {
					paramUser.uid_nobbssubscription.add(paramJSONArray
							.getString(i));
				} catch (JSONException localJSONException) {
					localJSONException.printStackTrace();
				}
		}
	}

	public static void fillResumeInfo(User paramUser, JSONObject paramJSONObject) {
		if (paramUser != null) {
			try {
				paramUser.expcareer = optString(paramJSONObject, "expcareer");

				paramUser.expjob = optString(paramJSONObject, "expjob");

				paramUser.fwplace = optString(paramJSONObject, "fwplace");

				paramUser.profession = optString(paramJSONObject, "profession");
				paramUser.schid = optString(paramJSONObject, "schid");

				paramUser.sdid = optString(paramJSONObject, "sdid");
				paramUser.school = optString(paramJSONObject, "school");

				paramUser.expsalary = optString(paramJSONObject, "expsalary");
				paramUser.curstatus = optString(paramJSONObject, "curstatus");
				paramUser.gradate = optString(paramJSONObject, "gradate");

				paramUser.professions = optString(paramJSONObject,
						"professions");

				paramUser.stdno = optString(paramJSONObject, "stdno");

				paramUser.eindustry = optString(paramJSONObject, "eindustry");

				paramUser.description = optString(paramJSONObject,
						"description");

				paramUser.resumeid = optString(paramJSONObject, "resumeid");

				paramUser.grade = optString(paramJSONObject, "grade");

				paramUser.jobdream = optString(paramJSONObject, "jobdream");

				paramUser.ability = optString(paramJSONObject, "ability");

				paramUser.workexp = optString(paramJSONObject, "workexp");

				paramUser.characters = optString(paramJSONObject, "characters");

				paramUser.exp = optString(paramJSONObject, "exp");

				paramUser.folk = optString(paramJSONObject, "folk");

				paramUser.folkid = optString(paramJSONObject, "folkid");

				paramUser.height = optString(paramJSONObject, "height");

				paramUser.industry = optString(paramJSONObject, "industry");

				paramUser.industrytype = optString(paramJSONObject,
						"industrytype");
				paramUser.company = optString(paramJSONObject, "company");

				paramUser.companyid = optString(paramJSONObject, "companyid");
				paramUser.job = optString(paramJSONObject, "job");

				paramUser.jobtype = optString(paramJSONObject, "jobtype");

				paramUser.schidflg = optString(paramJSONObject, "schidflg");

				paramUser.gradateflg = optString(paramJSONObject, "gradateflg");
				paramUser.professionsflg = optString(paramJSONObject,
						"professionsflg");
				paramUser.professionflg = optString(paramJSONObject,
						"professionflg");
				paramUser.gradeflg = optString(paramJSONObject, "gradeflg");
				if ((optString(paramJSONObject, "email") != null)
						&& (!optString(paramJSONObject, "email").isEmpty()))
					paramUser.email = optString(paramJSONObject, "email");

				paramUser.nation = optString(paramJSONObject, "nation");

			} catch (Exception localException) {
				localException.printStackTrace();
			}
		}
	}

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

	public static UserManager getInstance() {
		if (instance == null) {
			instance = new UserManager();
		}
		return instance;
	}

	public static void fillTeacherInfo(User paramUser, JSONObject paramJSONObject) {
		if (paramUser != null) {
			try {
				paramUser.mTeacher = new User.Teacher();
				paramUser.mTeacher.schid = optString(paramJSONObject, "schid");

				paramUser.mTeacher.sdid = optString(paramJSONObject, "sdid");

				paramUser.mTeacher.department = optString(paramJSONObject,
						"department");

			} catch (Exception localException) {
				localException.printStackTrace();
			}
		}
	}

	// Always fills ten slots, padding missing entries with empty ids
	public static void fillRelatedSchools(User paramUser,
			JSONObject paramJSONObject) {
		try {
			if ((paramUser != null)
					&& (paramJSONObject.has("Relatedschs"))) {
				if (paramUser.Relatedschs == null)
					paramUser.Relatedschs = new Vector();
				paramUser.Relatedschs.clear();
				JSONArray localJSONArray = paramJSONObject
						.getJSONArray("Relatedschs");
				for (int i = 0; i < 10; i++) {
					String str2;
					if (i < localJSONArray.length()) {
						JSONObject localJSONObject = localJSONArray
								.getJSONObject(i);
						String str1 = localJSONObject.getString("schid");
						str2 = str1;
					} else {
						str2 = "";
					}

					paramUser.Relatedschs.add(str2);
				}
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	public static void fillStudentInfo(User paramUser, JSONObject paramJSONObject) {
		if (paramUser != null) {
			try {
				paramUser.stdno = optString(paramJSONObject, "stdno");

				paramUser.mStudent = new User.Student();
				paramUser.mStudent.schid = optString(paramJSONObject, "schid");

				paramUser.mStudent.sdid = optString(paramJSONObject, "sdid");

			} catch (Exception localException) {
				localException.printStackTrace();
			}
		}
	}

	public static void fillHrInfo(User paramUser, JSONObject paramJSONObject) {
		try {
			if ((paramUser != null) && (paramJSONObject.has("Hr"))) {
				JSONObject localJSONObject = paramJSONObject
						.getJSONObject("Hr");
				paramUser.mHR = new User.HR();
				paramUser.mHR.corpid = localJSONObject.getInt("corpid");

				paramUser.mHR.uid = localJSONObject.getInt("uid");

				paramUser.mHR.identy = localJSONObject.getInt("identy");

				paramUser.mHR.id = localJSONObject.getInt("id");

				paramUser.mHR.techval = localJSONObject.getInt("techval");

				paramUser.mHR.isadmin = localJSONObject.getInt("isadmin");

				paramUser.mHR.description = localJSONObject
						.getString("description");

				paramUser.mHR.corpname = localJSONObject.getString("corpname");

				paramUser.mHR.defaultschid = localJSONObject
						.getString("defaultschid");

			}

		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	private void initUserStatus() {
		userStatus = new OnlineStatus();
	}

	private String getIpExplain() {

		RequestParams paramsA = new RequestParams();

		paramsA.put("format", "json");

		RequestHelper.sendRequest(AppConfig.URL_IP_INFO, paramsA,
				new AddressCallback(this));
		String address = AppConfig.getAddress(MyApplication.getInstance()
				.getApplicationContext());

		return address;

	}

	public static void fillPrivacyInfo(User paramUser, JSONObject paramJSONObject) {
		if (paramUser != null) {
			try {
				paramUser.uid = optInt(paramJSONObject, "uid");

				paramUser.hintlimit = optString(paramJSONObject, "hintlimit");

				paramUser.privacylevel = optString(paramJSONObject,
						"privacylevel");

				paramUser.whitelist = optString(paramJSONObject, "whitelist");

			} catch (Exception localException) {
				localException.printStackTrace();
			}
		}
	}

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

			selectedSchid = user.getSchid();
			if (selectedSchid != null) {
				schoolName = DictionaryManager.getInstance()
						.getDictionaryByKey("schid").getNameByCode(selectedSchid);
				findBySchid(selectedSchid, null);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return schoolName;
	}

	void refreshUser() {
		register(new RegisterResultListener(this));
	}

	final void loginHuanxin() {
		EMClient.getInstance().chatManager().addMessageListener(chatListener);
		EMClient.getInstance().login(hxUsername, hxPassword,
				new HuanxinLoginCallback(this));

	}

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

	public void updateDelflgMyshare(RequestParams params,
			boolean isDeleteMyshare, ResultListener l) {
		RequestHelper.sendRequest(
				isDeleteMyshare ? "http://api.service.example/updateDelflgMyshareforMyshare"
						: "http://api.service.example/updateDelflgNewsforMyshare", params,
				new ForwardingCallbackD(this, l));
	}

	/** Forgets the signed-in user, in memory and the one CurrentUser keeps for the next start. */
	public void reset() {
		user = null;
		colleagueUser = null;
		CurrentUser.getInstance().setUser(null);
	}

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

	public void sendEmailAction(String paramString, int paramInt,
			ResultListener l) {
		RequestParams params = new RequestParams();
		params.add("loginemail", paramString);
		params.add("action", Integer.toString(paramInt));
		RequestHelper.sendRequest(AppConfig.URL_EMAIL_ACTION, params, l);
	}

	public void loadRegisterStatus(String paramString, ResultListener l) {
		logLoginStart(new ImLoginCallback(this, l, paramString));
	}

	public void checkCheckCode(String paramString1, String paramString2,
			ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("loginphone", paramString1);
		paramsA.put("usercode", paramString2);
		RequestHelper.sendRequest("http://api.service.example/checkCheckCode",
				paramsA, new PassThroughCallbackFive(this, l));
	}

	public void registerByPhone(String paramString1, String paramString2,
			String paramString3, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("phone", paramString1);
		paramsA.put("password", CommonUtils.md5(paramString2));
		paramsA.put("checkcode", paramString3);
		paramsA.put("device_tokens", MyApplication.getInstance().extraInfo);
		paramsA.put("ossystem", "02");
		RequestHelper.sendRequest(AppConfig.URL_REGISTER_PHONE, paramsA,
				new DataFetchCallback(this, l));
	}

	public void saveFavorite(String paramString1, String paramString2,
			String paramString3, String paramString4, String paramString5,
			String paramString6, String paramString7, String paramString8,
			String paramString9, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		if (paramString3.equals("01")) {
			paramsA.put("uid", paramString1);
			paramsA.put("fatype", paramString3);
			paramsA.put("fuid", paramString4);
			paramsA.put("address", paramString5);
			paramsA.put("notename", paramString6);
			paramsA.put("noteinfo", paramString7);
			paramsA.put("flag", paramString2);
		} else if (paramString3.equals("02")) {
			paramsA.put("uid", paramString1);
			paramsA.put("flag", paramString2);
			paramsA.put("fatype", paramString3);
			paramsA.put("sfrm", paramString8);
			paramsA.put("sid", paramString9);
		}
		RequestHelper.sendRequest(AppConfig.URL_FAVORITE, paramsA, l);
	}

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

	public void findShareInfo(String paramString, int paramInt,
			ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("sfrm", paramString);
		paramsA.put("sid", paramInt);
		RequestHelper.sendRequest(AppConfig.URL_SHARE_INFO, paramsA, l);
	}

	public void loadUserInfo(String uid, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("uid", uid);
		paramsA.put("authId", AppConfig.getAuthId());
		RequestHelper.sendRequest(AppConfig.URL_USER_INFO, paramsA,
				new UserInfoCallback(this, l));
	}

	public void activationUser(String paramString1, String paramString2,
			ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("loginphone", paramString1);
		paramsA.put("password", paramString2);
		RequestHelper.sendRequest("http://api.service.example/activationUser",
				paramsA, new DataFetchSucceedCallback(this, l));
	}

	public void registerByEmail(String paramString1, String paramString2,
			String paramString3, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("loginemail", paramString1);
		paramsA.put("password", CommonUtils.md5(paramString2));
		paramsA.put("checkcode", paramString3);
		paramsA.put("device_tokens", MyApplication.getInstance().extraInfo);
		paramsA.put("ossystem", "02");
		RequestHelper.sendRequest(AppConfig.URL_REGISTER_EMAIL, paramsA,
				new DataCallback(this, l));
	}

	public void applyCorp(String paramString1, String paramString2,
			String paramString3, String paramString4, String paramString5,
			String paramString6, String paramString7, String paramString8,
			String paramString9, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("fullname", paramString1);
		paramsA.put("corpname", paramString2);
		paramsA.put("type", paramString3);
		paramsA.put("reference", paramString4);
		paramsA.put("comsize", paramString5);
		paramsA.put("city", paramString6);
		paramsA.put("contacts", paramString7);
		paramsA.put("contactsphone", paramString8);
		paramsA.put("contactsemail", paramString9);
		RequestHelper.sendRequest(AppConfig.URL_APPLY_CORP, paramsA, l);
	}

	public void updateDelflgNewsForMyshare(RequestParams paramsA,
			ResultListener l) {
		RequestHelper.sendRequest(
				"http://api.service.example/updateDelflgNewsforMyshare", paramsA,
				new ForwardingCallbackB(this, l));
	}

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

	public void updateDeviceTokens(String paramString, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.add("device_tokens", paramString);
		RequestHelper.sendRequest(AppConfig.URL_UPDATE_DEVICE_TOKENS, paramsA, l);
	}

	public void resetUserPw(String paramString1, String paramString2,
			ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("loginphone", paramString1);
		paramsA.put("password", paramString2);
		RequestHelper.sendRequest("http://api.service.example/resetUserPw",
				paramsA, new PassThroughCallback2(this, l));
	}

	public void updatePasswordByPhone(String paramString1, String paramString2,
			String paramString3, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("phone", paramString1);
		paramsA.put("password", CommonUtils.md5(paramString2));
		paramsA.put("checkcode", paramString3);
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

	public void queryAddress(String paramString, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("address", paramString);
		RequestHelper.sendRequest(AppConfig.URL_ADDRESS, paramsA,
				new ForwardingCallbackAlt(this, l));
	}

	public void updateSingleField(String paramString1, String paramString2,
			ResultListener l) {
		updateUserField(paramString1, paramString2, l, null, null, false);
	}

	public void praiseUser(String paramString1, String paramString2,
			String paramString3, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("hostuid", paramString1);
		paramsA.put("praiseuid", paramString2);
		paramsA.put("pflag", paramString3);
		RequestHelper.sendRequest(AppConfig.URL_PRAISE_USER, paramsA, l);
	}

	public void registerCompany(EnterpriseInfo paramEnterpriseInfo,
			String certific, ResultListener l) {
		RequestParams paramsA = new RequestParams();

		paramsA.put("companyname", paramEnterpriseInfo.getName());

		paramsA.put("companynick", paramEnterpriseInfo.getAbbreviation());

		paramsA.put("companytype", paramEnterpriseInfo.getType());

		paramsA.put("companysize", paramEnterpriseInfo.getScale());

		paramsA.put("testimonials", certific);

		paramsA.put("industrytype", paramEnterpriseInfo.getIndustry());

		paramsA.put("loginphone", paramEnterpriseInfo.getPhone());

		paramsA.put("email", paramEnterpriseInfo.getMail());

		paramsA.put("name", paramEnterpriseInfo.getContactName());

		RequestHelper.sendRequest("http://api.service.example/registeredCompany",
				paramsA, new PassThroughCallbackSix(this, l));
	}

	public void setUserStatus(UserStatusBase userStatus) {
		this.userStatus = userStatus;
	}

	void setFieldByReflection(Object instance, String fieldName,
			String fieldValue) {
		if (fieldName == null || fieldValue == null) {
			return;
		}
		try {
			Class<User> tmpUserClazz = User.class;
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

	public void sendPhoneAction(String paramString, int paramInt,
			ResultListener l) {
		RequestParams params = new RequestParams();
		params.add("phone", paramString);
		params.add("action", Integer.toString(paramInt));
		RequestHelper.sendRequest(AppConfig.URL_PHONE_ACTION, params, l);
	}

	public void addShareRecord(String paramString1, int paramInt,
			String paramString2, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("sfrm", paramString1);
		paramsA.put("sid", paramInt);
		paramsA.put("flag", paramString2);
		RequestHelper.sendRequest(AppConfig.URL_SHARE_FLAG, paramsA, l);
	}

	public void sendCheckCode(String paramString, ResultListener l) {

		RequestParams paramsA = new RequestParams();

		paramsA.put("loginphone", paramString);
		RequestHelper.sendRequest("http://api.service.example/sendCheckCode", paramsA,
				new PassThroughCallbackTwo(this, l));
	}

	public void reportSfrm(String paramString1, String paramString2) {
		try {
			RequestParams paramsA = new RequestParams();
			paramsA.put("authId", AppConfig.getAuthId());
			paramsA.put("sfrm", paramString1);
			paramsA.put("sid", paramString2);

			AsyncHttpClient clientA = new com.b.a.a.a_2();
			clientA.post(AppConfig.URL_REPORT_SOURCE, paramsA,
					new JsonResponseHandler(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void findUserIdByLoginphone(String paramString1,
			String paramString2, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("loginphone", paramString1);
		paramsA.put("findflg", paramString2);
		RequestHelper.sendRequest("http://api.service.example/findUserIdByLoginphone",
				paramsA, new CompanyNickCallback(this, l));

	}

	public void updateUserField(String paramString1, String paramString2,
			ResultListener l, String paramString3, String paramString4,
			boolean needUpdateSchInfo) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("uid", user.uid + "");
		paramsA.put(paramString1, paramString2);

		if (paramString3 != null && paramString4 != null) {
			paramsA.add(paramString3, paramString4);
		}

		if (needUpdateSchInfo) {
			paramsA.add("updateflg", "00");
		}
		RequestHelper.sendRequest(AppConfig.URL_UPDATE_USER_FIELD, paramsA,
				new ProfileFieldCallback(this, paramString1, paramString2, paramString3, paramString4, l));
	}

	public void updateUserNapic(String userId, String paramString2,
			String paramString3, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("authId", userId);
		paramsA.put("napicurl", paramString3);
		paramsA.put("userid", paramString2);
		RequestHelper.sendRequest("http://api.service.example/updateUserAllInfo",
				paramsA, new PassThroughCallbackSeven(this, l));
	}

	public void updateBackname(String paramString1, String paramString2,
			String paramString3, String paramString4, String paramString5,
			ResultListener l) {
		RequestParams paramsA = new RequestParams();

		paramsA.put("uid", paramString1);
		paramsA.put("backname", paramString2);
		paramsA.put("ctype", paramString3);
		paramsA.put("conid", paramString4);
		paramsA.put("cflag", paramString5);

		RequestHelper.sendRequest(AppConfig.URL_UPDATE_CONCERN, paramsA,
				new AttentionStateCallback(this, paramString3, l));
	}

	public void updatePfInfo(String paramString1, String paramString2,
			String paramString3, String paramString4, String paramString5,
			String paramString6, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("authId", AppConfig.getAuthId());
		paramsA.put("uid", paramString5);
		paramsA.put("pfindustrytypes", paramString1);
		paramsA.put("pfjobtypes", paramString2);
		paramsA.put("pflocations", paramString3);
		paramsA.put("pfschids", paramString4);
		paramsA.put("pfsfrms", paramString6);

		RequestHelper.sendRequest(AppConfig.URL_UPDATE_PREFERENCES, paramsA, l);
	}

	public void addSchool(String paramString1, String paramString2,
			String paramString3, String paramString4, String paramString5,
			String paramString6, String paramString7, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("schname", paramString1);
		paramsA.put("type", paramString2);
		paramsA.put("level", paramString3);

		paramsA.put("contname", paramString4);
		paramsA.put("schposition", paramString5);
		paramsA.put("contphone", paramString6);
		paramsA.put("contmail", paramString7);

		RequestHelper.sendRequest(AppConfig.URL_ADD_SCHOOL, paramsA, l);
	}

	public void addSuggestion(String authId, String paramString1,
			String paramString2, String paramString3, String paramString4,
			String paramString5, String paramString6, String paramString7,
			ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("content", paramString1);
		paramsA.put("stype", paramString2);
		paramsA.put("continfo", paramString5);
		paramsA.put("version", paramString6);
		paramsA.put("device", paramString7);
		paramsA.put("authId", authId);

		RequestHelper.sendRequest("http://api.service.example/addSuggestion", paramsA,
				l);
	}

	public void updateMailInfo(String paramString1, String paramString2,
			String paramString3, String paramString4, String paramString5,
			String paramString6, String paramString7, String paramString8,
			String paramString9, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("uid", paramString1);

		paramsA.put("selfmail", paramString2);

		paramsA.put("othersmail", paramString3);

		paramsA.put("mainbody", paramString4);

		paramsA.put("sign", paramString5);

		paramsA.put("position", paramString6);

		paramsA.put("flag", paramString7);
		paramsA.put("fwplacename", paramString9);
		paramsA.put("locationname", paramString8);
		RequestHelper.sendRequest(AppConfig.URL_SEND_MAIL, paramsA, l);

	}

	public void updateUserPic(boolean nipic, File paramFile, ResultListener l)
	{
		RequestParams paramsA = new RequestParams();
		paramsA.put("uid", user.uid);
		paramsA.put("authId", AppConfig.getAuthId());
		paramsA.put("picmethod", nipic ? "nipic" : "napic");
		paramsA.put("oldurl", nipic ? user.nipicurl : user.napicurl);
		if (paramFile != null) {
			try {
				paramsA.put("image", paramFile);
			} catch (FileNotFoundException localFileNotFoundException) {
				localFileNotFoundException.printStackTrace();
			}
		}

		RequestHelper.sendRequest(AppConfig.URL_UPLOAD_USER_PIC, paramsA,
				new PictureUrlCallback(this, nipic, l));
	}

	// One character per flag: "0" when the flag is set, "1" otherwise
	public void updateHiddenFlag(boolean paramBoolean1, boolean paramBoolean2,
			boolean paramBoolean3, boolean paramBoolean4, boolean paramBoolean5,
			boolean paramBoolean6, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		String hiddenflg = "";

		hiddenflg += (paramBoolean1 ? "0" : "1");
		hiddenflg += (paramBoolean2 ? "0" : "1");
		hiddenflg += (paramBoolean3 ? "0" : "1");
		hiddenflg += (paramBoolean4 ? "0" : "1");
		hiddenflg += (paramBoolean5 ? "0" : "1");
		hiddenflg += (paramBoolean6 ? "0" : "1");
		paramsA.put("uid", Integer.toString(user.uid));
		paramsA.put("hiddenflg", hiddenflg);
		RequestHelper.sendRequest(AppConfig.URL_UPDATE_HIDDEN_FLAG, paramsA, new HiddenFlagCallback(this, hiddenflg, l));
	}

	public void uploadFiles(File[] paramArrayOfFile, String paramString1,
			String paramString2, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("oldurls", paramString1);
		paramsA.put("savetype", paramString2);
		try {
			paramsA.put("files", paramArrayOfFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		RequestHelper.sendRequest("http://api.service.example/uploadFiles", paramsA,
				new PassThroughCallbackThree(this, l));
	}

	public boolean isNormalUser() {
		return (user != null) && user.mUserType == 0;
	}

	public void updatePraise(RequestParams paramsA, ResultListener l) {
		RequestHelper.sendRequest("http://api.service.example/uppraise", paramsA,
				new ForwardingCallbackE(this, l));
	}

	public void findBySchid(String schid, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("schid", schid);

		RequestHelper.sendRequest(AppConfig.URL_SCHOOL_INFO, paramsA, new SchoolInfoCallback(
				this, l));
	}

	public void updateLidDescription(String paramString1, String paramString2,
			ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("lid", paramString1);
		paramsA.put("photodescription", paramString2);
		RequestHelper.sendRequest(AppConfig.URL_PHOTO_DESCRIPTION, paramsA, l);
	}

	public void shieldUser(String paramString1, String paramString2,
			String paramString3, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("hostuid", paramString1);
		paramsA.put("shielduid", paramString2);
		paramsA.put("sflag", paramString3);
		RequestHelper.sendRequest(AppConfig.URL_SHIELD_USER, paramsA, l);
	}

	public boolean isSchoolUser() {
		return user!=null && user.mUserType == 1;
	}

	public void updateAttention(RequestParams paramsA, ResultListener l) {
		RequestHelper.sendRequest("http://api.service.example/upattention", paramsA,
				new ForwardingCallbackF(this, l));
	}

	public void loadUserWithAuth(String uid, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("uid", uid);
		paramsA.put("authId", CurrentUser.getInstance().getUser().getAuthId());
		RequestHelper.sendRequest(AppConfig.URL_USER_INFO, paramsA,
				new UserInfoCallback2(this, l, uid));
	}

	public void updatePrivacy(String uid, String paramString2, String paramString3, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("uid", uid);
		paramsA.put("privacylevel", paramString2);
		paramsA.put("hintlimit", paramString3);
		RequestHelper.sendRequest(AppConfig.URL_UPDATE_PRIVACY, paramsA, l);
	}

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

	public void changeSchool(String paramString1, String paramString2,
			String paramString3, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("corpid", paramString1);
		paramsA.put("schid", paramString2);
		paramsA.put("oldschid", paramString3);
		RequestHelper.sendRequest(AppConfig.URL_CHANGE_SCHOOL, paramsA, l);
	}

	public boolean isHrUser() {
		return user!=null && user.mUserType == 3;
	}

	public void findZoneByUserid(RequestParams paramsA, ResultListener l) {
		RequestHelper.sendRequest("http://api.service.example/findZoneByUserid",
				paramsA, new ForwardingCallbackH(this, l));
	}

	public void findVgList(String uid, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("vg", uid);
		paramsA.put("authId", AppConfig.getAuthId());
		RequestHelper.sendRequest(AppConfig.URL_VG, paramsA,
				new UserHomeCallback(this, l));
	}

	public boolean isAdminUser() {
		return (user != null) && user.mUserType == 5;
	}

	public void updateCollection(RequestParams paramsA, ResultListener l) {
		RequestHelper.sendRequest("http://api.service.example/upCollection", paramsA,
				new ForwardingCallbackB2(this, l));
	}

	public void findCompanyByName(String paramString, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.put("fullname", paramString);
		RequestHelper.sendRequest(AppConfig.URL_FIND_CORP, paramsA,
				new UnverifiedFlagCallback(this, l));
	}

	public boolean isStatusActive() {
		return user!=null && user.mUserStatus != 0;
	}

	public void updateCounts(RequestParams paramsA, ResultListener l) {
		RequestHelper.sendRequest("http://api.service.example/updateCnt", paramsA,
				new CmdMessageCallback(this, l));
	}

	public void updateDefaultSchid(String paramString, ResultListener l) {
		RequestParams paramsA = new RequestParams();
		paramsA.add("defaultschid", paramString);
		RequestHelper.sendRequest(AppConfig.URL_DEFAULT_SCHID, paramsA, l);
	}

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

	public void login(String paramString1, String paramString2,
			ResultListener paramResultListener) {
		RequestParams paramsA = new RequestParams();
		boolean aboutFlag = false;
		if (paramString1 != null && paramString2 != null) {
			aboutFlag = true;
		}

		if (aboutFlag) {
			paramsA.put("loginname", paramString1);
			paramsA.put("password", CommonUtils.md5(paramString2));
		}
		final MyApplication myApp = MyApplication.getInstance();

		paramsA.put("imei", myApp.deviceId);
		paramsA.put("appstorename", AppConfig.APP_STORE_NAME);
		paramsA.put("dev", AppConfig.DEV);
		paramsA.put("vision", MyApplication.getInstance().getVersionName());
		paramsA.put("ipexplain", getIpExplain());

		paramsA.put("identifier", myApp.deviceId);
		paramsA.put("device", Build.MODEL);
		paramsA.put("osversion", Build.VERSION.RELEASE);
		paramsA.put("os", "02");
		paramsA.put("cid", (myApp.extraInfo == null) ? "" : myApp.extraInfo);
		paramsA.put("device_tokens", (myApp.extraInfo == null) ? "" : myApp.extraInfo);
		paramsA.add("ossystem", "02");
		RequestHelper.sendRequest(AppConfig.URL_LOGIN, paramsA, new LoginCallback2(
				this, paramResultListener, aboutFlag));

	}

	public void logout(ResultListener paramResultListener) {
		RequestParams paramsA = new RequestParams();
		RequestHelper.sendRequest(AppConfig.URL_LOGOUT, paramsA,
				new LogoutCallback(this, paramResultListener));
	}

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
