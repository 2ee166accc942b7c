// Stand-in for the app's server (api.service.example): the create screen's calls — posting a share
// (addMyShare, listed again by findAllMyShareList), a notice (addNotices, listed by
// findAllNoticesList) and a diary (addWorknotes), and the descriptions of photo-wall pictures
// (updatePhotoDescription, which the photo wall's updateLidDescription reaches too, sending lid);
// and a school's sectors (findSchoolInfo), which the teacher's publish screens ("发一发") list,
// and what they publish (submitImage), kept as a row of the school page of its sfrm.
// The pictures of a post are uploaded first with uploadFiles (AccountCalls).
package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CreateCalls {
	private CreateCalls() {
	}

	static void register(AppServer server) {
		ServerState state = server.state();
		server.route("/addMyShare", request -> addNews(state, request, ServerState.News.SHARE));
		server.route("/addNotices", request -> addNews(state, request, ServerState.News.NOTICE));
		server.route("/addWorknotes", request -> addNews(state, request, ServerState.WORKNOTE));
		server.route("/updatePhotoDescription", request -> updatePhotoDescription(state, request));
		server.route("/findSchoolInfo", request -> findSchoolInfo(state, request));
		server.route("/submitImage", request -> submitImage(state, request));
	}

	private static String text(String value) {
		return value == null || "null".equals(value) ? "" : value;
	}

	/**
	 * {authId, title, contenttext, distype, contentpicurl, contentpicdescrip, contenturl} and for a
	 * notice also {companyid, publishdate, picurl, noticestype, ontopflg, ontopdate, ontopday}: kept
	 * as a share, notice or diary (ServerState.WORKNOTE) of the user's company. A post with
	 * neither text, pictures nor link, or a notice without title or category, is refused.
	 */
	static JSONObject addNews(ServerState state, Request request, String kind) throws JSONException {
		ServerState.Account me = MainCalls.user(state, request);
		if (me == null) {
			return AppServer.fail("授权码已失效，请重新登录");
		}
		String title = text(request.param("title"));
		String contenttext = text(request.param("contenttext"));
		String pictures = text(request.param("contentpicurl"));
		String link = text(request.param("contenturl"));
		if (contenttext.trim().isEmpty() && pictures.isEmpty() && link.isEmpty()) {
			return AppServer.fail("发布内容不能为空");
		}
		String distype = text(request.param("distype"));
		if (!distype.matches("0[1-5]")) {
			return AppServer.fail("参数错误");
		}
		String descriptions = text(request.param("contentpicdescrip"));
		try {
			new JSONArray(descriptions.isEmpty() ? "[]" : descriptions);
		} catch (JSONException e) {
			return AppServer.fail("参数错误");
		}
		boolean notice = ServerState.News.NOTICE.equals(kind);
		String category = text(request.param("noticestype"));
		if (notice && (title.trim().isEmpty() || category.isEmpty())) {
			return AppServer.fail("请填写通告标题和栏目分类");
		}
		ServerState.News n;
		synchronized (state) {
			String newid = state.nextNewsId(notice ? "n" : ServerState.WORKNOTE.equals(kind) ? "w" : "s");
			n = new ServerState.News(newid, kind);
			n.userid = me.userid;
			n.companyid = me.companyid;
			n.title = title;
			n.contenttext = contenttext;
			n.contentpicurl = pictures;
			n.contentpicdescrip = descriptions.isEmpty() ? "[]" : descriptions;
			n.contenturl = link;
			n.distype = distype;
			n.publishdate = state.nowText();
			if (notice) {
				n.picurl = text(request.param("picurl"));
				n.noticestype = category;
			}
			state.addNews(n);
		}
		return AppServer.ok().put("newid", n.newid);
	}

	/**
	 * {authId, photowallid, photodescription} from the share screen, or {lid, photodescription} from
	 * the photo wall (AppConfig.URL_PHOTO_DESCRIPTION, which sends no authId): the picture's new
	 * description. With an authId only the owner's own pictures change.
	 */
	static JSONObject updatePhotoDescription(ServerState state, Request request) {
		String id = request.param("photowallid") != null ? request.param("photowallid") : request.param("lid");
		String description = text(request.param("photodescription"));
		boolean withId = !request.authIds().isEmpty();
		ServerState.Account me = MainCalls.user(state, request);
		if (withId && me == null) {
			return AppServer.fail("授权码已失效，请重新登录");
		}
		synchronized (state) {
			for (ServerState.Photo p : state.photos) {
				if (p.photowallid.equals(id)) {
					if (me != null && !p.userid.equals(me.userid)) {
						return AppServer.fail("只能修改自己的照片");
					}
					p.photodescription = description;
					return AppServer.ok();
				}
			}
		}
		return AppServer.fail("该照片已被删除");
	}

	/**
	 * {authId, sfrm, title, url, showlev, stype, jobtype, startdate, sid (a sector of the school),
	 * sdid, address, image (a file, optional)}: the teacher's post, kept as a row of the school page
	 * its sfrm names, as the school tabs read them: "21" school news (id sid), "22" a post of the
	 * school's first public account, 589, which the public-account tab always asks for (id bid),
	 * "23" a community post (id tid). The picture is served at the address the row's picurl holds.
	 */
	static JSONObject submitImage(ServerState state, Request request) throws JSONException {
		ServerState.Account me = MainCalls.user(state, request);
		if (me == null) {
			return AppServer.fail("授权码已失效，请重新登录");
		}
		String sfrm = text(request.param("sfrm"));
		String list = "21".equals(sfrm) ? "schoolnews" : "22".equals(sfrm) ? "publicnums"
				: "23".equals(sfrm) ? "communicate" : null;
		String title = text(request.param("title")).trim();
		if (list == null || title.isEmpty()) {
			return AppServer.fail("参数错误");
		}
		String sector = text(request.param("sid"));
		synchronized (state) {
			for (ServerState.School school : state.schools) {
				for (String[] s : school.sectors) {
					if (s[0].equals(sector)) {
						return AppServer.ok().put("id", addSchoolRow(state, request, me, list, school.schid, s[1]));
					}
				}
			}
		}
		return AppServer.fail("栏目不存在");
	}

	private static String addSchoolRow(ServerState state, Request request, ServerState.Account me, String list,
			String schid, String sectorname) throws JSONException {
		String key = "publicnums".equals(list) ? "bid" : "communicate".equals(list) ? "tid" : "sid";
		java.util.Set<String> ids = new java.util.HashSet<>();
		for (ServerState.ListRow row : state.listRows) {
			ids.add(row.list.equals(list) ? row.fields.optString(key) : "");
		}
		String prefix = "schoolnews".equals(list) ? "sn" : key.substring(0, 1);
		int n = ids.size();
		while (ids.contains(String.format("%s%04d", prefix, n))) {
			n++;
		}
		String id = String.format("%s%04d", prefix, n);
		String picurl = "";
		for (Request.FilePart file : request.files()) {
			picurl = AccountCalls.FILES_URL + "02/" + id + ".jpg";
			state.putFile(picurl, file.content());
		}
		String now = state.nowText();
		JSONObject row = new JSONObject().put(key, id).put("title", text(request.param("title")).trim())
				.put("summary", "").put("url", text(request.param("url"))).put("pname", me.name)
				.put("picurl", picurl).put("ontop", "00").put("departname", sectorname).put("publishdate", now)
				.put("stype", text(request.param("stype"))).put("startdate", text(request.param("startdate")))
				.put("address", text(request.param("address"))).put("jobtype", text(request.param("jobtype")))
				.put("hrflg", "00");
		if ("publicnums".equals(list)) {
			row.put("fuid", "589");
		} else {
			row.put("schid", schid);
		}
		if ("communicate".equals(list)) {
			row.put("sid", text(request.param("sid"))).put("hint", 0);
		}
		state.listRows.add(new ServerState.ListRow(list, row, now));
		return id;
	}

	/**
	 * {schid}: the school's exchange sectors, as SchInfo {identy, jiaoliuList [{sectorid,
	 * sectorname}]}. An empty schid is the default school "00001", as the app's school lists send it.
	 */
	static JSONObject findSchoolInfo(ServerState state, Request request) throws JSONException {
		String schid = text(request.param("schid")).trim();
		if (schid.isEmpty()) {
			schid = "00001";
		}
		synchronized (state) {
			for (ServerState.School school : state.schools) {
				if (school.schid.equals(schid)) {
					JSONArray sectors = new JSONArray();
					for (String[] sector : school.sectors) {
						sectors.put(new JSONObject().put("sectorid", sector[0]).put("sectorname", sector[1]));
					}
					return AppServer.ok().put("SchInfo", new JSONObject().put("schid", school.schid)
							.put("schoolname", school.schoolname).put("identy", "").put("jiaoliuList", sectors));
				}
			}
		}
		return AppServer.fail("学校不存在");
	}
}
