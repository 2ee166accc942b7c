// Stand-in for the app's server (api.service.example): the profile calls — saving one field
// (updateUserField), the colleague fields (updateUserAllInfo), the avatar (uploadUserPic), the job
// preferences (updatePreferences), an HR user's school slots and default school (changeSchool,
// updateDefaultSchid) and sending a résumé by e-mail (sendMail). What is saved here is what the
// next userLogin returns (see addProfile).
package standin;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ProfileCalls {
	/** Keys UserManager.fillUserInfo reads from the login's UserBean; the others go to Reresume. */
	private static final Set<String> USER_BEAN_KEYS = new HashSet<>(Arrays.asList("nick", "location",
			"locationname", "nipicurl", "nipicsurl", "napicsurl", "contphone", "marsta", "weixin", "qq",
			"weibo", "hometown", "poliout", "nationality", "oseaexp", "orgid"));
	/** Keys fillUserZone reads from Userzone. */
	private static final Set<String> ZONE_KEYS = new HashSet<>(Arrays.asList("pfindustrytypes", "pfjobtypes",
			"pflocations", "pfschids", "pfsfrms"));
	/** Parameters that name the user or the call, not a field. */
	private static final Set<String> NOT_FIELDS = new HashSet<>(Arrays.asList("uid", "userid", "authId",
			"updateflg"));
	private static final String EMAIL = "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$";

	private ProfileCalls() {
	}

	static void register(AppServer server) {
		ServerState state = server.state();
		server.route("/updateUserField", request -> updateUserField(state, request));
		server.route("/updateUserAllInfo", request -> updateUserAllInfo(state, request));
		server.route("/uploadUserPic", request -> uploadUserPic(state, request));
		server.route("/updatePreferences", request -> updatePreferences(state, request));
		server.route("/changeSchool", request -> changeSchool(state, request));
		server.route("/updateDefaultSchid", request -> updateDefaultSchid(state, request));
		server.route("/sendMail", request -> sendMail(state, request));
	}

	/**
	 * Puts the saved profile into the login reply: its fields into UserBean, Reresume and Userzone,
	 * the role into rids, and for an HR user Hr and Relatedschs.
	 */
	static void addProfile(ServerState state, ServerState.Account a, JSONObject data) throws JSONException {
		JSONObject bean = data.getJSONObject("UserBean");
		// The User keeps sex as a code ("1" 男, "2" 女) and birthday as yyyy-MM.
		bean.put("sex", "男".equals(a.sex) ? "1" : "女".equals(a.sex) ? "2" : text(a.sex));
		bean.put("birthday", text(a.birthday).length() > 7 ? a.birthday.substring(0, 7) : text(a.birthday));
		// The account's avatar is the user's real one (napic), in both sizes until one is uploaded.
		bean.put("napicsurl", text(a.napicurl));
		JSONObject resume = new JSONObject();
		JSONObject zone = new JSONObject();
		synchronized (state) {
			ServerState.Profile p = state.profile(a.userid);
			for (Map.Entry<String, String> e : p.fields.entrySet()) {
				String key = e.getKey();
				(USER_BEAN_KEYS.contains(key) ? bean : ZONE_KEYS.contains(key) ? zone : resume).put(key, e.getValue());
			}
			// The User's role: the profile's ("05".."10" a student, teacher, HR or admin role), else the
			// account's own, which the User counts as an ordinary one.
			data.put("rids", new JSONArray().put(p.rids.isEmpty() ? text(a.roleid) : p.rids));
			if (p.corpid != null) {
				data.put("Hr", new JSONObject().put("corpid", Integer.parseInt(p.corpid))
						.put("uid", Integer.parseInt(a.userid)).put("identy", 0).put("id", Integer.parseInt(a.userid))
						.put("techval", 0).put("isadmin", 1).put("description", "")
						.put("corpname", companyName(state, a)).put("defaultschid", p.defaultschid));
				JSONArray related = new JSONArray();
				for (String schid : p.relatedschs) {
					related.put(new JSONObject().put("schid", schid));
				}
				data.put("Relatedschs", related);
			}
		}
		// The edit counters the screens parse are always sent; whitelist "00" keeps the once-only rules.
		for (String flag : new String[] { "schidflg", "gradateflg", "professionsflg", "professionflg", "gradeflg" }) {
			if (!resume.has(flag)) {
				resume.put(flag, "0");
			}
		}
		data.getJSONObject("Privacy").put("whitelist", "00");
		data.put("Reresume", resume);
		data.put("Userzone", zone);
	}

	/**
	 * {uid, field=value[, key2=value2][, updateflg=00]}: each pair is saved. sex, birthday, email
	 * and napicurl are also the colleague user's; a saved schid, profession, grade or gradate
	 * counts one more change in its flag (schidflg, professionsflg, gradeflg, gradateflg), unless
	 * updateflg=00 (an HR school link).
	 */
	static JSONObject updateUserField(ServerState state, Request request) {
		ServerState.Account account = state.accountById(request.param("uid"));
		if (account == null) {
			return AppServer.fail("用户不存在");
		}
		Map<String, String> fields = fields(request);
		if (fields.isEmpty()) {
			return AppServer.fail("参数错误");
		}
		String email = fields.get("email");
		if (email != null && !email.isEmpty() && !email.trim().matches(EMAIL)) {
			return AppServer.fail("邮箱格式不正确");
		}
		boolean counted = !"00".equals(request.param("updateflg"));
		synchronized (state) {
			ServerState.Profile p = state.profile(account.userid);
			for (Map.Entry<String, String> e : fields.entrySet()) {
				save(account, p, e.getKey(), e.getValue());
				String flag = "profession".equals(e.getKey()) ? "professionsflg"
						: Arrays.asList("schid", "grade", "gradate").contains(e.getKey()) ? e.getKey() + "flg" : null;
				if (flag != null && counted) {
					p.fields.put(flag, Integer.toString(number(p.fields.get(flag)) + 1));
				}
			}
		}
		return AppServer.ok();
	}

	/**
	 * {authId, userid, field=value...} from the colleague screens (the signature's descrip, the
	 * avatar's napicurl): the user of the live authId saves the fields sent.
	 */
	static JSONObject updateUserAllInfo(ServerState state, Request request) {
		ServerState.Session session = state.liveSession(request.authIds());
		if (session == null) {
			return AppServer.fail("授权码已失效，请重新登录");
		}
		String userid = request.param("userid");
		if (userid != null && !userid.isEmpty() && !userid.equals(session.userid)) {
			return AppServer.fail("只能修改自己的资料");
		}
		ServerState.Account account = state.accountById(session.userid);
		Map<String, String> fields = fields(request);
		if (fields.isEmpty()) {
			return AppServer.fail("参数错误");
		}
		synchronized (state) {
			ServerState.Profile p = state.profile(account.userid);
			for (Map.Entry<String, String> e : fields.entrySet()) {
				save(account, p, e.getKey(), e.getValue());
			}
		}
		return AppServer.ok();
	}

	/**
	 * {uid, authId, picmethod nipic|napic, oldurl, image} → data {imgurl, imgsurl}: the picture is
	 * kept under a new address, the old one is dropped, and the user's nipicurl/nipicsurl (or
	 * napicurl/napicsurl) point at it.
	 */
	static JSONObject uploadUserPic(ServerState state, Request request) throws JSONException {
		ServerState.Account account = state.accountById(request.param("uid"));
		if (account == null) {
			return AppServer.fail("用户不存在");
		}
		String method = request.param("picmethod");
		if (!"nipic".equals(method) && !"napic".equals(method)) {
			return AppServer.fail("参数错误");
		}
		List<Request.FilePart> files = request.files();
		if (files.isEmpty()) {
			return AppServer.fail("没有收到上传的头像");
		}
		String old = request.param("oldurl");
		if (old != null && !old.isEmpty()) {
			state.removeFile(old);
		}
		String url = AccountCalls.FILES_URL + "avatar/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
		state.putFile(url, files.get(0).content());
		synchronized (state) {
			ServerState.Profile p = state.profile(account.userid);
			save(account, p, method + "url", url);
			save(account, p, method + "surl", url);
		}
		return AppServer.ok(new JSONObject().put("imgurl", url).put("imgsurl", url));
	}

	/** {authId, uid, pfindustrytypes, pfjobtypes, pflocations, pfschids, pfsfrms}: those sent are saved. */
	static JSONObject updatePreferences(ServerState state, Request request) {
		ServerState.Account account = state.accountById(request.param("uid"));
		if (account == null) {
			return AppServer.fail("用户不存在");
		}
		synchronized (state) {
			ServerState.Profile p = state.profile(account.userid);
			for (String key : ZONE_KEYS) {
				String value = request.param(key);
				if (value != null && !"null".equals(value)) {
					p.fields.put(key, value);
				}
			}
		}
		return AppServer.ok();
	}

	/**
	 * {corpid, schid, oldschid} (no authId is sent): the HR user of company corpid links the
	 * school into the slot that held oldschid ("" for an empty one). A linked school stays.
	 */
	static JSONObject changeSchool(ServerState state, Request request) {
		String schid = request.param("schid");
		String old = request.param("oldschid") == null ? "" : request.param("oldschid");
		synchronized (state) {
			ServerState.Profile p = state.hrProfile(request.param("corpid"), null);
			if (p == null) {
				return AppServer.fail("您没有编辑权限，请与HR管理员沟通");
			}
			if (schid == null || schid.isEmpty() || p.relatedschs.contains(schid)) {
				return AppServer.fail("该院校已关联");
			}
			if (!old.isEmpty()) {
				return AppServer.fail("已关联的院校不可修改");
			}
			int slot = p.relatedschs.indexOf("");
			if (slot < 0) {
				return AppServer.fail("院校已满");
			}
			p.relatedschs.set(slot, schid);
		}
		return AppServer.ok();
	}

	/**
	 * {defaultschid} (no authId is sent): the HR user who linked that school makes it the
	 * default → the reply the app applies (uid_nobbssubscription, selfcommunity, SchInfo).
	 */
	static JSONObject updateDefaultSchid(ServerState state, Request request) throws JSONException {
		String schid = request.param("defaultschid");
		synchronized (state) {
			ServerState.Profile p = schid == null || schid.isEmpty() ? null : state.hrProfile(null, schid);
			if (p == null) {
				return AppServer.fail("请先关联院校");
			}
			p.defaultschid = schid;
		}
		return AppServer.ok().put("uid_nobbssubscription", new JSONArray()).put("selfcommunity", new JSONArray())
				.put("SchInfo", new JSONObject().put("identy", "").put("schid", schid));
	}

	/**
	 * {uid, selfmail, othersmail, mainbody, sign, position, flag, locationname, fwplacename}: both
	 * addresses must be e-mail addresses and the position given; the mail is kept as a "sendMail"
	 * submission of the user.
	 */
	static JSONObject sendMail(ServerState state, Request request) {
		ServerState.Account account = state.accountById(request.param("uid"));
		if (account == null) {
			return AppServer.fail("用户不存在");
		}
		String to = request.param("othersmail");
		String from = request.param("selfmail");
		if (to == null || !to.trim().matches(EMAIL)) {
			return AppServer.fail("请输入正确有效的邮箱！");
		}
		if (from == null || !from.trim().matches(EMAIL)) {
			return AppServer.fail("请输入正确有效的个人邮箱！");
		}
		if (request.param("position") == null || request.param("position").trim().isEmpty()) {
			return AppServer.fail("请填写想投递的职位！");
		}
		Map<String, String> fields = new LinkedHashMap<>();
		for (String name : new String[] { "selfmail", "othersmail", "mainbody", "sign", "position", "flag",
				"locationname", "fwplacename" }) {
			String value = request.param(name);
			fields.put(name, value == null ? "" : value);
		}
		state.addSubmission("sendMail", account.userid, fields);
		return AppServer.ok();
	}

	/** The field parameters sent (all but the user's and the call's), in order. */
	private static Map<String, String> fields(Request request) {
		Map<String, String> fields = new LinkedHashMap<>();
		for (Map.Entry<String, List<String>> e : request.paramMap().entrySet()) {
			if (!NOT_FIELDS.contains(e.getKey()) && !e.getValue().isEmpty()) {
				fields.put(e.getKey(), e.getValue().get(0));
			}
		}
		return fields;
	}

	/** Saves one field; those the colleague user also shows are the account's own. Call synchronized. */
	private static void save(ServerState.Account a, ServerState.Profile p, String key, String value) {
		switch (key) {
		case "name":
			a.name = value;
			break;
		case "sex":
			a.sex = "1".equals(value) ? "男" : "2".equals(value) ? "女" : value;
			break;
		case "birthday":
			// The account keeps a day (its age is worked out from it); the profile sends yyyy-MM.
			a.birthday = value.matches("\\d{4}-\\d{2}") ? value + "-01" : value;
			break;
		case "email":
			a.email = value;
			break;
		case "napicurl":
			a.napicurl = value;
			break;
		case "descrip":
			a.descrip = value;
			break;
		default:
			p.fields.put(key, value);
		}
	}

	private static String companyName(ServerState state, ServerState.Account a) {
		ServerState.Company c = state.company(a.companyid);
		return c == null ? "" : c.companyname;
	}

	private static String text(String s) {
		return s == null ? "" : s;
	}

	private static int number(String s) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
