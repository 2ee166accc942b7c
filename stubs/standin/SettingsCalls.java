// Stand-in for the app's server (api.service.example): the settings calls — the space access
// switches and the lock level (both at updatePrivacy), the hidden profile fields
// (updateHiddenFlag) and feedback (addSuggestion).
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

final class SettingsCalls {
	private SettingsCalls() {
	}

	static void register(AppServer server) {
		ServerState state = server.state();
		server.route("/updatePrivacy", request -> updatePrivacy(state, request));
		server.route("/updateHiddenFlag", request -> updateHiddenFlag(state, request));
		server.route("/addSuggestion", request -> addSuggestion(state, request));
	}

	/**
	 * Two calls share the path. ActivityNoOpen sends {privacytype = accessmyshareflg |
	 * accessworkspace, flag = "00" | "01", authId} for the user of a live authId; the lock screen
	 * sends {uid, privacylevel = "00".."03", hintlimit = 0 | 100 | 500 | 1000}.
	 */
	static JSONObject updatePrivacy(ServerState state, Request request) {
		String type = request.param("privacytype");
		if (type != null) {
			String flag = request.param("flag");
			if (!"00".equals(flag) && !"01".equals(flag)) {
				return AppServer.fail("参数错误");
			}
			ServerState.Session session = state.liveSession(request.authIds());
			if (session == null) {
				// The app reads only status 1 as a failure, so an unknown or expired id fails here.
				return AppServer.fail("授权码已失效，请重新登录");
			}
			ServerState.Account account = state.accountById(session.userid);
			synchronized (state) {
				if ("accessmyshareflg".equals(type)) {
					account.accessmyshareflg = flag;
				} else if ("accessworkspace".equals(type)) {
					account.accessworkspace = flag;
				} else {
					return AppServer.fail("参数错误");
				}
			}
			return AppServer.ok();
		}
		ServerState.Account account = state.accountById(request.param("uid"));
		if (account == null) {
			return AppServer.fail("用户不存在");
		}
		String level = request.param("privacylevel");
		String limit = request.param("hintlimit");
		if (level == null || !level.matches("0[0-3]")) {
			return AppServer.fail("隐私级别有误");
		}
		if (!"0".equals(limit) && !"100".equals(limit) && !"500".equals(limit) && !"1000".equals(limit)) {
			return AppServer.fail("提醒设置有误");
		}
		synchronized (state) {
			account.privacylevel = level;
			account.hintlimit = limit;
		}
		return AppServer.ok();
	}

	/** {uid, hiddenflg}: six "0"/"1" characters, "1" hiding a profile field. */
	static JSONObject updateHiddenFlag(ServerState state, Request request) {
		ServerState.Account account = state.accountById(request.param("uid"));
		if (account == null) {
			return AppServer.fail("用户不存在");
		}
		String flags = request.param("hiddenflg");
		if (flags == null || !flags.matches("[01]{6}")) {
			return AppServer.fail("参数错误");
		}
		synchronized (state) {
			account.hiddenflg = flags;
		}
		return AppServer.ok();
	}

	/**
	 * {content, stype, continfo, version, device, authId} → kept as an "addSuggestion" submission,
	 * with the user when the authId is live (the app sends "" or "null" without a user).
	 */
	static JSONObject addSuggestion(ServerState state, Request request) {
		String content = request.param("content");
		String contact = request.param("continfo");
		if (content == null || content.trim().isEmpty()) {
			return AppServer.fail("请输入建议！");
		}
		if (contact == null || contact.trim().isEmpty()) {
			return AppServer.fail("请输入联系方式！");
		}
		ServerState.Session session = state.liveSession(request.authIds());
		Map<String, String> fields = new LinkedHashMap<>();
		for (String name : new String[] { "content", "stype", "continfo", "version", "device" }) {
			String value = request.param(name);
			fields.put(name, value == null ? "" : value);
		}
		state.addSubmission("addSuggestion", session == null ? null : session.userid, fields);
		return AppServer.ok();
	}
}
