// Stand-in for the app's server (api.service.example, api.app.example, api.backend.example): the
// friends, collections and search calls — board subscriptions (findAttentionList, updateFlag), the
// friends, fans, followed users and visitors lists read from the follows and visits (findAllFriends,
// findAllFans, findAllConcerns, findAllVisitorsByUserid), collecting a person (saveFavorite), the
// collection lists (findallCollection: by fatype, or the news items collected in the detail
// screens through DetailCalls.upCollection), the favourites page (findFavouriteList), the
// colleague search (searchHotword, searchPersonList, randomTongshi) and the lookup of one user
// (findVgList).
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class FriendsCalls {
	private FriendsCalls() {
	}

	static void register(AppServer server) {
		ServerState state = server.state();
		server.route("/findAttentionList", request -> findAttentionList(state, request));
		server.route("/updateFlag", request -> updateFlag(state, request));
		server.route("/findAllFriends", request -> findAllFriends(state, request));
		server.route("/findAllFans", request -> findAllFans(state, request));
		server.route("/findAllConcerns", request -> findAllConcerns(state, request));
		server.route("/findAllVisitorsByUserid", request -> findAllVisitors(state, request));
		server.route("/saveFavorite", request -> saveFavorite(state, request));
		server.route("/findallCollection", request -> findallCollection(state, request));
		server.route("/findFavouriteList", request -> findFavouriteList(state, request));
		server.route("/searchHotword", request -> searchHotword(state, request));
		server.route("/searchPersonList", request -> searchPersonList(state, request));
		server.route("/randomTongshi", request -> randomTongshi(state, request));
		server.route("/findVgList", request -> findVgList(state, request));
	}

	private static String text(String s) {
		return s == null ? "" : s;
	}

	// ---- board subscriptions ----

	/** {schid, authId, pageNo}: the boards, each {sectorid, sectorname, picurl, proverbs}. */
	static JSONObject findAttentionList(ServerState state, Request request) throws JSONException {
		if (MainCalls.user(state, request) == null) {
			return MainCalls.noUser();
		}
		List<JSONObject> rows = new ArrayList<>();
		synchronized (state) {
			for (ServerState.Sector s : state.sectors) {
				rows.add(new JSONObject().put("sectorid", s.sectorid).put("sectorname", s.sectorname)
						.put("picurl", s.picurl).put("proverbs", s.proverbs));
			}
		}
		return MainCalls.page(rows, request.param("pageNo"));
	}

	/**
	 * {uid, upflag, sid}: upflag "01" unsubscribes the user from board sid, "00" subscribes again.
	 * The login reply lists the boards unsubscribed (uid_nobbssubscription).
	 */
	static JSONObject updateFlag(ServerState state, Request request) {
		ServerState.Account a = state.accountById(request.param("uid"));
		String sid = request.param("sid");
		String flag = request.param("upflag");
		if (a == null) {
			return AppServer.fail("用户不存在");
		}
		synchronized (state) {
			if (state.sector(sid) == null) {
				return AppServer.fail("版块不存在");
			}
			if ("01".equals(flag)) {
				state.unsubscribed.computeIfAbsent(a.userid, k -> new java.util.LinkedHashSet<>()).add(sid);
			} else if ("00".equals(flag)) {
				state.unsubscribed.computeIfAbsent(a.userid, k -> new java.util.LinkedHashSet<>()).remove(sid);
			} else {
				return AppServer.fail("参数错误");
			}
		}
		return AppServer.ok();
	}

	// ---- friends, fans, followed users, visitors ----

	private static JSONObject person(ServerState.Account a) throws JSONException {
		return new JSONObject().put("userid", a.userid).put("name", text(a.name))
				.put("descrip", a.descrip == null || a.descrip.isEmpty() ? "null" : a.descrip)
				.put("napicurl", text(a.napicurl));
	}

	private static boolean follows(ServerState state, String from, String to) {
		for (ServerState.Follow f : state.follows) {
			if (f.from.equals(from) && f.to.equals(to)) {
				return true;
			}
		}
		return false;
	}

	/** {authId, pageNo}: the users who follow the user and whom the user follows back. */
	static JSONObject findAllFriends(ServerState state, Request request) throws JSONException {
		ServerState.Account me = MainCalls.user(state, request);
		if (me == null) {
			return MainCalls.noUser();
		}
		List<JSONObject> rows = new ArrayList<>();
		synchronized (state) {
			for (ServerState.Follow f : state.follows) {
				ServerState.Account other = state.accountById(f.to);
				if (f.from.equals(me.userid) && other != null && follows(state, f.to, me.userid)) {
					rows.add(person(other));
				}
			}
		}
		return MainCalls.page(rows, request.param("pageNo"));
	}

	/** {authId}: the users following the user, newest first; listing them marks them seen. */
	static JSONObject findAllFans(ServerState state, Request request) throws JSONException {
		ServerState.Account me = MainCalls.user(state, request);
		if (me == null) {
			return MainCalls.noUser();
		}
		List<JSONObject> rows = new ArrayList<>();
		synchronized (state) {
			for (ServerState.Follow f : state.follows) {
				ServerState.Account other = state.accountById(f.from);
				if (f.to.equals(me.userid) && other != null) {
					rows.add(0, person(other));
					f.seen = true;
				}
			}
		}
		return AppServer.ok(new JSONArray(rows));
	}

	/** {authId}: the users the user follows, newest first. */
	static JSONObject findAllConcerns(ServerState state, Request request) throws JSONException {
		ServerState.Account me = MainCalls.user(state, request);
		if (me == null) {
			return MainCalls.noUser();
		}
		List<JSONObject> rows = new ArrayList<>();
		synchronized (state) {
			for (ServerState.Follow f : state.follows) {
				ServerState.Account other = state.accountById(f.to);
				if (f.from.equals(me.userid) && other != null) {
					rows.add(0, person(other));
				}
			}
		}
		return AppServer.ok(new JSONArray(rows));
	}

	/**
	 * {uid, authId}: who visited the user's space, one row a visitor with the number of visits
	 * (visitorscnt) and the latest one (visittime), the latest visitor first.
	 */
	static JSONObject findAllVisitors(ServerState state, Request request) throws JSONException {
		if (MainCalls.user(state, request) == null) {
			return MainCalls.noUser();
		}
		String host = request.param("uid");
		Map<String, JSONObject> rows = new LinkedHashMap<>();
		synchronized (state) {
			for (ServerState.Visit v : state.visits) {
				ServerState.Account visitor = state.accountById(v.visitor);
				if (!v.host.equals(host) || visitor == null) {
					continue;
				}
				JSONObject row = rows.get(v.visitor);
				if (row == null) {
					row = person(visitor).put("visitorscnt", 0).put("visittime", v.createdate);
					rows.put(v.visitor, row);
				}
				row.put("visitorscnt", row.getInt("visitorscnt") + 1);
				if (v.createdate.compareTo(row.getString("visittime")) > 0) {
					row.put("visittime", v.createdate);
				}
			}
		}
		List<JSONObject> list = new ArrayList<>(rows.values());
		list.sort((a, b) -> b.optString("visittime").compareTo(a.optString("visittime")));
		return AppServer.ok(new JSONArray(list));
	}

	// ---- collections ----

	/**
	 * {uid, flag, fatype, ...}: flag "0" collects, "1" takes it back. fatype "01" a person {fuid,
	 * address, notename, noteinfo}; "02" an item {sfrm, sid}.
	 */
	static JSONObject saveFavorite(ServerState state, Request request) {
		ServerState.Account me = state.accountById(request.param("uid"));
		String fatype = request.param("fatype");
		String target = "02".equals(fatype) ? request.param("sid") : request.param("fuid");
		if (me == null) {
			return AppServer.fail("用户不存在");
		}
		if (target == null || target.isEmpty() || (!"01".equals(fatype) && !"02".equals(fatype))) {
			return AppServer.fail("参数错误");
		}
		boolean remove = "1".equals(request.param("flag"));
		synchronized (state) {
			ServerState.Favorite found = null;
			for (ServerState.Favorite f : state.favorites) {
				if ("favorite".equals(f.source) && f.userid.equals(me.userid) && f.fatype.equals(fatype)
						&& f.targetid.equals(target)) {
					found = f;
				}
			}
			if (remove) {
				if (found == null) {
					return AppServer.fail("尚未收藏");
				}
				state.favorites.remove(found);
				return AppServer.ok();
			}
			if (found != null) {
				return AppServer.fail("已经收藏过了");
			}
			ServerState.Favorite f = new ServerState.Favorite();
			f.source = "favorite";
			f.userid = me.userid;
			f.fatype = fatype;
			f.targetid = target;
			f.notename = text(request.param("notename"));
			f.noteinfo = text(request.param("noteinfo"));
			f.address = "02".equals(fatype) ? text(request.param("sfrm")) : text(request.param("address"));
			f.createdate = state.nowText();
			state.favorites.add(f);
		}
		return AppServer.ok();
	}

	/**
	 * {authId, pageNo} and, from the collections screen, {uid, fatype}: with fatype, what the user
	 * collected of that type by saveFavorite, newest first; without it, the notices, posts and
	 * banners the user collected in the detail screens (upCollection).
	 */
	static JSONObject findallCollection(ServerState state, Request request) throws JSONException {
		ServerState.Account me = MainCalls.user(state, request);
		if (me == null) {
			return MainCalls.noUser();
		}
		String fatype = request.param("fatype");
		List<JSONObject> rows = new ArrayList<>();
		synchronized (state) {
			for (ServerState.Favorite f : state.favorites) {
				if (!f.userid.equals(me.userid)) {
					continue;
				}
				if (fatype != null && "favorite".equals(f.source) && fatype.equals(f.fatype)) {
					rows.add(0, collectBean(state, f));
				} else if (fatype == null && "collection".equals(f.source)) {
					JSONObject row = collectionRow(state, f);
					if (row != null) {
						rows.add(0, row);
					}
				}
			}
		}
		return MainCalls.page(rows, request.param("pageNo"));
	}

	/**
	 * {authId, pageNo, stamp}: the favourites page, what the user collected by saveFavorite (people
	 * and items), newest first, with every key its parser asks for.
	 */
	static JSONObject findFavouriteList(ServerState state, Request request) throws JSONException {
		ServerState.Account me = MainCalls.user(state, request);
		if (me == null) {
			return MainCalls.noUser();
		}
		List<JSONObject> rows = new ArrayList<>();
		synchronized (state) {
			for (ServerState.Favorite f : state.favorites) {
				if (f.userid.equals(me.userid) && "favorite".equals(f.source)) {
					rows.add(0, collectBean(state, f).put("tag", "").put("bbsid", ""));
				}
			}
		}
		return MainCalls.page(rows, request.param("pageNo"));
	}

	/** A row of the collections screen, with every key its parser asks for. */
	private static JSONObject collectBean(ServerState state, ServerState.Favorite f) throws JSONException {
		JSONObject o = new JSONObject();
		for (String key : new String[] {"summary", "uid", "persontag", "departname", "sex", "notename",
				"noteinfo", "createdate", "schid", "title", "jobtype", "fatype", "industry", "sid", "picurl",
				"curstatus", "corpname", "url", "lid", "startdate", "source", "address", "stype", "pname",
				"sfrm", "fuid", "enddate", "bak1", "bak2", "bak3", "bak4", "bak5", "hremail", "commentcnt"}) {
			o.put(key, "");
		}
		o.put("uid", f.userid).put("fatype", f.fatype).put("notename", f.notename).put("noteinfo", f.noteinfo)
				.put("address", f.address).put("createdate", f.createdate).put("commentcnt", "0");
		if ("01".equals(f.fatype)) {
			ServerState.Account a = state.accountById(f.targetid);
			ServerState.Department d = a == null ? null : state.department(a.departmentid);
			o.put("fuid", f.targetid);
			if (a != null) {
				o.put("title", text(a.name)).put("sex", text(a.sex)).put("picurl", text(a.napicurl))
						.put("pname", text(a.position)).put("summary", text(a.descrip))
						.put("departname", d == null ? "" : text(d.departmentname));
			}
		} else {
			ServerState.News n = state.news(f.targetid);
			ServerState.Account author = n == null ? null : state.accountById(n.userid);
			o.put("sid", f.targetid).put("sfrm", f.address);
			if (n != null) {
				o.put("title", n.title).put("summary", n.contenttext).put("url", n.contenturl)
						.put("picurl", n.picurl).put("startdate", n.publishdate)
						.put("source", author == null ? "" : text(author.name))
						.put("commentcnt", Integer.toString(n.commentcnt));
			}
		}
		return o;
	}

	/** A row of the collection feed: the collected news item as the feed's model reads it. */
	private static JSONObject collectionRow(ServerState state, ServerState.Favorite f) throws JSONException {
		ServerState.News n = state.news(f.targetid);
		if (n == null || n.deleted) {
			return null;
		}
		ServerState.Account author = state.accountById(n.userid);
		ServerState.Department d = author == null ? null : state.department(author.departmentid);
		return new JSONObject()
				.put("sfrm", f.fatype)
				.put("newid", n.newid)
				.put("n_userid", n.userid)
				.put("n_title", n.title)
				.put("n_contenttext", n.contenttext)
				.put("n_contenturl", n.contenturl)
				.put("n_contentpicurl", n.contentpicurl)
				.put("n_picurl", n.picurl)
				.put("n_distype", n.distype)
				.put("name", author == null ? "" : text(author.name))
				.put("napicurl", author == null ? "" : text(author.napicurl))
				.put("position", author == null ? "" : text(author.position))
				.put("departmentname", d == null ? "" : text(d.departmentname))
				.put("my_publishdate", n.publishdate)
				.put("no_noticestype", n.noticestype)
				.put("no_publishdate", n.publishdate);
	}

	// ---- search ----

	/**
	 * {authId}: data1 the user's department and company, data the words the company's users
	 * searched for most (hotword).
	 */
	static JSONObject searchHotword(ServerState state, Request request) throws JSONException {
		ServerState.Account me = MainCalls.user(state, request);
		if (me == null) {
			return MainCalls.noUser();
		}
		ServerState.Company c = state.company(me.companyid);
		ServerState.Department d = state.department(me.departmentid);
		Map<String, Integer> counts = new LinkedHashMap<>();
		synchronized (state) {
			for (ServerState.SearchTerm t : state.searchTerms) {
				if (t.companyid.equals(me.companyid)) {
					counts.merge(t.term, 1, Integer::sum);
				}
			}
		}
		List<Map.Entry<String, Integer>> words = new ArrayList<>(counts.entrySet());
		words.sort((a, b) -> b.getValue() - a.getValue());
		JSONArray hot = new JSONArray();
		for (int i = 0; i < words.size() && i < 10; i++) {
			hot.put(new JSONObject().put("hotword", words.get(i).getKey()));
		}
		JSONObject mine = new JSONObject().put("departmentname", d == null ? "" : text(d.departmentname))
				.put("name", c == null ? "" : text(c.companyname));
		return AppServer.ok(hot).put("data1", new JSONArray().put(mine));
	}

	/** One colleague as the search results read it. */
	private static JSONObject colleague(ServerState state, ServerState.Account a) throws JSONException {
		ServerState.Department d = state.department(a.departmentid);
		String login = state.lastLogin(a.userid);
		return new JSONObject()
				.put("userid", a.userid)
				.put("napicurl", text(a.napicurl))
				.put("name", text(a.name))
				.put("englishname", "")
				.put("descrip", a.descrip == null || a.descrip.isEmpty() ? "null" : a.descrip)
				.put("sex", "女".equals(a.sex) ? "02" : "男".equals(a.sex) ? "01" : text(a.sex))
				.put("birthday", text(a.birthday))
				.put("positionlevel", text(a.position))
				.put("project", text(a.project))
				.put("departmentname", d == null ? "" : text(d.departmentname))
				.put("workaddress", text(a.workaddress))
				.put("logintime", login == null ? "null" : login);
	}

	/**
	 * {authId, search, pageNo}: the colleagues of the user's company whose name, department,
	 * position, project or phone holds the word, or all of them when the company's name holds it;
	 * the word counts towards the hot words.
	 */
	static JSONObject searchPersonList(ServerState state, Request request) throws JSONException {
		ServerState.Account me = MainCalls.user(state, request);
		if (me == null) {
			return MainCalls.noUser();
		}
		String word = text(request.param("search")).trim();
		if (word.isEmpty()) {
			return AppServer.fail("请输入姓名或关键字");
		}
		List<JSONObject> rows = new ArrayList<>();
		synchronized (state) {
			if ("1".equals(text(request.param("pageNo")).trim())) {
				state.searchTerms.add(new ServerState.SearchTerm(me.companyid, word));
			}
			for (ServerState.Account a : state.accounts()) {
				ServerState.Department d = state.department(a.departmentid);
				if (a.companyid.equals(me.companyid) && (text(a.name).contains(word) || text(a.position).contains(word)
						|| text(a.project).contains(word) || text(a.loginphone).equals(word)
						|| (d != null && text(d.departmentname).contains(word))
						|| (state.company(a.companyid) != null && text(state.company(a.companyid).companyname).contains(word)))) {
					rows.add(colleague(state, a));
				}
			}
		}
		return MainCalls.page(rows, request.param("pageNo"));
	}

	/**
	 * {authId, pageNo}: the other colleagues of the user's company in a random order, the same
	 * order for every page asked with one authId.
	 */
	static JSONObject randomTongshi(ServerState state, Request request) throws JSONException {
		ServerState.Session session = state.liveSession(request.authIds());
		ServerState.Account me = session == null ? null : state.accountById(session.userid);
		if (me == null) {
			return MainCalls.noUser();
		}
		List<JSONObject> rows = new ArrayList<>();
		synchronized (state) {
			for (ServerState.Account a : state.accounts()) {
				if (a.companyid.equals(me.companyid) && !a.userid.equals(me.userid)) {
					rows.add(colleague(state, a));
				}
			}
		}
		Collections.shuffle(rows, new Random(session.authId.hashCode()));
		return MainCalls.page(rows, request.param("pageNo"));
	}

	/**
	 * {vg[, authId]}: one user by user id, employee number or phone, as the user pages read it
	 * (UserHomeBean and Userzone), with the asker's follow state of them when known.
	 */
	static JSONObject findVgList(ServerState state, Request request) throws JSONException {
		String key = text(request.param("vg")).trim();
		ServerState.Account found = state.accountById(key);
		if (found == null) {
			found = state.accountByPhone(key);
		}
		for (ServerState.Account a : state.accounts()) {
			if (found == null && !key.isEmpty() && key.equals(a.employeenum)) {
				found = a;
			}
		}
		if (found == null) {
			return AppServer.fail("没有找到该用户");
		}
		ServerState.Account me = MainCalls.user(state, request);
		JSONObject reply = AppServer.ok();
		synchronized (state) {
			reply.put("attentionstate", me == null ? "00" : SpaceCalls.relation(state, me.userid, found.userid))
					.put("privacylevel", found.privacylevel)
					.put("UserHomeBean", new JSONObject()
							.put("uid", found.userid)
							.put("name", text(found.name))
							.put("sex", text(found.sex))
							.put("birthday", text(found.birthday))
							.put("napicurl", text(found.napicurl))
							.put("rid", "01"))
					.put("Userzone", new JSONObject()
							.put("accesscnt", MainCalls.count(state, found.userid, "visitors"))
							.put("praise", Integer.toString(found.praisenum)));
		}
		return reply;
	}
}
