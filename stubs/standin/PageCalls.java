// Stand-in for the app's server (api.service.example): the web pages its screens load — a news
// item's page (/news/<id>.html: a notice, share or work note, or a row of the lists) and the app
// menu (/jsp/AppMenu.jsp?authId=...), computed from what the state holds. A news page hands its id
// and comment count to the screen's JS object "finish" (getNewsid); the menu lists the user's
// company notices, each opening through the JS object "control" (jumpToActivity), and a close
// link (finishActivity).
package standin;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class PageCalls {
	private PageCalls() {
	}

	/** The page at the path, or null when the state holds none there. */
	static String page(ServerState state, String path, String query) throws JSONException {
		if (path.startsWith("/news/") && path.endsWith(".html")) {
			return newsPage(state, path.substring("/news/".length(), path.length() - ".html".length()));
		}
		if (path.equals("/jsp/AppMenu.jsp")) {
			return menuPage(state, query);
		}
		return null;
	}

	private static String newsPage(ServerState state, String id) throws JSONException {
		ServerState.News n = state.news(id);
		if (n != null && !n.deleted) {
			String info = new JSONObject().put("newid", n.newid).put("commentcnt", n.commentcnt).toString();
			return html(n.title, "<p>" + escape(n.contenttext) + "</p>"
					+ "<script>if (window.finish) finish.getNewsid('" + info.replace("'", "\\'") + "');</script>");
		}
		synchronized (state) {
			for (ServerState.ListRow row : state.listRows) {
				for (String key : new String[] { "lid", "sid", "tid", "bid" }) {
					if (id.equals(row.fields.optString(key))) {
						return html(row.fields.optString("title"), "<p>" + escape(row.fields.optString("summary",
								row.fields.optString("content"))) + "</p>");
					}
				}
			}
		}
		return null;
	}

	private static String menuPage(ServerState state, String query) {
		String authId = "";
		for (String pair : query == null ? new String[0] : query.split("&")) {
			if (pair.startsWith("authId=")) {
				authId = pair.substring("authId=".length());
			}
		}
		ServerState.Session session = state.liveSession(Collections.singletonList(authId));
		if (session == null) {
			return null;
		}
		StringBuilder items = new StringBuilder();
		List<ServerState.News> notices = state.newsOf(state.accountById(session.userid).companyid,
				ServerState.News.NOTICE);
		for (ServerState.News n : notices) {
			items.append("<li><a href=\"#\" onclick=\"control.jumpToActivity('http://api.service.example/news/")
					.append(n.newid).append(".html', '").append(escape(n.title).replace("'", "\\'"))
					.append("', '00'); return false;\">").append(escape(n.title)).append("</a></li>");
		}
		return html("菜单", "<ul>" + items + "</ul><a href=\"#\" onclick=\"control.finishActivity(); return false;\">关闭</a>");
	}

	private static String html(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>"
				+ escape(title) + "</h1>" + body + "</body></html>";
	}

	private static String escape(String text) {
		return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
