// Stand-in for the app's server (api.service.example, api.staffapp.example): the lists' calls —
// the recruiting lists (positions, candidates, hunt posts, companies, shares, events, joins and the
// combined feed) and the chances, a page at a time with their stamp and row count (selectflg "01"),
// the school's news, public accounts and community posts with the views reported on them
// (reportSource), the school notice board and its "I know" (updateNoticesIknow), and a colleague's
// work notes (findSelfWoeknotesList, updateDelflgNewsforWorknotes), and the stories of the user's
// company (findStoryList: the diaries that addWorknotes keeps).
package standin;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ListsCalls {
	/** The school's pages and the chances, which the app asks for without an authId. */
	static final List<String> PUBLIC_LISTS = Arrays.asList("schoolnews", "publicnums", "communicate", "chances");

	private ListsCalls() {
	}

	static void register(AppServer server) {
		ServerState state = server.state();
		// list call, list name, then pairs of (request parameter, row key) a row must match
		server.route("/findPositionList", request -> list(state, request, "positions"));
		server.route("/findCandidateList", request -> list(state, request, "candidates"));
		server.route("/findHuntList", request -> list(state, request, "hunts"));
		server.route("/findCompanyList", request -> list(state, request, "companies"));
		server.route("/findShareList", request -> list(state, request, "shares"));
		server.route("/findEventList", request -> list(state, request, "events", "scope", "scope"));
		server.route("/findJoinList", request -> list(state, request, "joins", "schid", "schid",
				"category", "category"));
		server.route("/findAllList", request -> list(state, request, "all", "pfsfrms", "sfrm"));
		server.route("/findSchoolNewsList", request -> list(state, request, "schoolnews", "schid", "schid"));
		server.route("/findPublicNumList", request -> list(state, request, "publicnums", "fuids", "fuid"));
		server.route("/findSchoolCommunicateList", request -> list(state, request, "communicate", "schid", "schid"));
		server.route("/findSchoolNoticesList", request -> list(state, request, "schoolnotices", "schid", "schid"));
		server.route("/findChanceList", request -> list(state, request, "chances", "category", "category"));
		server.route("/reportSource", request -> reportSource(state, request));
		server.route("/updateNoticesIknow", request -> updateNoticesIknow(state, request));
		server.route("/findSelfWoeknotesList", request -> findSelfWoeknotesList(state, request));
		server.route("/findStoryList", request -> findStoryList(state, request));
		server.route("/updateDelflgNewsforWorknotes",
				request -> MainCalls.delete(state, request, ServerState.WORKNOTE));
	}

	/**
	 * {authId, pageNo, stamp (after page 1), selectflg "01" for the count alone, filters}: the
	 * list's rows, newest first. A reply without a stamp sent carries one (now, or the newest row's
	 * time if later); later pages sent with it leave out what was added since, so pages do not
	 * shift. A filter
	 * parameter (comma-separated values, empty for all) keeps rows whose key holds one of them.
	 * Only the school's pages and the chances are served without a live authId.
	 */
	static JSONObject list(ServerState state, Request request, String list, String... filters)
			throws JSONException {
		ServerState.Account me = MainCalls.user(state, request);
		if (me == null && !PUBLIC_LISTS.contains(list)) {
			return MainCalls.noUser();
		}
		String sent = request.param("stamp");
		boolean first = sent == null || sent.isEmpty();
		String stamp = first ? state.nowText() : sent;
		List<ServerState.ListRow> found = new ArrayList<>();
		List<JSONObject> rows = new ArrayList<>();
		synchronized (state) {
			for (ServerState.ListRow row : state.listRows) {
				if (row.list.equals(list) && (first || row.createdate.compareTo(sent) <= 0)
						&& matches(row, request, filters)) {
					found.add(row);
					if (first && row.createdate.compareTo(stamp) > 0) {
						stamp = row.createdate;
					}
				}
			}
			found.sort((a, b) -> b.createdate.compareTo(a.createdate));
			for (ServerState.ListRow row : found) {
				rows.add(row(state, me, row));
			}
		}
		if ("01".equals(request.param("selectflg"))) {
			return AppServer.ok(new JSONArray()).put("pager", new JSONObject().put("currentPage", 1)
					.put("pageSize", MainCalls.PAGE_SIZE).put("startRow", 0)
					.put("totalPages", (rows.size() + MainCalls.PAGE_SIZE - 1) / MainCalls.PAGE_SIZE).put("totalRows", rows.size()));
		}
		JSONObject reply = MainCalls.page(rows, request.param("pageNo"));
		if (reply.getInt("status") == 0) {
			reply.put("stamp", stamp);
		}
		return reply;
	}

	private static boolean matches(ServerState.ListRow row, Request request, String[] filters) {
		for (int i = 0; i + 1 < filters.length; i += 2) {
			String wanted = request.param(filters[i]);
			if (wanted == null || wanted.trim().isEmpty()) {
				continue;
			}
			String value = row.fields.optString(filters[i + 1], "");
			if (!Arrays.asList(wanted.split(",")).contains(value)) {
				return false;
			}
		}
		return true;
	}

	/** The row as seeded, with its days since posted, its views and, on the notice board, iknow. */
	private static JSONObject row(ServerState state, ServerState.Account me, ServerState.ListRow row)
			throws JSONException {
		JSONObject o = new JSONObject(row.fields.toString());
		if (o.has("days")) {
			long days = 0;
			try {
				days = ChronoUnit.DAYS.between(LocalDate.parse(row.createdate.substring(0, 10)),
						LocalDate.parse(state.nowText().substring(0, 10)));
			} catch (RuntimeException e) {
				// a row without a date counts as posted today
			}
			o.put("days", Long.toString(days));
		}
		if ("schoolnotices".equals(row.list) && me != null) {
			o.put("iknow", row.readers.contains(me.userid) ? "01" : "00");
			o.put("hint", Integer.toString(row.readers.size()));
			// 咨询: the messages left under the notice
			o.put("leavemsgnum", Long.toString(state.leaveMsgs.stream().filter(m -> m.sid.equals(row.fields.optString("lid"))).count()));
		} else if (o.has("hint")) {
			o.put("hint", "communicate".equals(row.list) ? (Object) row.hint : Integer.toString(row.hint));
		}
		return o;
	}

	/**
	 * {authId, sfrm, sid}: counts a view of a school page's row: sfrm "21" school news (sid), "22"
	 * a public account's post (bid), "23" a community post (tid); another sfrm, a row of any list
	 * whose sid or lid it is.
	 */
	static JSONObject reportSource(ServerState state, Request request) {
		if (MainCalls.user(state, request) == null) {
			return MainCalls.noUser();
		}
		String sfrm = request.param("sfrm");
		String sid = request.param("sid");
		String list = "21".equals(sfrm) ? "schoolnews" : "22".equals(sfrm) ? "publicnums"
				: "23".equals(sfrm) ? "communicate" : null;
		String key = "22".equals(sfrm) ? "bid" : "23".equals(sfrm) ? "tid" : "sid";
		synchronized (state) {
			for (ServerState.ListRow row : state.listRows) {
				if ((list == null || row.list.equals(list)) && sid != null
						&& (sid.equals(row.fields.optString(key, null))
								|| (list == null && sid.equals(row.fields.optString("lid", null))))) {
					row.hint++;
					return AppServer.ok();
				}
			}
		}
		return AppServer.fail("该信息已被删除");
	}

	/** {authId, lid, iknow}: the user has read the school notice. */
	static JSONObject updateNoticesIknow(ServerState state, Request request) {
		ServerState.Account me = MainCalls.user(state, request);
		if (me == null) {
			return MainCalls.noUser();
		}
		String lid = request.param("lid");
		synchronized (state) {
			for (ServerState.ListRow row : state.listRows) {
				if (row.list.equals("schoolnotices") && lid != null && lid.equals(row.fields.optString("lid"))) {
					row.readers.add(me.userid);
					return AppServer.ok();
				}
			}
		}
		return AppServer.fail("该通知已被删除");
	}

	/** {authId, userid, companyid, pageNo}: the colleague's undeleted work notes, newest first. */
	static JSONObject findSelfWoeknotesList(ServerState state, Request request) throws JSONException {
		ServerState.Account me = MainCalls.user(state, request);
		if (me == null) {
			return MainCalls.noUser();
		}
		String userid = request.param("userid");
		ServerState.Account author = state.accountById(userid);
		if (author == null) {
			return AppServer.fail("用户不存在");
		}
		String companyid = request.param("companyid");
		List<JSONObject> rows = worknoteRows(state, author, companyid == null ? author.companyid : companyid);
		return MainCalls.page(rows, request.param("pageNo"));
	}

	/** The author's work notes in the company, newest first, as the work-note lists read them. */
	static List<JSONObject> worknoteRows(ServerState state, ServerState.Account author, String companyid)
			throws JSONException {
		List<JSONObject> rows = new ArrayList<>();
		synchronized (state) {
			for (ServerState.News n : state.newsOf(companyid, ServerState.WORKNOTE)) {
				if (!n.userid.equals(author.userid)) {
					continue;
				}
				rows.add(new JSONObject()
						.put("newid", n.newid)
						.put("title", n.title)
						.put("createdate", n.publishdate)
						.put("commentcnt", n.commentcnt)
						.put("praisecnt", n.praisers.size())
						.put("contenttext", n.contenttext)
						.put("contenturl", n.contenturl)
						.put("userid", n.userid)
						.put("distype", n.distype)
						.put("napicurl", author.napicurl)
						.put("name", author.name));
			}
		}
		return rows;
	}

	/**
	 * {authId, pageNo, selectflg}: the stories of the user's company, newest first, each with its
	 * author, its storeys (the story and one for each comment on it) and its last reply's time (the
	 * story's own while none has come).
	 */
	static JSONObject findStoryList(ServerState state, Request request) throws JSONException {
		ServerState.Account me = MainCalls.user(state, request);
		if (me == null) {
			return MainCalls.noUser();
		}
		List<JSONObject> rows = new ArrayList<>();
		synchronized (state) {
			for (ServerState.News n : state.newsOf(me.companyid, ServerState.WORKNOTE)) {
				ServerState.Account author = state.accountById(n.userid);
				int storeys = 1;
				String lastreply = n.publishdate;
				for (ServerState.Comment c : state.comments) {
					if (!c.deleted && n.newid.equals(c.newid)) {
						storeys++;
						lastreply = c.createdate.compareTo(lastreply) > 0 ? c.createdate : lastreply;
					}
				}
				rows.add(new JSONObject().put("newid", n.newid).put("title", n.title)
						.put("lastreply", lastreply).put("name", author == null ? "" : author.name)
						.put("storeys", Integer.toString(storeys)));
			}
		}
		return MainCalls.page(rows, request.param("pageNo"));
	}
}
