// Stand-in for the app's server (api.service.example): the account calls — userLogin, the authId
// refresh behind AppConfig.authUrl, updateDeviceTokens, userLogout; activating an account the
// company created (findUserIdByLoginphone, sendCheckCode, checkCheckCode, activationUser) and
// finding a password (the same plus resetUserPw); registering a company (uploadFiles,
// registeredCompany) and certifying one or a school (findCorp, applyCorp, addSchool); and the
// older register-by-phone/e-mail calls (phoneAction, emailAction, registerByPhone,
// registerByEmail, updatePasswordByPhone, the captcha check).
package standin;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AccountCalls {
	/** Where uploaded files are said to be served from. */
	static final String FILES_URL = "http://api.service.example/files/";

	/** The login's device fields, kept with the issued authId. */
	private static final String[] DEVICE_FIELDS = { "identifier", "device", "os", "osversion",
			"appstorename", "appversion", "ip", "ipexplain", "gps", "gpsexplain" };

	private AccountCalls() {
	}

	static void register(AppServer server) {
		ServerState state = server.state();
		server.route("/userLogin", request -> userLogin(state, request));
		server.route("/refreshAuthId", request -> refreshAuthId(state, request));
		server.route("/updateDeviceTokens", request -> updateDeviceTokens(state, request));
		server.route("/userLogout", request -> userLogout(state, request));
		server.route("/findUserIdByLoginphone", request -> findUserIdByLoginphone(state, request));
		server.route("/sendCheckCode", request -> sendCheckCode(state, request));
		server.route("/checkCheckCode", request -> checkCheckCode(state, request));
		server.route("/activationUser", request -> activationUser(state, request));
		server.route("/resetUserPw", request -> resetUserPw(state, request));
		server.route("/uploadFiles", request -> uploadFiles(state, request));
		server.route("/registeredCompany", request -> registeredCompany(state, request));
		server.route("/findCorp", request -> findCorp(state, request));
		server.route("/applyCorp", request -> applyCorp(state, request));
		server.route("/addSchool", request -> addSchool(state, request));
		server.route("/phoneAction", request -> phoneAction(state, request));
		server.route("/emailAction", request -> emailAction(state, request));
		server.route("/registerByPhone", request -> registerByPhone(state, request));
		server.route("/registerByEmail", request -> registerByEmail(state, request));
		server.route("/updatePasswordByPhone", request -> updatePasswordByPhone(state, request));
		server.route("/app/index.php/captcha/verify", request -> captchaVerify(state, request));
	}

	/**
	 * {loginphone, password (plain), device fields} — or, from the re-login, {loginname, password
	 * (MD5)} — → data = hex of the 3DES-encrypted login JSON:
	 * authId plus the objects usercominfo, userinfo, user, userzone, department, company, privacy,
	 * and the same user as UserBean and Privacy for UserManager's User.
	 * LoginCallback binds every object into one ColleagueUser by key name, later objects winning, so
	 * each key appears in one object only (or with the same value).
	 */
	static JSONObject userLogin(ServerState state, Request request) throws JSONException {
		String phone = request.param("loginphone") != null ? request.param("loginphone") : request.param("loginname");
		String password = request.param("password");
		if (isEmpty(phone) || isEmpty(password)) {
			return AppServer.fail("请输入手机号和密码");
		}
		ServerState.Account account = state.accountByPhone(phone);
		if (account != null && !account.activated) {
			return AppServer.fail("该账户尚未激活，请先注册");
		}
		if (account == null || !account.matchesPassword(password)) {
			return AppServer.fail("手机号或密码错误");
		}
		Map<String, String> device = new LinkedHashMap<>();
		for (String field : DEVICE_FIELDS) {
			device.put(field, text(request.param(field)));
		}
		ServerState.Session session = state.newSession(account, device);
		return AppServer.ok(TripleDes.encryptHex(loginData(state, account, session).toString()));
	}

	static JSONObject loginData(ServerState state, ServerState.Account a, ServerState.Session session)
			throws JSONException {
		ServerState.Company company = state.company(a.companyid);
		ServerState.Department department = state.department(a.departmentid);

		JSONObject usercominfo = new JSONObject()
				.put("userid", a.userid)
				.put("companyid", text(a.companyid))
				.put("departmentid", text(a.departmentid))
				.put("roleid", text(a.roleid))
				.put("employeenum", text(a.employeenum))
				.put("position", text(a.position));
		LocalDate today = Instant.ofEpochMilli(state.now()).atZone(ZoneId.systemDefault()).toLocalDate();
		JSONObject userinfo = new JSONObject()
				.put("userid", a.userid)
				.put("name", text(a.name))
				.put("sex", text(a.sex))
				.put("birthday", text(a.birthday))
				.put("email", text(a.email))
				.put("napicurl", text(a.napicurl))
				.put("workaddress", text(a.workaddress))
				.put("project", text(a.project));
		String age = a.age(today);
		if (age != null) {
			userinfo.put("age", age);
		}
		JSONObject user = new JSONObject()
				.put("userid", a.userid)
				.put("loginphone", a.loginphone)
				.put("password", a.password);
		JSONObject userzone = new JSONObject()
				.put("userid", a.userid)
				.put("descrip", text(a.descrip))
				.put("praisenum", a.praisenum)
				.put("accesscnt", MainCalls.count(state, a.userid, "visitors"));
		JSONObject departmentJson = new JSONObject();
		if (department != null) {
			departmentJson.put("departmentid", department.departmentid)
					.put("departmentname", text(department.departmentname));
		}
		JSONObject companyJson = new JSONObject();
		if (company != null) {
			companyJson.put("companyid", company.companyid)
					.put("companyname", text(company.companyname))
					.put("companynick", text(company.companynick));
		}
		// LoginCallback needs bootinterfaceurl non-null.
		companyJson.put("bootinterfaceurl", company == null ? "" : text(company.bootinterfaceurl));
		JSONObject privacy = new JSONObject()
				.put("userid", a.userid)
				.put("accessmyshareflg", text(a.accessmyshareflg))
				.put("accessworkspace", text(a.accessworkspace));

		JSONObject data = new JSONObject()
				.put("authId", session.authId)
				.put("usercominfo", usercominfo)
				.put("userinfo", userinfo)
				.put("user", user)
				.put("userzone", userzone)
				.put("department", departmentJson)
				.put("company", companyJson)
				.put("privacy", privacy)
				.put("UserBean", userBean(a))
				.put("Privacy", privacyBean(a))
				.put("uid_nobbssubscription", unsubscribed(state, a));
		ProfileCalls.addProfile(state, a, data);
		return data;
	}

	/** The boards the user unsubscribed from (FriendsCalls.updateFlag). */
	private static JSONArray unsubscribed(ServerState state, ServerState.Account a) {
		synchronized (state) {
			return new JSONArray(state.unsubscribed.getOrDefault(a.userid, java.util.Collections.emptySet()));
		}
	}

	/**
	 * {authId} → {status:0, data:{authId:<encrypted new id>}}. ApiClient.refreshAuthId may send
	 * authId twice (its own field, then the stored one); the first issued id wins, expired or not.
	 * An id never issued (e.g. from before a server restart) answers 4: log in again.
	 */
	static JSONObject refreshAuthId(ServerState state, Request request) throws JSONException {
		for (String id : request.authIds()) {
			ServerState.Session old = state.session(id);
			if (old != null) {
				ServerState.Session fresh = state.renew(old);
				return AppServer.ok(new JSONObject().put("authId", TripleDes.encryptHex(fresh.authId)));
			}
		}
		return AppServer.relogin("登录已失效，请重新登录");
	}

	/**
	 * {device_tokens} → {status:0}. The app sends no authId with it, so the token is kept without
	 * a user; when an authId is sent it must be live (else 2) and the token is kept for its user.
	 */
	static JSONObject updateDeviceTokens(ServerState state, Request request) {
		String token = request.param("device_tokens");
		if (isEmpty(token)) {
			return AppServer.fail("缺少设备标识");
		}
		List<String> authIds = request.authIds();
		String userid = null;
		if (!authIds.isEmpty()) {
			ServerState.Session session = state.liveSession(authIds);
			if (session == null) {
				return AppServer.authIdInvalid();
			}
			userid = session.userid;
		}
		state.addDeviceToken(token, userid);
		return AppServer.ok();
	}

	/**
	 * {} (the app sends no authId) → data = encrypted {authId: ""}: LogoutCallback stores the empty
	 * id. An authId that is sent stops working.
	 */
	static JSONObject userLogout(ServerState state, Request request) throws JSONException {
		for (String id : request.authIds()) {
			state.expire(id);
		}
		return AppServer.ok(TripleDes.encryptHex(new JSONObject().put("authId", "").toString()));
	}

	/**
	 * {loginphone, findflg} → companynick of the account's company. findflg "00" (activation):
	 * the account must exist and not be activated yet; any other flag (finding a password): it must
	 * exist and be activated.
	 */
	static JSONObject findUserIdByLoginphone(ServerState state, Request request) throws JSONException {
		String phone = request.param("loginphone");
		if (isEmpty(phone)) {
			return AppServer.fail("请输入手机号");
		}
		ServerState.Account account = state.accountByPhone(phone);
		if ("00".equals(request.param("findflg"))) {
			if (account == null) {
				return AppServer.fail("该手机号未在企业中登记，请联系企业管理员");
			}
			if (account.activated) {
				return AppServer.fail("此账户已被激活，请直接登录");
			}
		} else if (account == null || !account.activated) {
			return AppServer.fail("该手机号尚未注册");
		}
		ServerState.Company company = state.company(account.companyid);
		return AppServer.ok().put("companynick", company == null ? "" : text(company.companynick));
	}

	/** {loginphone} → a new six-digit code for an account's phone, kept in ServerState.smsCode. */
	static JSONObject sendCheckCode(ServerState state, Request request) {
		String phone = request.param("loginphone");
		if (isEmpty(phone)) {
			return AppServer.fail("请输入手机号");
		}
		if (state.accountByPhone(phone) == null) {
			return AppServer.fail("该手机号未在企业中登记，请联系企业管理员");
		}
		sendCode(state, phone.trim());
		return AppServer.ok();
	}

	/** {loginphone, usercode}: the last code sent; a right one lets activationUser / resetUserPw run once. */
	static JSONObject checkCheckCode(ServerState state, Request request) {
		String phone = request.param("loginphone");
		String code = request.param("usercode");
		if (isEmpty(phone) || isEmpty(code)) {
			return AppServer.fail("请输入验证码");
		}
		if (state.smsCode(phone.trim()) == null) {
			return AppServer.fail("请先获取验证码");
		}
		if (!state.checkSmsCode(phone.trim(), code)) {
			return AppServer.fail("验证码错误，请重新输入");
		}
		return AppServer.ok();
	}

	/**
	 * {loginphone, password (plain)}: activates an account the company created, once its phone
	 * passed checkCheckCode; the password is the one userLogin then takes. Reply without data.
	 */
	static JSONObject activationUser(ServerState state, Request request) {
		String phone = request.param("loginphone");
		String password = request.param("password");
		ServerState.Account account = state.accountByPhone(phone);
		if (account == null) {
			return AppServer.fail("该手机号未在企业中登记，请联系企业管理员");
		}
		if (account.activated) {
			return AppServer.fail("此账户已被激活，请直接登录");
		}
		if (isEmpty(password)) {
			return AppServer.fail("请输入密码");
		}
		if (!state.consumeVerified(account.loginphone)) {
			return AppServer.fail("请先完成短信验证");
		}
		synchronized (state) {
			account.password = password;
			account.activated = true;
		}
		return AppServer.ok();
	}

	/** {loginphone, password (plain)}: the new password of an activated account whose phone passed checkCheckCode. */
	static JSONObject resetUserPw(ServerState state, Request request) {
		String phone = request.param("loginphone");
		String password = request.param("password");
		ServerState.Account account = state.accountByPhone(phone);
		if (account == null || !account.activated) {
			return AppServer.fail("该手机号尚未注册");
		}
		if (isEmpty(password)) {
			return AppServer.fail("请输入新密码");
		}
		if (!state.consumeVerified(account.loginphone)) {
			return AppServer.fail("请先完成短信验证");
		}
		synchronized (state) {
			account.password = password;
		}
		return AppServer.ok();
	}

	/**
	 * multipart {oldurls, savetype, files} → urls: the new files' addresses joined with ",", under
	 * files/<savetype>/. The files at oldurls (comma-separated) are dropped.
	 */
	static JSONObject uploadFiles(ServerState state, Request request) throws JSONException {
		List<Request.FilePart> files = request.files();
		if (files.isEmpty()) {
			return AppServer.fail("没有收到上传的文件");
		}
		String oldurls = request.param("oldurls");
		if (!isEmpty(oldurls)) {
			for (String url : oldurls.split(",")) {
				state.removeFile(url.trim());
			}
		}
		String savetype = isEmpty(request.param("savetype")) ? "00" : request.param("savetype").trim();
		List<String> urls = new ArrayList<>();
		for (Request.FilePart file : files) {
			String name = file.filename == null ? "" : file.filename;
			int dot = name.lastIndexOf('.');
			String ext = dot < 0 ? ".jpg" : name.substring(dot);
			String url = FILES_URL + savetype + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
			state.putFile(url, file.content());
			urls.add(url);
		}
		return AppServer.ok().put("urls", String.join(",", urls));
	}

	/**
	 * {companyname, companynick, companytype, companysize, testimonials (uploaded urls),
	 * industrytype, loginphone, email, name} → kept for review as a "registeredCompany" submission.
	 */
	static JSONObject registeredCompany(ServerState state, Request request) {
		Map<String, String> fields = fields(request, "companyname", "companynick", "companytype", "companysize",
				"testimonials", "industrytype", "loginphone", "email", "name");
		String name = fields.get("companyname");
		if (isEmpty(name) || isEmpty(fields.get("companynick")) || isEmpty(fields.get("loginphone"))
				|| isEmpty(fields.get("name"))) {
			return AppServer.fail("企业信息不完整，请重新填写");
		}
		if (state.companyByName(name) != null) {
			return AppServer.fail("该企业已注册");
		}
		if (pending(state, name)) {
			return AppServer.fail("该企业的申请正在审核中");
		}
		if (state.accountByPhone(fields.get("loginphone")) != null) {
			return AppServer.fail("该手机号已注册");
		}
		String testimonials = fields.get("testimonials");
		if (isEmpty(testimonials)) {
			return AppServer.fail("请上传证明材料");
		}
		for (String url : testimonials.split(",")) {
			if (state.file(url.trim()) == null) {
				return AppServer.fail("证明材料未上传成功，请重新上传");
			}
		}
		state.addSubmission("registeredCompany", null, fields);
		return AppServer.ok();
	}

	/**
	 * {fullname} → unverfiycomflg: "00" a company of that name exists, "01" its registration or
	 * certification is under review, "02" neither.
	 */
	static JSONObject findCorp(ServerState state, Request request) throws JSONException {
		String name = request.param("fullname");
		if (isEmpty(name)) {
			return AppServer.fail("请输入企业全称");
		}
		String flag = state.companyByName(name) != null ? "00" : pending(state, name) ? "01" : "02";
		return AppServer.ok().put("unverfiycomflg", flag);
	}

	/** {fullname, corpname, type, reference, comsize, city, contacts, contactsphone, contactsemail}. */
	static JSONObject applyCorp(ServerState state, Request request) {
		Map<String, String> fields = fields(request, "fullname", "corpname", "type", "reference", "comsize", "city",
				"contacts", "contactsphone", "contactsemail");
		String name = fields.get("fullname");
		if (isEmpty(name)) {
			return AppServer.fail("请输入企业全称");
		}
		if (state.companyByName(name) != null) {
			return AppServer.fail("该企业已认证");
		}
		if (pending(state, name)) {
			return AppServer.fail("该企业的申请正在审核中");
		}
		state.addSubmission("applyCorp", null, fields);
		return AppServer.ok();
	}

	/** {schname, type, level, contname, schposition, contphone, contmail}. */
	static JSONObject addSchool(ServerState state, Request request) {
		Map<String, String> fields = fields(request, "schname", "type", "level", "contname", "schposition",
				"contphone", "contmail");
		String name = fields.get("schname");
		if (isEmpty(name)) {
			return AppServer.fail("请输入院校全称");
		}
		for (ServerState.Submission s : state.submissions("addSchool")) {
			if (name.trim().equals(text(s.fields.get("schname")).trim())) {
				return AppServer.fail("该院校的申请正在审核中");
			}
		}
		state.addSubmission("addSchool", null, fields);
		return AppServer.ok();
	}

	/**
	 * {phone, action}: a code for registering (action 1, the phone must not be an activated
	 * account) or for changing the password (2, it must be one).
	 */
	static JSONObject phoneAction(ServerState state, Request request) {
		String phone = request.param("phone");
		if (isEmpty(phone)) {
			return AppServer.fail("请输入手机号码");
		}
		ServerState.Account account = state.accountByPhone(phone);
		if ("2".equals(request.param("action"))) {
			if (account == null || !account.activated) {
				return AppServer.fail("该手机号尚未注册");
			}
		} else if (account != null && account.activated) {
			return AppServer.fail("手机号重复，请重新输入！");
		}
		sendCode(state, phone.trim());
		return AppServer.ok();
	}

	/** {loginemail, action}: a code for the address, kept like an SMS code under the address. */
	static JSONObject emailAction(ServerState state, Request request) {
		String email = request.param("loginemail");
		if (isEmpty(email)) {
			return AppServer.fail("请输入邮箱地址");
		}
		sendCode(state, email.trim());
		return AppServer.ok();
	}

	/**
	 * {phone, password (MD5), checkcode, device_tokens, ossystem}: registers the phone (or
	 * activates the company's account for it) → data = encrypted user in the UserBean form.
	 */
	static JSONObject registerByPhone(ServerState state, Request request) throws JSONException {
		String phone = request.param("phone");
		String password = request.param("password");
		if (isEmpty(phone) || isEmpty(password)) {
			return AppServer.fail("请输入手机号和密码");
		}
		ServerState.Account account = state.accountByPhone(phone);
		if (account != null && account.activated) {
			return AppServer.fail("手机号重复，请重新输入！");
		}
		if (!state.checkSmsCode(phone.trim(), request.param("checkcode"))) {
			return AppServer.fail("验证码错误，请重新输入");
		}
		state.consumeVerified(phone.trim());
		if (account == null) {
			account = state.newAccount(phone.trim());
		}
		synchronized (state) {
			account.password = password;
			account.activated = true;
		}
		return registeredUser(state, account, request);
	}

	/** {loginemail, password (MD5), checkcode, ...}: a new account for the address. */
	static JSONObject registerByEmail(ServerState state, Request request) throws JSONException {
		String email = request.param("loginemail");
		String password = request.param("password");
		if (isEmpty(email) || isEmpty(password)) {
			return AppServer.fail("请输入邮箱和密码");
		}
		if (state.accountByEmail(email) != null) {
			return AppServer.fail("邮箱已注册，请直接登录");
		}
		if (!state.checkSmsCode(email.trim(), request.param("checkcode"))) {
			return AppServer.fail("验证码错误，请重新输入");
		}
		state.consumeVerified(email.trim());
		ServerState.Account account = state.newAccount("");
		synchronized (state) {
			account.email = email.trim();
			account.password = password;
			account.activated = true;
		}
		return registeredUser(state, account, request);
	}

	/** {phone, password (MD5), checkcode, ...}: the new password of an activated account. */
	static JSONObject updatePasswordByPhone(ServerState state, Request request) throws JSONException {
		String phone = request.param("phone");
		String password = request.param("password");
		ServerState.Account account = state.accountByPhone(phone);
		if (account == null || !account.activated) {
			return AppServer.fail("该手机号尚未注册");
		}
		if (isEmpty(password)) {
			return AppServer.fail("请输入新密码");
		}
		if (!state.checkSmsCode(account.loginphone, request.param("checkcode"))) {
			return AppServer.fail("验证码错误，请重新输入");
		}
		state.consumeVerified(account.loginphone);
		synchronized (state) {
			account.password = password;
		}
		return registeredUser(state, account, request);
	}

	/**
	 * The captcha check at server.example/app/index.php/captcha/verify {captcha, phone, ...} →
	 * {state: 0} when it is the last code sent to the phone (left for the register call that
	 * follows), else {state: 1}.
	 */
	static JSONObject captchaVerify(ServerState state, Request request) throws JSONException {
		String phone = request.param("phone");
		String captcha = request.param("captcha");
		boolean right = !isEmpty(phone) && !isEmpty(captcha) && captcha.trim().equals(state.smsCode(phone.trim()));
		return new JSONObject().put("state", right ? 0 : 1);
	}

	/**
	 * The reply of the register calls: a new authId and the user in the form UserManager.fillUserFromJson
	 * reads (UserBean, Privacy); a device token sent along is kept for the user.
	 */
	private static JSONObject registeredUser(ServerState state, ServerState.Account a, Request request)
			throws JSONException {
		String token = request.param("device_tokens");
		if (!isEmpty(token)) {
			state.addDeviceToken(token, a.userid);
		}
		Map<String, String> device = new LinkedHashMap<>();
		device.put("os", text(request.param("ossystem")));
		ServerState.Session session = state.newSession(a, device);
		JSONObject data = new JSONObject()
				.put("authId", session.authId)
				.put("UserBean", userBean(a))
				.put("Privacy", privacyBean(a));
		return AppServer.ok(TripleDes.encryptHex(data.toString()));
	}

	/**
	 * The user in the form UserManager.fillUserFromJson reads under "UserBean"; its infocomflg
	 * "00" makes the signed-in user count as active (UserManager.isStatusActive).
	 */
	private static JSONObject userBean(ServerState.Account a) throws JSONException {
		return new JSONObject()
				.put("infocomflg", "00")
				.put("uid", Integer.parseInt(a.userid))
				.put("loginname", isEmpty(a.loginphone) ? text(a.email) : a.loginphone)
				.put("phone", text(a.loginphone))
				.put("name", text(a.name))
				.put("sex", text(a.sex))
				.put("birthday", text(a.birthday))
				.put("email", text(a.email))
				.put("napicurl", text(a.napicurl))
				.put("hiddenflg", text(a.hiddenflg));
	}

	/** The privacy settings in the form fillUserFromJson reads under "Privacy". */
	private static JSONObject privacyBean(ServerState.Account a) throws JSONException {
		return new JSONObject()
				.put("uid", Integer.parseInt(a.userid))
				.put("privacylevel", text(a.privacylevel))
				.put("hintlimit", text(a.hintlimit));
	}

	/** A new code for the phone or address; printed, as the real server would text or mail it. */
	private static void sendCode(ServerState state, String to) {
		String code = state.newSmsCode(to);
		System.err.println("[standin] verification code for " + to + ": " + code);
	}

	/** Whether a company registration or certification of that name waits for review. */
	private static boolean pending(ServerState state, String companyname) {
		String name = companyname.trim();
		for (ServerState.Submission s : state.submissions("registeredCompany")) {
			if (name.equals(text(s.fields.get("companyname")).trim())) {
				return true;
			}
		}
		for (ServerState.Submission s : state.submissions("applyCorp")) {
			if (name.equals(text(s.fields.get("fullname")).trim())) {
				return true;
			}
		}
		return false;
	}

	/** The named parameters as sent ("" for a missing one), in that order. */
	private static Map<String, String> fields(Request request, String... names) {
		Map<String, String> fields = new LinkedHashMap<>();
		for (String name : names) {
			fields.put(name, text(request.param(name)));
		}
		return fields;
	}

	private static boolean isEmpty(String s) {
		return s == null || s.trim().isEmpty();
	}

	private static String text(String s) {
		return s == null ? "" : s;
	}
}
