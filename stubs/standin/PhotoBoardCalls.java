// Stand-in for the app's server (api.service.example): the photo walls (findAllPhotowall,
// addPhotowall of pictures sent before through uploadFiles, delPhotowallByPhotowallid; their
// descriptions are CreateCalls.updatePhotoDescription) and the message boards (findMessageboardList, addNewMessage, which also deletes a message when
// messagetext is "01" and a messageid comes with it). Photos and messages live in ServerState.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PhotoBoardCalls {
	/** The messagetext ActivityMessageBoard sends, with a messageid, to delete that message. */
	static final String DELETE_TEXT = "01";

	private PhotoBoardCalls() {
	}

	static void register(AppServer server) {
		ServerState state = server.state();
		server.route("/findAllPhotowall", request -> findAllPhotowall(state, request));
		server.route("/addPhotowall", request -> addPhotowall(state, request));
		server.route("/delPhotowallByPhotowallid", request -> delPhotowall(state, request));
		server.route("/findMessageboardList", request -> findMessageboardList(state, request));
		server.route("/addNewMessage", request -> addNewMessage(state, request));
	}

	private static boolean isEmpty(String s) {
		return s == null || s.trim().isEmpty();
	}

	/**
	 * {uid} or {authId, userid}: the user's photo wall, oldest first. Each photo carries its id and
	 * address under the names both readers use: photowallid and photourl (model Data), lid and
	 * photosurl (model PhotoWall).
	 */
	static JSONObject findAllPhotowall(ServerState state, Request request) throws JSONException {
		String userid = isEmpty(request.param("uid")) ? request.param("userid") : request.param("uid");
		if (isEmpty(userid) || state.accountById(userid.trim()) == null) {
			return AppServer.fail("用户不存在");
		}
		JSONArray data = new JSONArray();
		synchronized (state) {
			for (ServerState.Photo p : state.photos) {
				if (p.userid.equals(userid.trim())) {
					data.put(new JSONObject().put("photowallid", p.photowallid).put("lid", p.photowallid)
							.put("userid", p.userid).put("photourl", p.photourl).put("photosurl", p.photourl)
							.put("photodescription", p.photodescription));
				}
			}
		}
		return AppServer.ok(data);
	}

	/**
	 * {authId, photourls (uploaded addresses joined with ","), photodescriptions (a JSON array of
	 * texts, one per address)}: the pictures join the user's wall in that order.
	 */
	static JSONObject addPhotowall(ServerState state, Request request) throws JSONException {
		ServerState.Account me = MainCalls.user(state, request);
		if (me == null) {
			return MainCalls.noUser();
		}
		String urls = request.param("photourls");
		if (isEmpty(urls)) {
			return AppServer.fail("没有要添加的照片");
		}
		JSONArray descriptions;
		try {
			descriptions = isEmpty(request.param("photodescriptions")) ? new JSONArray()
					: new JSONArray(request.param("photodescriptions"));
		} catch (JSONException e) {
			return AppServer.fail("参数错误");
		}
		String[] list = urls.split(",");
		synchronized (state) {
			for (int i = 0; i < list.length; i++) {
				ServerState.Photo p = new ServerState.Photo();
				p.photowallid = state.nextPhotoId();
				p.userid = me.userid;
				p.photourl = list[i].trim();
				p.photodescription = descriptions.optString(i, "");
				state.photos.add(p);
			}
		}
		return AppServer.ok();
	}

	/** {authId, photowallid, oldphotourl}: takes one of the user's own photos off the wall. */
	static JSONObject delPhotowall(ServerState state, Request request) {
		ServerState.Account me = MainCalls.user(state, request);
		if (me == null) {
			return MainCalls.noUser();
		}
		ServerState.Photo photo = photo(state, request.param("photowallid"));
		if (photo == null || !photo.userid.equals(me.userid)) {
			return AppServer.fail("照片不存在");
		}
		synchronized (state) {
			state.photos.remove(photo);
		}
		state.removeFile(photo.photourl);
		return AppServer.ok();
	}

	private static ServerState.Photo photo(ServerState state, String photowallid) {
		synchronized (state) {
			for (ServerState.Photo p : state.photos) {
				if (p.photowallid.equals(photowallid)) {
					return p;
				}
			}
		}
		return null;
	}

	/** {authId, hostid}: the messages on the host's board, newest first, with their writers. */
	static JSONObject findMessageboardList(ServerState state, Request request) throws JSONException {
		if (MainCalls.user(state, request) == null) {
			return MainCalls.noUser();
		}
		String hostid = request.param("hostid");
		if (isEmpty(hostid) || state.accountById(hostid.trim()) == null) {
			return AppServer.fail("用户不存在");
		}
		List<ServerState.BoardMessage> messages = new ArrayList<>();
		synchronized (state) {
			for (ServerState.BoardMessage m : state.boardMessages) {
				if (m.hostid.equals(hostid.trim())) {
					messages.add(0, m);
				}
			}
		}
		JSONArray data = new JSONArray();
		for (ServerState.BoardMessage m : messages) {
			ServerState.Account writer = state.accountById(m.userid);
			data.put(new JSONObject().put("messageid", m.messageid).put("userid", m.userid)
					.put("messagetext", m.messagetext).put("messagetime", m.messagetime)
					.put("messageleave", "").put("name", writer.name).put("napicurl", writer.napicurl)
					.put("position", writer.position).put("workaddress", writer.workaddress)
					.put("project", writer.project));
		}
		return AppServer.ok(data);
	}

	/**
	 * {authId, hostid, messagetext}: leaves a message on the host's board. With a messageid and
	 * messagetext "01" it deletes that message instead, which its writer or the board's host may.
	 */
	static JSONObject addNewMessage(ServerState state, Request request) {
		ServerState.Account me = MainCalls.user(state, request);
		if (me == null) {
			return MainCalls.noUser();
		}
		String hostid = request.param("hostid");
		if (isEmpty(hostid) || state.accountById(hostid.trim()) == null) {
			return AppServer.fail("用户不存在");
		}
		String text = request.param("messagetext");
		String messageid = request.param("messageid");
		synchronized (state) {
			if (!isEmpty(messageid) && DELETE_TEXT.equals(text)) {
				for (ServerState.BoardMessage m : state.boardMessages) {
					if (m.messageid.equals(messageid) && m.hostid.equals(hostid.trim())
							&& (m.userid.equals(me.userid) || m.hostid.equals(me.userid))) {
						state.boardMessages.remove(m);
						return AppServer.ok();
					}
				}
				return AppServer.fail("留言不存在");
			}
			if (isEmpty(text)) {
				return AppServer.fail("留言内容不能为空");
			}
			ServerState.BoardMessage m = new ServerState.BoardMessage();
			m.messageid = state.nextMessageId();
			m.hostid = hostid.trim();
			m.userid = me.userid;
			m.messagetext = text.trim();
			m.messagetime = state.nowText();
			state.boardMessages.add(m);
		}
		return AppServer.ok();
	}
}
