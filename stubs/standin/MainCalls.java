// Stand-in for the app's server (api.service.example, api.staffapp.example): the main screen's
// calls — the company's notices (findAllNoticesList) and shares (findAllMyShareList) a page at a
// time, reading, praising, forwarding and counting comments (updateCnt), comments (addComment),
// deleting (updateDelflgNewsforNotices, updateDelflgMyshareforMyshare) and the dynamics on the
// user's own items (findNewDynamic, findAllDynamic); the profile tab's counters come with the user
// info (findUserInfo); 高级搜索 lists every company's notices and shares (findPraiseNewsList).
package standin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MainCalls {
	/** Rows per page of every list here. */
	static final int PAGE_SIZE = 10;

	private MainCalls() {
	}

	static void register(AppServer server) {
		ServerState state = server.state();
		server.route("/findAllNoticesList", request -> findAllNoticesList(state, request));
		server.route("/findAllMyShareList", request -> findAllMyShareList(state, request));
		server.route("/updateCnt", request -> updateCnt(state, request));
		server.route("/addComment", request -> addComment(state, request));
		server.route("/updateDelflgNewsforNotices", request -> delete(state, request, ServerState.News.NOTICE));
		server.route("/updateDelflgMyshareforMyshare", request -> delete(state, request, ServerState.News.SHARE));
		server.route("/findNewDynamic", request -> findDynamic(state, request, true));
		server.route("/findAllDynamic", request -> findDynamic(state, request, false));
		server.route("/findUserInfo", request -> findUserInfo(state, request));
		server.route("/findPraiseNewsList", request -> findPraiseNewsList(state, request));
	}

	/** The user of the request's live authId, or null. */
	static ServerState.Account user(ServerState state, Request request) {
		ServerState.Session session = state.liveSession(request.authIds());
		return session == null ? null : state.accountById(session.userid);
	}

	static JSONObject noUser() {
		// The app reads only status 1 as a failure, so an unknown or expired id fails here.
		return AppServer.fail("授权码已失效，请重新登录");
	}

	/**
	 * {authId, noticestypes, pageNo}: the notices of the user's company, newest first; noticestypes
	 * ("1", "1,3", or "" for all) keeps those of the given categories. Each row carries readflg
	 * "01" once the user has read it, and the reply the number still unread (unreadnum).
	 */
	static JSONObject findAllNoticesList(ServerState state, Request request) throws JSONException {
		ServerState.Account me = user(state, request);
		if (me == null) {
			return noUser();
		}
		String types = request.param("noticestypes");
		List<ServerState.News> notices = new ArrayList<>();
		int unread = 0;
		synchronized (state) {
			for (ServerState.News n : state.newsOf(me.companyid, ServerState.News.NOTICE)) {
				if (!n.readers.contains(me.userid)) {
					unread++;
				}
				if (types == null || types.isEmpty() || ("," + types + ",").contains("," + n.noticestype + ",")) {
					notices.add(n);
				}
			}
		}
		JSONObject reply = page(state, me, notices, request.param("pageNo"));
		if (reply.getInt("status") == 0) {
			reply.put("unreadnum", unread);
		}
		return reply;
	}

	/** {authId, pageNo}: the shares of the user's company, newest first. */
	static JSONObject findAllMyShareList(ServerState state, Request request) throws JSONException {
		ServerState.Account me = user(state, request);
		if (me == null) {
			return noUser();
		}
		return page(state, me, state.newsOf(me.companyid, ServerState.News.SHARE), request.param("pageNo"));
	}

	static JSONObject page(ServerState state, ServerState.Account me, List<ServerState.News> items,
			String pageNo) throws JSONException {
		List<JSONObject> rows = new ArrayList<>();
		synchronized (state) {
			for (ServerState.News n : items) {
				rows.add(row(state, me, n));
			}
		}
		return page(rows, pageNo);
	}

	/** One page of rows with the pager the app reads; a page past the last one fails. */
	static JSONObject page(List<JSONObject> rows, String pageNo) throws JSONException {
		int page;
		try {
			page = pageNo == null ? 1 : Integer.parseInt(pageNo.trim());
		} catch (NumberFormatException e) {
			return AppServer.fail("参数错误");
		}
		int totalPages = (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE;
		if (page < 1 || (page > totalPages && page > 1)) {
			return AppServer.fail("输入页码超出范围");
		}
		int start = (page - 1) * PAGE_SIZE;
		JSONObject pager = new JSONObject().put("currentPage", page).put("pageSize", PAGE_SIZE)
				.put("startRow", start).put("totalPages", totalPages).put("totalRows", rows.size());
		return AppServer.ok(new JSONArray(rows.subList(start, Math.min(rows.size(), start + PAGE_SIZE))))
				.put("pager", pager);
	}

	private static JSONObject row(ServerState state, ServerState.Account me, ServerState.News n)
			throws JSONException {
		ServerState.Account author = state.accountById(n.userid);
		ServerState.Department department = author == null ? null : state.department(author.departmentid);
		JSONObject o = new JSONObject()
				.put("newid", n.newid)
				.put("userid", n.userid)
				.put("name", author == null ? "" : author.name)
				.put("position", author == null ? "" : author.position)
				.put("workaddress", author == null ? "" : author.workaddress)
				.put("napicurl", author == null ? "" : author.napicurl)
				.put("departmentname", department == null ? "" : department.departmentname)
				.put("publishdate", n.publishdate)
				.put("createdate", n.publishdate)
				.put("title", n.title)
				.put("contenttext", n.contenttext)
				.put("contentpicurl", n.contentpicurl)
				.put("contentpicdescrip", n.contentpicdescrip)
				.put("picurl", n.picurl)
				.put("contenturl", n.contenturl)
				.put("distype", n.distype)
				.put("praisecnt", n.praisers.size())
				.put("reportcnt", n.reportcnt)
				.put("repostcnt", n.repostcnt)
				.put("commentcnt", n.commentcnt)
				.put("hintcnt", n.readers.size());
		if (ServerState.News.NOTICE.equals(n.kind)) {
			o.put("noticestype", n.noticestype).put("readflg", n.readers.contains(me.userid) ? "01" : "00");
		} else {
			o.put("delflg", "00");
		}
		return o;
	}

	/**
	 * {authId, newid, type, upflg, touid, ...}: type "00" marks the item read by the user, "01"
	 * praises it (upflg "00") or takes the praise back ("01"), "02" counts a comment in or out
	 * (out with the lid of a comment deletes it, for its writer or a user of roles 00..30), "03"
	 * counts a forward.
	 */
	static JSONObject updateCnt(ServerState state, Request request) {
		ServerState.Account me = user(state, request);
		if (me == null) {
			return noUser();
		}
		ServerState.News n = state.news(request.param("newid"));
		if (n == null || n.deleted) {
			return AppServer.fail("该信息已被删除");
		}
		boolean add = !"01".equals(request.param("upflg"));
		String type = request.param("type");
		synchronized (state) {
			if ("00".equals(type)) {
				n.readers.add(me.userid);
			} else if ("01".equals(type)) {
				if (add && n.praisers.add(me.userid)) {
					state.addEvent(new ServerState.Event(n.newid, me.userid, "00", "", "", state.nowText()));
				} else if (!add && n.praisers.remove(me.userid)) {
					state.removeEvents(n.newid, me.userid, "00");
				} else {
					return AppServer.fail(add ? "您已经赞过了" : "您还没有赞过");
				}
			} else if ("02".equals(type)) {
				ServerState.Comment c = add ? null : state.comment(request.param("lid"));
				if (c != null && !c.userid.equals(me.userid) && !me.roleid.matches("[0-3]0")) {
					return AppServer.fail("您没有删除权限");
				}
				if (c != null) {
					c.deleted = true;
				}
				n.commentcnt = Math.max(0, n.commentcnt + (add ? 1 : -1));
			} else if ("03".equals(type)) {
				n.repostcnt++;
				state.addEvent(new ServerState.Event(n.newid, me.userid, "02", "", "", state.nowText()));
			} else {
				return AppServer.fail("参数错误");
			}
		}
		return AppServer.ok();
	}

	/**
	 * {authId, newid, userid, flid, touserid, comment, commenttype}: keeps the comment (a reply when
	 * commenttype is not "00"/"03", or without one when touserid is given); the count follows with
	 * updateCnt type "02". data: the new comment's lid.
	 */
	static JSONObject addComment(ServerState state, Request request) {
		ServerState.Account me = user(state, request);
		if (me == null) {
			return noUser();
		}
		ServerState.News n = state.news(request.param("newid"));
		String comment = request.param("comment");
		if (n == null || n.deleted) {
			return AppServer.fail("该信息已被删除");
		}
		if (comment == null || comment.trim().isEmpty()) {
			return AppServer.fail("请输入评论内容");
		}
		String touser = request.param("touserid");
		String type = request.param("commenttype");
		boolean reply = type == null ? touser != null && !touser.isEmpty() : !type.matches("0[03]");
		ServerState.Comment c = new ServerState.Comment();
		c.newid = n.newid;
		c.userid = me.userid;
		c.flid = request.param("flid") == null ? "" : request.param("flid");
		c.touserid = touser == null ? "" : touser;
		c.comment = comment;
		c.commenttype = type == null ? (reply ? "01" : "00") : type;
		synchronized (state) {
			c.createdate = state.nowText();
			state.addEvent(new ServerState.Event(n.newid, me.userid, "01", comment, reply ? "01" : "00",
					c.createdate));
			state.addComment(c);
		}
		return AppServer.ok(c.lid);
	}

	/** {authId, newid}: only the author, or a user of roles 00..50, deletes an item. */
	static JSONObject delete(ServerState state, Request request, String kind) {
		ServerState.Account me = user(state, request);
		if (me == null) {
			return noUser();
		}
		ServerState.News n = state.news(request.param("newid"));
		if (n == null || n.deleted || !n.kind.equals(kind)) {
			return AppServer.fail("该信息已被删除");
		}
		if (!n.userid.equals(me.userid) && !me.roleid.matches("[0-5]0")) {
			return AppServer.fail("您没有删除权限");
		}
		synchronized (state) {
			n.deleted = true;
		}
		return AppServer.ok();
	}

	/**
	 * {authId, pageNo} and for the new ones {historytime, flag}: what others did to the user's own
	 * items, newest first; the new ones are those after historytime ("" for all).
	 */
	static JSONObject findDynamic(ServerState state, Request request, boolean onlyNew) throws JSONException {
		ServerState.Account me = user(state, request);
		if (me == null) {
			return noUser();
		}
		String since = onlyNew ? request.param("historytime") : null;
		List<JSONObject> rows = new ArrayList<>();
		synchronized (state) {
			for (ServerState.Event e : state.events()) {
				ServerState.News n = state.news(e.newid);
				ServerState.Account actor = state.accountById(e.userid);
				if (n == null || n.deleted || actor == null || !n.userid.equals(me.userid)
						|| e.userid.equals(me.userid)
						|| (since != null && !since.isEmpty() && e.createdate.compareTo(since) <= 0)) {
					continue;
				}
				rows.add(new JSONObject()
						.put("type", e.type)
						.put("comment", e.comment)
						.put("commenttype", e.commenttype)
						.put("createdate", e.createdate)
						.put("lid", DetailCalls.lid(state, e))
						.put("userid", actor.userid)
						.put("name", actor.name)
						.put("napicurl", actor.napicurl)
						.put("newid", n.newid)
						.put("news_userid", me.userid)
						.put("news_name", me.name)
						.put("news_napicurl", me.napicurl)
						.put("distype", n.distype)
						.put("title", n.title)
						.put("contenttext", n.contenttext)
						.put("contenturl", n.contenturl)
						.put("contentpicurl", n.contentpicurl)
						.put("picurl", n.picurl.isEmpty() ? "null" : n.picurl)
						.put("commentcnt", Integer.toString(n.commentcnt)));
			}
		}
		rows.sort((a, b) -> b.optString("createdate").compareTo(a.optString("createdate")));
		return page(rows, request.param("pageNo"));
	}

	/**
	 * {pfsfrms, pageNo}, sent without an authId: the notices and shares of every company, newest
	 * first, as news rows; sfrm is the kind ("00" notice, "01" share) and pfsfrms ("" for all, or
	 * comma-separated) keeps those kinds; sid is the number in the newid.
	 */
	static JSONObject findPraiseNewsList(ServerState state, Request request) throws JSONException {
		String kinds = request.param("pfsfrms");
		List<JSONObject> rows = new ArrayList<>();
		synchronized (state) {
			for (String kind : new String[] { ServerState.News.NOTICE, ServerState.News.SHARE }) {
				if (kinds != null && !kinds.isEmpty() && !("," + kinds + ",").contains("," + kind + ",")) {
					continue;
				}
				for (ServerState.News n : state.newsOf(null, kind)) {
					rows.add(new JSONObject().put("sfrm", kind).put("sid", Integer.parseInt(n.newid.replaceAll("\\D", "")))
							.put("title", n.title).put("summary", n.contenttext).put("picurl", n.picurl)
							.put("url", n.contenturl).put("publishdate", n.publishdate).put("distype", n.distype)
							.put("source", "").put("ontop", "00").put("praisecnt", n.praisers.size())
							.put("hint", Integer.toString(n.commentcnt)).put("uid", Integer.parseInt(n.userid)));
				}
			}
		}
		rows.sort((a, b) -> b.optString("publishdate").compareTo(a.optString("publishdate")));
		return page(rows, request.param("pageNo"));
	}

	/**
	 * How many fans, followed users ("concerns"), friends (followed both ways) or visitors the user
	 * has, as the lists of them hold.
	 */
	static int count(ServerState state, String userid, String list) {
		synchronized (state) {
			if ("visitors".equals(list)) {
				return (int) state.visits.stream().filter(v -> v.host.equals(userid)).map(v -> v.visitor).distinct().count();
			}
			int n = 0;
			for (ServerState.Follow f : state.follows) {
				if ("fans".equals(list) ? f.to.equals(userid) : f.from.equals(userid)
						&& (!"friends".equals(list) || "02".equals(SpaceCalls.relation(state, userid, f.to)))) {
					n++;
				}
			}
			return n;
		}
	}

	/**
	 * {uid}: the user's page head (UserHomeBean, with the friends, fans and follow counters) and
	 * space (Userzone, with the visit counter), counted from the follows and visits held.
	 */
	static JSONObject findUserInfo(ServerState state, Request request) throws JSONException {
		ServerState.Account a = state.accountById(request.param("uid"));
		if (a == null) {
			return AppServer.fail("用户不存在");
		}
		JSONObject reply = AppServer.ok();
		synchronized (state) {
			reply.put("attentionstate", "00")
					.put("privacylevel", a.privacylevel)
					.put("UserHomeBean", new JSONObject()
							.put("uid", a.userid)
							// An ordinary user: none of the roles (05..10) that open no job space.
							.put("rid", "01")
							.put("name", a.name)
							.put("sex", a.sex)
							.put("birthday", a.birthday)
							.put("email", a.email)
							.put("napicurl", a.napicurl)
							.put("hiddenflg", a.hiddenflg)
							.put("friendscnt", count(state, a.userid, "friends"))
							.put("funscnt", count(state, a.userid, "fans"))
							.put("concernscnt", count(state, a.userid, "concerns")))
					.put("Userzone", new JSONObject()
							.put("accesscnt", count(state, a.userid, "visitors"))
							.put("praise", Integer.toString(a.praisenum)));
		}
		return reply;
	}
}
