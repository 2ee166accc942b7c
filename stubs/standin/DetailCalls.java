// Stand-in for the app's server (api.service.example): the detail screens' calls — the comments of
// a news item a page at a time (findAllCommentsByPage), praising a comment (upCmtPraisecnt) and
// collecting a news item or taking it back (upCollection); writing and deleting comments go through
// MainCalls' addComment and updateCnt, and its dynamics name a comment by its lid.
package standin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class DetailCalls {
	private DetailCalls() {
	}

	static void register(AppServer server) {
		ServerState state = server.state();
		server.route("/findAllCommentsByPage", request -> findAllCommentsByPage(state, request));
		server.route("/upCmtPraisecnt", request -> upCmtPraisecnt(state, request));
		server.route("/upCollection", request -> upCollection(state, request));
	}

	/**
	 * {authId, newid, pageNo}: the item's comments and replies, newest first, each with its
	 * writer's name and avatar and, for a reply, the name and text it answers (toname, tocomment).
	 */
	static JSONObject findAllCommentsByPage(ServerState state, Request request) throws JSONException {
		ServerState.Account me = MainCalls.user(state, request);
		if (me == null) {
			return MainCalls.noUser();
		}
		ServerState.News n = state.news(request.param("newid"));
		if (n == null || n.deleted) {
			return AppServer.fail("该信息已被删除");
		}
		List<JSONObject> rows = new ArrayList<>();
		synchronized (state) {
			for (ServerState.Comment c : state.comments) {
				if (c.deleted || !c.newid.equals(n.newid)) {
					continue;
				}
				ServerState.Account writer = state.accountById(c.userid);
				ServerState.Account to = state.accountById(c.touserid);
				ServerState.Comment answered = c.flid.isEmpty() ? null : state.comment(c.flid);
				rows.add(0, new JSONObject()
						.put("lid", Integer.toString(c.lid))
						.put("flid", c.flid)
						.put("userid", c.userid)
						.put("touserid", c.touserid)
						.put("name", writer == null ? "" : writer.name)
						.put("napicurl", writer == null ? "" : writer.napicurl)
						.put("toname", to == null ? "" : to.name)
						.put("comment", c.comment)
						.put("tocomment", answered == null ? "" : answered.comment)
						.put("commenttype", c.commenttype)
						.put("createdate", c.createdate)
						.put("praisecnt", c.praisers.size()));
			}
		}
		return MainCalls.page(rows, request.param("pageNo"));
	}

	/** The lid of the comment a comment event tells of, or "" (a praise, a forward). */
	static String lid(ServerState state, ServerState.Event e) {
		synchronized (state) {
			for (ServerState.Comment c : state.comments) {
				if ("01".equals(e.type) && c.newid.equals(e.newid) && c.userid.equals(e.userid)
						&& c.comment.equals(e.comment) && c.createdate.equals(e.createdate)) {
					return Integer.toString(c.lid);
				}
			}
		}
		return "";
	}

	/** {lid, authId}: the user praises a comment, once. */
	static JSONObject upCmtPraisecnt(ServerState state, Request request) {
		ServerState.Account me = MainCalls.user(state, request);
		if (me == null) {
			return MainCalls.noUser();
		}
		ServerState.Comment c = state.comment(request.param("lid"));
		if (c == null || c.deleted) {
			return AppServer.fail("该评论已被删除");
		}
		synchronized (state) {
			if (!c.praisers.add(me.userid)) {
				return AppServer.fail("您已经赞过了");
			}
		}
		return AppServer.ok();
	}

	/**
	 * {authId, newid, sfrm, flag}: flag "00" keeps the item among the user's collections (a
	 * Favorite of source "collection", fatype its sfrm), "01" takes it out.
	 */
	static JSONObject upCollection(ServerState state, Request request) {
		ServerState.Account me = MainCalls.user(state, request);
		if (me == null) {
			return MainCalls.noUser();
		}
		String newid = request.param("newid");
		ServerState.News n = state.news(newid);
		if (n == null || n.deleted) {
			return AppServer.fail("该信息已被删除");
		}
		String flag = request.param("flag");
		if (!"00".equals(flag) && !"01".equals(flag)) {
			return AppServer.fail("参数错误");
		}
		synchronized (state) {
			for (Iterator<ServerState.Favorite> it = state.favorites.iterator(); it.hasNext();) {
				ServerState.Favorite f = it.next();
				if ("collection".equals(f.source) && f.userid.equals(me.userid) && f.targetid.equals(newid)) {
					it.remove();
				}
			}
			if ("00".equals(flag)) {
				ServerState.Favorite f = new ServerState.Favorite();
				f.source = "collection";
				f.userid = me.userid;
				f.fatype = request.param("sfrm") == null ? "" : request.param("sfrm");
				f.targetid = newid;
				f.createdate = state.nowText();
				state.favorites.add(f);
			}
		}
		return AppServer.ok();
	}
}
