// Stand-in for the app's server (api.service.example): the account calls — userLogin, the authId
// refresh behind AppConfig.authUrl, and updateDeviceTokens.
package standin;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class AccountCalls {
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
	}

	/**
	 * {loginphone, password (plain), device fields} → data = hex of the 3DES-encrypted login JSON:
	 * authId plus the objects usercominfo, userinfo, user, userzone, department, company, privacy.
	 * LoginCallback binds every object into one ColleagueUser by key name, later objects winning, so
	 * each key appears in one object only (or with the same value).
	 */
	static JSONObject userLogin(ServerState state, Request request) throws JSONException {
		String phone = request.param("loginphone");
		String password = request.param("password");
		if (isEmpty(phone) || isEmpty(password)) {
			return AppServer.fail("请输入手机号和密码");
		}
		ServerState.Account account = state.accountByPhone(phone);
		if (account != null && !account.activated) {
			return AppServer.fail("该账户尚未激活，请先注册");
		}
		if (account == null || !password.equals(account.password)) {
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
				.put("accesscnt", a.accesscnt);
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

		return new JSONObject()
				.put("authId", session.authId)
				.put("usercominfo", usercominfo)
				.put("userinfo", userinfo)
				.put("user", user)
				.put("userzone", userzone)
				.put("department", departmentJson)
				.put("company", companyJson)
				.put("privacy", privacy);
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

	private static boolean isEmpty(String s) {
		return s == null || s.trim().isEmpty();
	}

	private static String text(String s) {
		return s == null ? "" : s;
	}
}
