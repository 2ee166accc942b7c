// Stand-in for the app's server (api.service.example): the spaces' calls — a colleague space's user
// (findZoneByUserid), recording a visit (saveorupdateVisitors), following (upattention from the
// colleague space, updateConcern from the job space), praising a colleague (uppraise, praiseUser),
// blocking (shieldUser), remark names (updateRemarkName), the user info a job space reads
// (findUserInfo, with the asker's follow state and remark name), a user's shares on the colleague
// space's news page (findAllMyShareList with a userid), a user's share list
// (findSpaceShareList) and deleting one of them (findAuthList), and the messages left under a
// notice (findLeaveMsgList, addLeaveMsg), and a user's work notes on the colleague space's
// "职场交流" page (findWorknotes). Follows and visits are the shared ServerState lists.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SpaceCalls {
	private SpaceCalls() {
	}

	static void register(AppServer server) {
		ServerState state = server.state();
		server.route("/findZoneByUserid", request -> findZoneByUserid(state, request));
		server.route("/saveorupdateVisitors", request -> saveorupdateVisitors(state, request));
		server.route("/upattention", request -> upattention(state, request));
		server.route("/updateConcern", request -> updateConcern(state, request));
		server.route("/uppraise", request -> uppraise(state, request));
		server.route("/praiseUser", request -> praiseUser(state, request));
		server.route("/shieldUser", request -> shieldUser(state, request));
		server.route("/updateRemarkName", request -> updateRemarkName(state, request));
		server.route("/findUserInfo", request -> findUserInfo(state, request));
		server.route("/findAllMyShareList", request -> findAllMyShareList(state, request));
		server.route("/findSpaceShareList", request -> findSpaceShareList(state, request));
		server.route("/findAuthList", request -> findAuthList(state, request));
		server.route("/findLeaveMsgList", request -> findLeaveMsgList(state, request));
		server.route("/addLeaveMsg", request -> addLeaveMsg(state, request));
		server.route("/findWorknotes", request -> findWorknotes(state, request));
	}

	private static String text(String s) {
		return s == null ? "" : s;
	}

	/** "00" when from doesn't follow to, "01" when it does, "02" when both follow each other. */
	static String relation(ServerState state, String from, String to) {
		synchronized (state) {
			if (!follows(state, from, to)) {
				return "00";
			}
			return follows(state, to, from) ? "02" : "01";
		}
	}

	private static boolean follows(ServerState state, String from, String to) {
		for (ServerState.Follow f : state.follows) {
			if (f.from.equals(from) && f.to.equals(to)) {
				return true;
			}
		}
		return false;
	}

	/** Follows (flag "00") or unfollows (any other flag); answers the new relation. */
	private static String follow(ServerState state, String from, String to, String flag) {
		synchronized (state) {
			if ("00".equals(flag)) {
				if (!follows(state, from, to)) {
					ServerState.Follow f = new ServerState.Follow();
					f.from = from;
					f.to = to;
					f.createdate = state.nowText();
					state.follows.add(f);
				}
			} else {
				state.follows.removeIf(f -> f.from.equals(from) && f.to.equals(to));
			}
			return relation(state, from, to);
		}
	}

	/** Praises (praise true) or takes the praise back; the host's praisenum follows. */
	private static void praise(ServerState state, String from, String to, boolean praise) {
		ServerState.Account host = state.accountById(to);
		synchronized (state) {
			boolean had = state.spacePraises.removeIf(p -> p.from.equals(from) && p.to.equals(to));
			if (praise) {
				ServerState.SpacePraise p = new ServerState.SpacePraise();
				p.from = from;
				p.to = to;
				p.createdate = state.nowText();
				state.spacePraises.add(p);
			}
			if (praise && !had) {
				host.praisenum++;
			} else if (!praise && had) {
				host.praisenum--;
			}
		}
	}

	private static boolean praised(ServerState state, String from, String to) {
		synchronized (state) {
			for (ServerState.SpacePraise p : state.spacePraises) {
				if (p.from.equals(from) && p.to.equals(to)) {
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * {authId, userid, touserid}: the user shown in a colleague space, with the asker's follow
	 * (relationshipstatus) and praise (praisestatus) of that user. sex "01" is 男, "02" 女.
	 */
	static JSONObject findZoneByUserid(ServerState state, Request request) throws JSONException {
		ServerState.Account me = MainCalls.user(state, request);
		if (me == null) {
			return MainCalls.noUser();
		}
		ServerState.Account a = state.accountById(request.param("touserid"));
		if (a == null) {
			return AppServer.fail("用户不存在");
		}
		ServerState.Department d = state.department(a.departmentid);
		JSONObject data = new JSONObject();
		synchronized (state) {
			data.put("userid", a.userid)
					.put("name", text(a.name))
					.put("sex", "男".equals(a.sex) ? "01" : "女".equals(a.sex) ? "02" : "")
					.put("birthday", text(a.birthday))
					.put("position", text(a.position))
					.put("positionlevel", "")
					.put("departmentname", d == null ? "" : text(d.departmentname))
					.put("project", text(a.project))
					.put("workaddress", text(a.workaddress))
					.put("loginphone", text(a.loginphone))
					.put("email", text(a.email))
					.put("descrip", text(a.descrip))
					.put("napicurl", text(a.napicurl))
					.put("relationshipstatus", relation(state, me.userid, a.userid))
					.put("praisestatus", praised(state, me.userid, a.userid) ? "01" : "00")
					.put("praisenum", a.praisenum)
					.put("roleid", text(a.roleid))
					.put("accessmyshareflg", text(a.accessmyshareflg))
					.put("accessworkspace", text(a.accessworkspace));
		}
		return AppServer.ok(data);
	}

	/** {hostuserid, authId}: the asker visited the host now. */
	static JSONObject saveorupdateVisitors(ServerState state, Request request) {
		ServerState.Account me = MainCalls.user(state, request);
		if (me == null) {
			return MainCalls.noUser();
		}
		ServerState.Account host = state.accountById(request.param("hostuserid"));
		if (host == null) {
			return AppServer.fail("用户不存在");
		}
		synchronized (state) {
			ServerState.Visit visit = null;
			for (ServerState.Visit v : state.visits) {
				if (v.visitor.equals(me.userid) && v.host.equals(host.userid)) {
					visit = v;
				}
			}
			if (visit == null) {
				visit = new ServerState.Visit();
				visit.visitor = me.userid;
				visit.host = host.userid;
				state.visits.add(visit);
			}
			visit.createdate = state.nowText();
		}
		return AppServer.ok();
	}

	/** {authId, touserid, flag}: flag "00" follows, "01" unfollows; data is the new relation. */
	static JSONObject upattention(ServerState state, Request request) {
		ServerState.Account me = MainCalls.user(state, request);
		if (me == null) {
			return MainCalls.noUser();
		}
		ServerState.Account to = state.accountById(request.param("touserid"));
		if (to == null || to.userid.equals(me.userid)) {
			return AppServer.fail("不能关注该用户");
		}
		return AppServer.ok(follow(state, me.userid, to.userid, request.param("flag")));
	}

	/**
	 * {uid, backname, ctype, conid, cflag}: uid follows (cflag "00") or unfollows ("01") conid;
	 * a backname given is kept as uid's remark name for conid. Answers attentionstate.
	 */
	static JSONObject updateConcern(ServerState state, Request request) throws JSONException {
		ServerState.Account me = state.accountById(request.param("uid"));
		ServerState.Account to = state.accountById(request.param("conid"));
		if (me == null || to == null || me.userid.equals(to.userid)) {
			return AppServer.fail("不能关注该用户");
		}
		String backname = request.param("backname");
		if (backname != null && !backname.isEmpty() && !"null".equals(backname)) {
			remark(state, me.userid, to.userid, backname);
		}
		return AppServer.ok().put("attentionstate", follow(state, me.userid, to.userid, request.param("cflag")));
	}

	/** {authId, touserid, flag}: flag "00" praises the user, "01" takes the praise back. */
	static JSONObject uppraise(ServerState state, Request request) {
		ServerState.Account me = MainCalls.user(state, request);
		if (me == null) {
			return MainCalls.noUser();
		}
		ServerState.Account to = state.accountById(request.param("touserid"));
		if (to == null || to.userid.equals(me.userid)) {
			return AppServer.fail("不能给该用户点赞");
		}
		praise(state, me.userid, to.userid, "00".equals(request.param("flag")));
		return AppServer.ok();
	}

	/** {hostuid, praiseuid, pflag}: praiseuid praises hostuid (pflag "00") or takes it back ("01"). */
	static JSONObject praiseUser(ServerState state, Request request) {
		ServerState.Account host = state.accountById(request.param("hostuid"));
		ServerState.Account me = state.accountById(request.param("praiseuid"));
		if (host == null || me == null || host.userid.equals(me.userid)) {
			return AppServer.fail("不能给该用户点赞");
		}
		praise(state, me.userid, host.userid, "00".equals(request.param("pflag")));
		return AppServer.ok();
	}

	/** {hostuid, shielduid, sflag}: hostuid blocks shielduid (sflag "00") or lets them back. */
	static JSONObject shieldUser(ServerState state, Request request) {
		String host = request.param("hostuid");
		String shielded = request.param("shielduid");
		if (state.accountById(host) == null || state.accountById(shielded) == null || host.equals(shielded)) {
			return AppServer.fail("不能屏蔽该用户");
		}
		synchronized (state) {
			state.shields.removeIf(s -> s.host.equals(host) && s.shielded.equals(shielded));
			if ("00".equals(request.param("sflag"))) {
				ServerState.Shield s = new ServerState.Shield();
				s.host = host;
				s.shielded = shielded;
				s.createdate = state.nowText();
				state.shields.add(s);
			}
		}
		return AppServer.ok();
	}

	private static void remark(ServerState state, String userid, String backuid, String backname) {
		synchronized (state) {
			state.remarks.removeIf(r -> r.userid.equals(userid) && r.backuid.equals(backuid));
			if (!backname.isEmpty()) {
				ServerState.Remark r = new ServerState.Remark();
				r.userid = userid;
				r.backuid = backuid;
				r.backname = backname;
				state.remarks.add(r);
			}
		}
	}

	/** The remark name userid gave backuid, or "". */
	static String remarkName(ServerState state, String userid, String backuid) {
		synchronized (state) {
			for (ServerState.Remark r : state.remarks) {
				if (r.userid.equals(userid) && r.backuid.equals(backuid)) {
					return r.backname;
				}
			}
			return "";
		}
	}

	/** {authId, uid, backuid, backname}: the asker's remark name for backuid ("" clears it). */
	static JSONObject updateRemarkName(ServerState state, Request request) {
		ServerState.Account me = MainCalls.user(state, request);
		if (me == null) {
			return MainCalls.noUser();
		}
		ServerState.Account to = state.accountById(request.param("backuid"));
		if (to == null) {
			return AppServer.fail("用户不存在");
		}
		remark(state, me.userid, to.userid, text(request.param("backname")).trim());
		return AppServer.ok();
	}

	/**
	 * {uid[, authId]}: the main screen's user info (MainCalls.findUserInfo); when the asker is known
	 * by an authId, its follow state of the user (attentionstate) and remark name (backname).
	 */
	static JSONObject findUserInfo(ServerState state, Request request) throws JSONException {
		JSONObject reply = MainCalls.findUserInfo(state, request);
		ServerState.Account me = MainCalls.user(state, request);
		if (me != null && reply.getInt("status") == 0) {
			String uid = request.param("uid");
			reply.put("attentionstate", relation(state, me.userid, uid));
			reply.getJSONObject("UserHomeBean").put("backname", remarkName(state, me.userid, uid));
		}
		return reply;
	}

	/**
	 * {authId, pageNo[, userid]}: the main screen's company shares (MainCalls.findAllMyShareList);
	 * with a userid, as a colleague space's "动态" page asks, only that user's.
	 */
	static JSONObject findAllMyShareList(ServerState state, Request request) throws JSONException {
		String userid = request.param("userid");
		if (userid == null) {
			return MainCalls.findAllMyShareList(state, request);
		}
		ServerState.Account me = MainCalls.user(state, request);
		if (me == null) {
			return MainCalls.noUser();
		}
		List<ServerState.News> shares = new ArrayList<>();
		for (ServerState.News n : state.newsOf(me.companyid, ServerState.News.SHARE)) {
			if (n.userid.equals(userid)) {
				shares.add(n);
			}
		}
		return MainCalls.page(state, me, shares, request.param("pageNo"));
	}

	/**
	 * {uid, pageNo}: the user's undeleted shares, newest first, as the space's share list reads
	 * them; a user whose shares are closed (accessmyshareflg "01") shows none to others.
	 */
	static JSONObject findSpaceShareList(ServerState state, Request request) throws JSONException {
		ServerState.Account owner = state.accountById(request.param("uid"));
		if (owner == null) {
			return AppServer.fail("用户不存在");
		}
		ServerState.Account me = MainCalls.user(state, request);
		if ("01".equals(owner.accessmyshareflg) && (me == null || !me.userid.equals(owner.userid))) {
			return AppServer.fail("该空间的个人分享未对外开放！");
		}
		List<JSONObject> rows = new ArrayList<>();
		synchronized (state) {
			for (ServerState.News n : state.newsOf(owner.companyid, ServerState.News.SHARE)) {
				if (n.userid.equals(owner.userid)) {
					rows.add(new JSONObject()
							.put("sfrm", n.kind)
							.put("sid", n.newid)
							.put("fx_distype", n.distype)
							.put("fx_url", n.contenturl)
							.put("fx_linkurl", n.contenturl)
							.put("fx_contentpicurl", n.contentpicurl)
							.put("createdate", n.publishdate)
							.put("fx_summary", n.contenttext)
							.put("fx_linktitle", n.title)
							.put("fx_linkpicurl", n.picurl)
							.put("jl_title", "")
							.put("praisecnt", n.praisers.size())
							.put("repostcnt", n.repostcnt)
							.put("commentcnt", n.commentcnt));
				}
			}
		}
		return MainCalls.page(rows, request.param("pageNo"));
	}

	/** {sfrm, sid}: deletes the share sid from a space's share list. */
	static JSONObject findAuthList(ServerState state, Request request) {
		ServerState.News n = state.news(request.param("sid"));
		if (n == null || n.deleted || !n.kind.equals(request.param("sfrm"))) {
			return AppServer.fail("分享不存在");
		}
		synchronized (state) {
			n.deleted = true;
		}
		return AppServer.ok();
	}

	private static JSONArray leaveMsgs(ServerState state, String sid) throws JSONException {
		JSONArray list = new JSONArray();
		synchronized (state) {
			for (ServerState.LeaveMsg m : state.leaveMsgs) {
				if (m.sid.equals(sid)) {
					ServerState.Account a = state.accountById(m.uid);
					list.put(new JSONObject().put("uid", m.uid).put("sid", m.sid).put("lid", m.lid)
							.put("nick", m.nick).put("createdate", m.createdate).put("leavemsg", m.leavemsg)
							.put("nipicurl", a == null ? "" : text(a.napicurl)));
				}
			}
		}
		return list;
	}

	/** {sid}: the messages left under the notice sid, oldest first. */
	static JSONObject findLeaveMsgList(ServerState state, Request request) throws JSONException {
		String sid = request.param("sid");
		if (sid == null || sid.isEmpty()) {
			return AppServer.fail("参数错误");
		}
		return AppServer.ok(leaveMsgs(state, sid));
	}

	/** {authId, sid, uid, nick, leavemsg}: leaves a message under sid; answers the new list. */
	static JSONObject addLeaveMsg(ServerState state, Request request) throws JSONException {
		ServerState.Account me = MainCalls.user(state, request);
		if (me == null) {
			return MainCalls.noUser();
		}
		String sid = request.param("sid");
		String text = text(request.param("leavemsg")).trim();
		if (sid == null || sid.isEmpty() || text.isEmpty()) {
			return AppServer.fail("留言内容不能为空");
		}
		synchronized (state) {
			ServerState.LeaveMsg m = new ServerState.LeaveMsg();
			m.lid = "m" + (state.leaveMsgs.size() + 1);
			m.sid = sid;
			m.uid = me.userid;
			String nick = request.param("nick");
			m.nick = nick == null || nick.isEmpty() ? text(me.name) : nick;
			m.leavemsg = text;
			m.createdate = state.nowText();
			state.leaveMsgs.add(m);
		}
		return AppServer.ok(leaveMsgs(state, sid));
	}

	/** {authId, userid}: all of userid's work notes (news of the work-note kind), newest first. */
	static JSONObject findWorknotes(ServerState state, Request request) throws JSONException {
		if (MainCalls.user(state, request) == null) {
			return MainCalls.noUser();
		}
		ServerState.Account author = state.accountById(request.param("userid"));
		if (author == null) {
			return AppServer.fail("用户不存在");
		}
		return AppServer.ok(new JSONArray(ListsCalls.worknoteRows(state, author, author.companyid)));
	}
}
