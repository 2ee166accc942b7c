// Stand-in for the app's server (api.service.example): the data it holds, in memory only —
// companies, departments, accounts, issued authIds, device tokens, sent SMS codes, notices and
// shares with what was done to them — seeded from seed.json when the server starts.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerState {
	/** Where the seed is looked for, after the system property standin.seed and the class path. */
	public static final String SEED_FILE = "stubs/standin/seed.json";

	public static class Company {
		public final String companyid;
		public String companyname;
		public String companynick;
		/** The company's boot screen image, shown by the start screens. */
		public String bootinterfaceurl;

		public Company(String companyid) {
			this.companyid = companyid;
		}
	}

	public static class Department {
		public final String departmentid;
		public String companyid;
		public String departmentname;

		public Department(String departmentid) {
			this.departmentid = departmentid;
		}
	}

	public static class Account {
		public final String userid;
		public String loginphone;
		public String password;
		/** False for an account the company created but the person has not activated yet. */
		public boolean activated;
		public String companyid;
		public String departmentid;
		/** Two digits: role level, then a sub-level (the app parses both). */
		public String roleid;
		public String employeenum;
		public String position;
		public String name;
		public String sex;
		/** yyyy-MM-dd or empty; age is worked out from it. */
		public String birthday;
		public String descrip;
		/** The avatar's address; empty when the user has none yet. */
		public String napicurl;
		public String email;
		public String workaddress;
		public String project;
		/** Privacy flags "00" / "01". */
		public String accessmyshareflg;
		public String accessworkspace;
		public int praisenum;
		/** Lock screen: "00".."03", and the visitor count that triggers a hint (0, 100, 500, 1000). */
		public String privacylevel = "00";
		public String hintlimit = "0";
		/** Six "0"/"1" flags, "1" hiding a profile field (updateHiddenFlag). */
		public String hiddenflg = "000000";

		public Account(String userid) {
			this.userid = userid;
		}

		/**
		 * The password as sent to userLogin matches the stored one, or its MD5 (lower-case hex) does:
		 * the register-by-phone calls send and keep only the MD5; the re-login sends the MD5 of a
		 * stored plain password.
		 */
		public boolean matchesPassword(String given) {
			if (given == null || password == null || password.isEmpty()) {
				return false;
			}
			return given.equals(password) || md5(given).equals(password) || given.equals(md5(password));
		}

		/** Whole years since birthday on the given day, or null when the birthday is not a date. */
		public String age(LocalDate today) {
			try {
				return Integer.toString(Period.between(LocalDate.parse(birthday), today).getYears());
			} catch (Exception e) {
				return null;
			}
		}
	}

	/** One issued authId. A refreshed id points to the id that replaced it. */
	public static class Session {
		public final String authId;
		public final String userid;
		public final long issuedAt;
		public long expiresAt;
		public Session successor;
		/** The device fields sent with the login (identifier, device, os, ...). */
		public final Map<String, String> device;

		Session(String authId, String userid, long issuedAt, long expiresAt, Map<String, String> device) {
			this.authId = authId;
			this.userid = userid;
			this.issuedAt = issuedAt;
			this.expiresAt = expiresAt;
			this.device = Collections.unmodifiableMap(new LinkedHashMap<>(device));
		}

		public boolean isLive(long now) {
			return now < expiresAt;
		}
	}

	/**
	 * One form the server keeps as sent: a company registration, a certification request, a school
	 * application or a suggestion (kind names the call).
	 */
	public static class Submission {
		public final String kind;
		/** The account it came from, or null when sent without a live authId. */
		public final String userid;
		public final Map<String, String> fields;
		public final long time;

		Submission(String kind, String userid, Map<String, String> fields, long time) {
			this.kind = kind;
			this.userid = userid;
			this.fields = Collections.unmodifiableMap(new LinkedHashMap<>(fields));
			this.time = time;
		}
	}

	public static class DeviceToken {
		public final String token;
		/** Null when the call carried no authId (the app's updateDeviceTokens sends none). */
		public final String userid;
		public final long time;

		DeviceToken(String token, String userid, long time) {
			this.token = token;
			this.userid = userid;
			this.time = time;
		}
	}

	/**
	 * A notice (kind "00") or a share (kind "01") posted in a company, with the counts the lists
	 * show. Who read and who praised it are kept by userid, so hintcnt and praisecnt follow them.
	 */
	public static class News {
		public static final String NOTICE = "00";
		public static final String SHARE = "01";

		public final String newid;
		public final String kind;
		public String userid;
		public String companyid;
		public String title = "";
		public String contenttext = "";
		/** Comma-separated picture addresses, and their descriptions as a JSON array. */
		public String contentpicurl = "";
		public String contentpicdescrip = "[]";
		/** A notice's cover picture; "" shows a text-only row. */
		public String picurl = "";
		public String contenturl = "";
		/** "01" text, "02" pictures, "03" pictures and text, "04" link, "05" link and text. */
		public String distype = "01";
		/** A notice's category, 1-based, or "" for none. */
		public String noticestype = "";
		/** yyyy-MM-dd HH:mm:ss */
		public String publishdate;
		public int repostcnt;
		public int commentcnt;
		public int reportcnt;
		public boolean deleted;
		public final java.util.Set<String> readers = new java.util.LinkedHashSet<>();
		public final java.util.Set<String> praisers = new java.util.LinkedHashSet<>();

		public News(String newid, String kind) {
			this.newid = newid;
			this.kind = kind;
		}
	}

	/**
	 * Something a user did to a news item, as the dynamics feed lists it: type "00" praise, "01"
	 * comment (commenttype "00" a comment, "01" a reply), "02" forward.
	 */
	public static class Event {
		public final String newid;
		public final String userid;
		public final String type;
		public final String comment;
		public final String commenttype;
		/** yyyy-MM-dd HH:mm:ss */
		public final String createdate;

		public Event(String newid, String userid, String type, String comment, String commenttype,
				String createdate) {
			this.newid = newid;
			this.userid = userid;
			this.type = type;
			this.comment = comment;
			this.commenttype = commenttype;
			this.createdate = createdate;
		}
	}

	private final Map<String, Company> mCompanies = new LinkedHashMap<>();
	private final Map<String, Department> mDepartments = new LinkedHashMap<>();
	private final Map<String, Account> mAccounts = new LinkedHashMap<>();
	private final Map<String, Session> mSessions = new LinkedHashMap<>();
	private final List<DeviceToken> mDeviceTokens = new ArrayList<>();
	private final Map<String, String> mSmsCodes = new LinkedHashMap<>();
	/** Phones (or e-mail addresses) whose last code was checked right and not used up yet. */
	private final Map<String, Long> mVerified = new LinkedHashMap<>();
	private final List<Submission> mSubmissions = new ArrayList<>();
	/** Uploaded files by the address handed back for them. */
	private final Map<String, byte[]> mFiles = new LinkedHashMap<>();
	private final Map<String, News> mNews = new LinkedHashMap<>();
	private final List<Event> mEvents = new ArrayList<>();
	private final SecureRandom mRandom = new SecureRandom();
	private long mAuthIdLifetime = Duration.ofHours(2).toMillis();

	/** Reads the seed from -Dstandin.seed=<file>, else standin/seed.json on the class path, else SEED_FILE. */
	public static ServerState loadSeed() throws IOException {
		String property = System.getProperty("standin.seed");
		if (property != null && !property.isEmpty()) {
			return fromSeed(Paths.get(property));
		}
		try (InputStream in = ServerState.class.getResourceAsStream("seed.json")) {
			if (in != null) {
				return fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			}
		}
		Path file = Paths.get(System.getProperty("user.dir"), SEED_FILE);
		if (!Files.isRegularFile(file)) {
			throw new IOException("stand-in seed not found: " + file + " (set -Dstandin.seed=<file>)");
		}
		return fromSeed(file);
	}

	/** stubs/standin/picture.png, one solid square: from the class path, else from the work folder. */
	static byte[] placeholderPicture() throws IOException {
		try (InputStream in = ServerState.class.getResourceAsStream("picture.png")) {
			if (in != null) {
				return in.readAllBytes();
			}
		}
		return Files.readAllBytes(Paths.get(System.getProperty("user.dir"), "stubs/standin/picture.png"));
	}

	public static ServerState fromSeed(Path file) throws IOException {
		return fromJson(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
	}

	public static ServerState fromJson(String json) throws IOException {
		try {
			JSONObject seed = new JSONObject(json);
			ServerState state = new ServerState();
			// Each picture the seed names is served as the placeholder picture.
			java.util.regex.Matcher picture = java.util.regex.Pattern
					.compile(java.util.regex.Pattern.quote(AccountCalls.FILES_URL) + "[^\"]+").matcher(json);
			while (picture.find()) {
				state.mFiles.put(picture.group(), placeholderPicture());
			}
			JSONArray companies = seed.optJSONArray("companies");
			for (int i = 0; companies != null && i < companies.length(); i++) {
				JSONObject o = companies.getJSONObject(i);
				Company c = new Company(o.getString("companyid"));
				c.companyname = o.optString("companyname", "");
				c.companynick = o.optString("companynick", "");
				c.bootinterfaceurl = o.optString("bootinterfaceurl", "");
				state.mCompanies.put(c.companyid, c);
			}
			JSONArray departments = seed.optJSONArray("departments");
			for (int i = 0; departments != null && i < departments.length(); i++) {
				JSONObject o = departments.getJSONObject(i);
				Department d = new Department(o.getString("departmentid"));
				d.companyid = o.optString("companyid", "");
				d.departmentname = o.optString("departmentname", "");
				state.mDepartments.put(d.departmentid, d);
			}
			JSONArray accounts = seed.optJSONArray("accounts");
			for (int i = 0; accounts != null && i < accounts.length(); i++) {
				JSONObject o = accounts.getJSONObject(i);
				Account a = new Account(o.getString("userid"));
				a.loginphone = o.getString("loginphone");
				a.password = o.optString("password", "");
				a.activated = o.optBoolean("activated", true);
				a.companyid = o.optString("companyid", "");
				a.departmentid = o.optString("departmentid", "");
				a.roleid = o.optString("roleid", "");
				a.employeenum = o.optString("employeenum", "");
				a.position = o.optString("position", "");
				a.name = o.optString("name", "");
				a.sex = o.optString("sex", "");
				a.birthday = o.optString("birthday", "");
				a.descrip = o.optString("descrip", "");
				a.napicurl = o.optString("napicurl", "");
				a.email = o.optString("email", "");
				a.workaddress = o.optString("workaddress", "");
				a.project = o.optString("project", "");
				a.accessmyshareflg = o.optString("accessmyshareflg", "00");
				a.accessworkspace = o.optString("accessworkspace", "00");
				a.praisenum = o.optInt("praisenum", 0);
				state.mAccounts.put(a.userid, a);
			}
			JSONArray news = seed.optJSONArray("news");
			for (int i = 0; news != null && i < news.length(); i++) {
				JSONObject o = news.getJSONObject(i);
				News n = new News(o.getString("newid"), o.getString("kind"));
				n.userid = o.getString("userid");
				n.companyid = o.optString("companyid", "");
				n.title = o.optString("title", "");
				n.contenttext = o.optString("contenttext", "");
				n.contentpicurl = o.optString("contentpicurl", "");
				n.contentpicdescrip = o.optString("contentpicdescrip", "[]");
				n.picurl = o.optString("picurl", "");
				n.contenturl = o.optString("contenturl", "");
				n.distype = o.optString("distype", "01");
				n.noticestype = o.optString("noticestype", "");
				n.publishdate = o.getString("publishdate");
				n.repostcnt = o.optInt("repostcnt", 0);
				n.commentcnt = o.optInt("commentcnt", 0);
				JSONArray readers = o.optJSONArray("readers");
				for (int j = 0; readers != null && j < readers.length(); j++) {
					n.readers.add(readers.getString(j));
				}
				JSONArray praisers = o.optJSONArray("praisers");
				for (int j = 0; praisers != null && j < praisers.length(); j++) {
					n.praisers.add(praisers.getString(j));
				}
				state.mNews.put(n.newid, n);
			}
			JSONArray events = seed.optJSONArray("events");
			for (int i = 0; events != null && i < events.length(); i++) {
				JSONObject o = events.getJSONObject(i);
				state.mEvents.add(new Event(o.getString("newid"), o.getString("userid"), o.getString("type"),
						o.optString("comment", ""), o.optString("commenttype", ""), o.getString("createdate")));
			}
			JSONArray photos = seed.optJSONArray("photos");
			for (int i = 0; photos != null && i < photos.length(); i++) {
				JSONObject o = photos.getJSONObject(i);
				Photo p = new Photo();
				p.photowallid = state.nextPhotoId();
				p.userid = o.getString("userid");
				p.photourl = o.getString("photourl");
				p.photodescription = o.optString("photodescription", "");
				state.photos.add(p);
			}
			JSONArray messages = seed.optJSONArray("messages");
			for (int i = 0; messages != null && i < messages.length(); i++) {
				JSONObject o = messages.getJSONObject(i);
				BoardMessage m = new BoardMessage();
				m.messageid = state.nextMessageId();
				m.hostid = o.getString("hostid");
				m.userid = o.getString("userid");
				m.messagetext = o.getString("messagetext");
				m.messagetime = o.getString("messagetime");
				state.boardMessages.add(m);
			}
			JSONArray schools = seed.optJSONArray("schools");
			for (int i = 0; schools != null && i < schools.length(); i++) {
				JSONObject o = schools.getJSONObject(i);
				School school = new School();
				school.schid = o.getString("schid");
				school.schoolname = o.optString("schoolname", "");
				JSONArray sectors = o.optJSONArray("jiaoliuList");
				for (int j = 0; sectors != null && j < sectors.length(); j++) {
					JSONObject sector = sectors.getJSONObject(j);
					school.sectors.add(new String[] { sector.getString("sectorid"), sector.optString("sectorname", "") });
				}
				state.schools.add(school);
			}
			JSONArray sectors = seed.optJSONArray("sectors");
			for (int i = 0; sectors != null && i < sectors.length(); i++) {
				JSONObject o = sectors.getJSONObject(i);
				Sector sector = new Sector();
				sector.sectorid = o.getString("sectorid");
				sector.sectorname = o.optString("sectorname", "");
				sector.picurl = o.optString("picurl", "");
				sector.proverbs = o.optString("proverbs", "");
				state.sectors.add(sector);
			}
			JSONObject lists = seed.optJSONObject("lists");
			for (java.util.Iterator<String> names = lists == null ? null : lists.keys(); names != null && names.hasNext();) {
				String list = names.next();
				JSONArray rows = lists.getJSONArray(list);
				for (int i = 0; i < rows.length(); i++) {
					JSONObject o = rows.getJSONObject(i);
					ListRow row = new ListRow(list, o, o.optString("createdate", o.optString("publishdate", "")));
					row.hint = o.optInt("hint", 0);
					JSONArray readers = o.optJSONArray("readers");
					for (int j = 0; readers != null && j < readers.length(); j++) {
						row.readers.add(readers.getString(j));
					}
					o.remove("readers");
					state.listRows.add(row);
				}
			}
			JSONArray worknotes = seed.optJSONArray("worknotes");
			for (int i = 0; worknotes != null && i < worknotes.length(); i++) {
				JSONObject o = worknotes.getJSONObject(i);
				News n = new News(o.getString("newid"), WORKNOTE);
				n.userid = o.getString("userid");
				n.companyid = o.optString("companyid", "");
				n.title = o.optString("title", "");
				n.contenttext = o.optString("contenttext", "");
				n.contenturl = o.optString("contenturl", "");
				n.distype = o.optString("distype", "01");
				n.publishdate = o.getString("publishdate");
				n.commentcnt = o.optInt("commentcnt", 0);
				JSONArray praisers = o.optJSONArray("praisers");
				for (int j = 0; praisers != null && j < praisers.length(); j++) {
					n.praisers.add(praisers.getString(j));
				}
				state.mNews.put(n.newid, n);
			}
			readProfiles(state, seed.optJSONArray("profiles"));
			JSONArray comments = seed.optJSONArray("comments");
			for (int i = 0; comments != null && i < comments.length(); i++) {
				JSONObject o = comments.getJSONObject(i);
				Comment c = new Comment();
				c.newid = o.getString("newid");
				c.userid = o.getString("userid");
				c.flid = o.optString("flid", "");
				c.touserid = o.optString("touserid", "");
				c.comment = o.optString("comment", "");
				c.commenttype = o.optString("commenttype", "00");
				c.createdate = o.getString("createdate");
				JSONArray praisers = o.optJSONArray("praisers");
				for (int j = 0; praisers != null && j < praisers.length(); j++) {
					c.praisers.add(praisers.getString(j));
				}
				state.addComment(c);
			}
			return state;
		} catch (JSONException e) {
			throw new IOException("bad stand-in seed: " + e.getMessage(), e);
		}
	}

	public synchronized List<Account> accounts() {
		return new ArrayList<>(mAccounts.values());
	}

	public synchronized Account accountById(String userid) {
		return userid == null ? null : mAccounts.get(userid);
	}

	public synchronized Account accountByPhone(String loginphone) {
		if (loginphone == null) {
			return null;
		}
		for (Account a : mAccounts.values()) {
			if (loginphone.trim().equals(a.loginphone)) {
				return a;
			}
		}
		return null;
	}

	public synchronized Company company(String companyid) {
		return companyid == null ? null : mCompanies.get(companyid);
	}

	public synchronized Department department(String departmentid) {
		return departmentid == null ? null : mDepartments.get(departmentid);
	}

	// ---- authIds ----

	public synchronized Session newSession(Account account, Map<String, String> device) {
		long now = now();
		byte[] bytes = new byte[16];
		String authId;
		do {
			mRandom.nextBytes(bytes);
			authId = TripleDes.hex(bytes);
		} while (mSessions.containsKey(authId));
		Session session = new Session(authId, account.userid, now, now + mAuthIdLifetime, device);
		mSessions.put(authId, session);
		return session;
	}

	/** The session of an issued authId, live or expired; null for an id never issued. */
	public synchronized Session session(String authId) {
		return authId == null ? null : mSessions.get(authId);
	}

	/** The first of the ids that is issued and not expired, or null. */
	public synchronized Session liveSession(List<String> authIds) {
		long now = now();
		for (String id : authIds) {
			Session s = mSessions.get(id);
			if (s != null && s.isLive(now)) {
				return s;
			}
		}
		return null;
	}

	/**
	 * Replaces an issued authId: the old one stops working and a new one for the same user is
	 * returned. Refreshing the same old id again (two calls racing) gives the id that replaced it.
	 */
	public synchronized Session renew(Session old) {
		long now = now();
		Session latest = old;
		while (latest.successor != null) {
			latest = latest.successor;
		}
		if (latest != old && latest.isLive(now)) {
			return latest;
		}
		Account account = accountById(latest.userid);
		Session fresh = newSession(account, latest.device);
		latest.successor = fresh;
		latest.expiresAt = Math.min(latest.expiresAt, now);
		if (old.expiresAt > now) {
			old.expiresAt = now;
		}
		return fresh;
	}

	/** Makes an authId expire now (tests use it to drive the refresh through AppConfig.authUrl). */
	public synchronized void expire(String authId) {
		Session s = mSessions.get(authId);
		if (s != null) {
			s.expiresAt = Math.min(s.expiresAt, now());
		}
	}

	// ---- device tokens ----

	public synchronized void addDeviceToken(String token, String userid) {
		mDeviceTokens.add(new DeviceToken(token, userid, now()));
	}

	public synchronized List<DeviceToken> deviceTokens() {
		return new ArrayList<>(mDeviceTokens);
	}

	// ---- SMS codes ----

	public synchronized String smsCode(String phone) {
		return mSmsCodes.get(phone);
	}

	/** Makes and keeps a new six-digit code for the phone, replacing any earlier one. */
	public synchronized String newSmsCode(String phone) {
		String code = String.format("%06d", mRandom.nextInt(1000000));
		mSmsCodes.put(phone, code);
		return code;
	}

	/**
	 * True when the code is the last one sent to the phone; the phone then counts as verified
	 * (see consumeVerified) and the code is used up.
	 */
	public synchronized boolean checkSmsCode(String phone, String code) {
		String sent = phone == null ? null : mSmsCodes.get(phone);
		if (sent == null || code == null || !sent.equals(code.trim())) {
			return false;
		}
		mSmsCodes.remove(phone);
		mVerified.put(phone, now());
		return true;
	}

	/** Whether the phone passed checkSmsCode since its last use; the check is used up. */
	public synchronized boolean consumeVerified(String phone) {
		return phone != null && mVerified.remove(phone) != null;
	}

	// ---- accounts made by the server ----

	/** A new account with the next free numeric userid, not activated and without a password. */
	public synchronized Account newAccount(String loginphone) {
		long next = 10001;
		for (String id : mAccounts.keySet()) {
			try {
				next = Math.max(next, Long.parseLong(id) + 1);
			} catch (NumberFormatException e) {
				// a seeded id that is not a number
			}
		}
		Account a = new Account(Long.toString(next));
		a.loginphone = loginphone == null ? "" : loginphone;
		a.password = "";
		a.companyid = "";
		a.departmentid = "";
		a.roleid = "";
		a.employeenum = "";
		a.position = "";
		a.name = "";
		a.sex = "";
		a.birthday = "";
		a.descrip = "";
		a.napicurl = "";
		a.email = "";
		a.workaddress = "";
		a.project = "";
		a.accessmyshareflg = "00";
		a.accessworkspace = "00";
		mAccounts.put(a.userid, a);
		return a;
	}

	public synchronized Account accountByEmail(String email) {
		if (email == null) {
			return null;
		}
		for (Account a : mAccounts.values()) {
			if (email.trim().equalsIgnoreCase(a.email)) {
				return a;
			}
		}
		return null;
	}

	public synchronized Company companyByName(String companyname) {
		if (companyname == null) {
			return null;
		}
		for (Company c : mCompanies.values()) {
			if (companyname.trim().equals(c.companyname)) {
				return c;
			}
		}
		return null;
	}

	// ---- submitted forms ----

	public synchronized Submission addSubmission(String kind, String userid, Map<String, String> fields) {
		Submission s = new Submission(kind, userid, fields, now());
		mSubmissions.add(s);
		return s;
	}

	/** The forms of one kind (e.g. "registeredCompany", "applyCorp", "addSuggestion"), in order. */
	public synchronized List<Submission> submissions(String kind) {
		List<Submission> list = new ArrayList<>();
		for (Submission s : mSubmissions) {
			if (s.kind.equals(kind)) {
				list.add(s);
			}
		}
		return list;
	}

	// ---- notices, shares and what was done to them ----

	/** Keeps a news item posted now or seeded; a later call with the same newid replaces it. */
	public synchronized void addNews(News news) {
		mNews.put(news.newid, news);
	}

	public synchronized News news(String newid) {
		return newid == null ? null : mNews.get(newid);
	}

	/** The company's (null: every company's) undeleted items of a kind, newest first. */
	public synchronized List<News> newsOf(String companyid, String kind) {
		List<News> list = new ArrayList<>();
		for (News n : mNews.values()) {
			if (!n.deleted && n.kind.equals(kind) && (companyid == null || n.companyid.equals(companyid))) {
				list.add(n);
			}
		}
		list.sort((a, b) -> b.publishdate.compareTo(a.publishdate));
		return list;
	}

	/** A newid not used yet, e.g. "s0003" for a share. */
	public synchronized String nextNewsId(String prefix) {
		int n = mNews.size() + 1;
		while (mNews.containsKey(String.format("%s%04d", prefix, n))) {
			n++;
		}
		return String.format("%s%04d", prefix, n);
	}

	public synchronized void addEvent(Event event) {
		mEvents.add(event);
	}

	/** Drops the events of one user, type and item (a praise taken back). */
	public synchronized void removeEvents(String newid, String userid, String type) {
		mEvents.removeIf(e -> e.newid.equals(newid) && e.userid.equals(userid) && e.type.equals(type));
	}

	public synchronized List<Event> events() {
		return new ArrayList<>(mEvents);
	}

	/** Now as the app writes times, yyyy-MM-dd HH:mm:ss. */
	public String nowText() {
		return java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(now()), java.time.ZoneId.systemDefault())
				.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}

	// ---- uploaded files ----

	public synchronized void putFile(String url, byte[] content) {
		mFiles.put(url, content.clone());
	}

	public synchronized byte[] file(String url) {
		byte[] content = mFiles.get(url);
		return content == null ? null : content.clone();
	}

	public synchronized boolean removeFile(String url) {
		return mFiles.remove(url) != null;
	}

	// ---- shared between areas: follows, visits, favourites, photo walls ----

	/** One user following another; seen turns true once the followed user has listed the fan. */
	public static class Follow {
		public String from;
		public String to;
		/** yyyy-MM-dd HH:mm:ss */
		public String createdate;
		public boolean seen;
	}

	/** One visit of a user's space by another. */
	public static class Visit {
		public String visitor;
		public String host;
		/** yyyy-MM-dd HH:mm:ss */
		public String createdate;
	}

	/**
	 * Something a user collected: source "favorite" (URL_FAVORITE, fatype "01" a person whose userid
	 * is targetid) or "collection" (upCollection of a news item: fatype its sfrm, targetid its newid).
	 */
	public static class Favorite {
		public String source;
		public String userid;
		public String fatype;
		public String targetid;
		public String notename = "";
		public String noteinfo = "";
		public String address = "";
		/** yyyy-MM-dd HH:mm:ss */
		public String createdate;
	}

	/** A picture on a user's photo wall. */
	public static class Photo {
		public String photowallid;
		public String userid;
		public String photourl = "";
		public String photodescription = "";
	}

	/** Live lists: read and change them while synchronized on this state. */
	public final List<Follow> follows = new ArrayList<>();
	public final List<Visit> visits = new ArrayList<>();
	public final List<Favorite> favorites = new ArrayList<>();
	public final List<Photo> photos = new ArrayList<>();

	// ---- photo wall, message board ----

	/** A message left on a user's board (hostid) by another user (userid). */
	public static class BoardMessage {
		public String messageid;
		public String hostid;
		public String userid;
		public String messagetext = "";
		/** yyyy-MM-dd HH:mm:ss */
		public String messagetime;
	}

	/** Live list: read and change it while synchronized on this state. */
	public final List<BoardMessage> boardMessages = new ArrayList<>();
	private int mLastPhotoId;
	private int mLastMessageId;

	/** A new photo wall id, p0001, p0002, ... past the seeded ones. */
	public synchronized String nextPhotoId() {
		return String.format("p%04d", ++mLastPhotoId);
	}

	/** A new board message id, m0001, m0002, ... past the seeded ones. */
	public synchronized String nextMessageId() {
		return String.format("m%04d", ++mLastMessageId);
	}

	// ---- create ----

	/** A school and its exchange sectors (jiaoliuList), which the teacher's publish screens list. */
	public static class School {
		public String schid;
		public String schoolname = "";
		/** {sectorid, sectorname} */
		public final List<String[]> sectors = new ArrayList<>();
	}

	/** Seeded schools (live list: synchronized on this state). */
	public final List<School> schools = new ArrayList<>();

	// ---- friends, collections and search ----

	/** A board the users subscribe to; a user's unsubscribed boards are kept in unsubscribed. */
	public static class Sector {
		public String sectorid;
		public String sectorname = "";
		public String picurl = "";
		public String proverbs = "";
	}

	/** A word a user of the company searched colleagues for; the most searched are the hot words. */
	public static class SearchTerm {
		public final String companyid;
		public final String term;

		public SearchTerm(String companyid, String term) {
			this.companyid = companyid;
			this.term = term;
		}
	}

	/** Live lists: read and change them while synchronized on this state. */
	public final List<Sector> sectors = new ArrayList<>();
	/** userid to the sectorids of the boards that user unsubscribed from. */
	public final Map<String, java.util.Set<String>> unsubscribed = new LinkedHashMap<>();
	public final List<SearchTerm> searchTerms = new ArrayList<>();

	public synchronized Sector sector(String sectorid) {
		for (Sector s : sectors) {
			if (s.sectorid.equals(sectorid)) {
				return s;
			}
		}
		return null;
	}

	// ---- detail ----

	/**
	 * A comment on a news item, numbered by lid from 1. commenttype "00" is a comment, "03" one on
	 * a news page; "01" replies to the comment flid, "02" and "04" to a praise or a forward by
	 * touserid. Who praised it is kept by userid, so praisecnt follows them.
	 */
	public static class Comment {
		public int lid;
		public String newid;
		public String userid;
		public String flid = "";
		public String touserid = "";
		public String comment = "";
		public String commenttype = "00";
		/** yyyy-MM-dd HH:mm:ss */
		public String createdate;
		public boolean deleted;
		public final java.util.Set<String> praisers = new java.util.LinkedHashSet<>();
	}

	/** Live list, in the order written: read and change it while synchronized on this state. */
	public final List<Comment> comments = new ArrayList<>();

	/** The comment numbered lid, or null. */
	public synchronized Comment comment(String lid) {
		for (Comment c : comments) {
			if (Integer.toString(c.lid).equals(lid)) {
				return c;
			}
		}
		return null;
	}

	// ---- profile ----

	/**
	 * What a user's profile holds beyond the Account: the fields of UserManager's User (nick,
	 * location, schid, gradate, grade, curstatus, the edit counters, the job preferences, ...), the
	 * role ("10" an HR user, see UserManager.setUserTypeFromRids) and, for an HR user, the company
	 * (corpid), the linked school slots ("" for an empty one) and the default school.
	 */
	public static class Profile {
		public final Map<String, String> fields = new LinkedHashMap<>();
		public String rids = "";
		public String corpid;
		public String defaultschid = "";
		public final List<String> relatedschs = new ArrayList<>();
	}

	private final Map<String, Profile> mProfiles = new LinkedHashMap<>();

	/** The user's profile, empty until something is saved; change it while synchronized on this state. */
	public synchronized Profile profile(String userid) {
		return mProfiles.computeIfAbsent(userid, id -> new Profile());
	}

	/** The HR profile of the company (when corpid is given) that has the school linked (when given). */
	public synchronized Profile hrProfile(String corpid, String schid) {
		for (Profile p : mProfiles.values()) {
			if (p.corpid != null && (corpid == null || p.corpid.equals(corpid))
					&& (schid == null || p.relatedschs.contains(schid))) {
				return p;
			}
		}
		return null;
	}

	/** The user's last login (yyyy-MM-dd HH:mm:ss), or null when the user never logged in. */
	public synchronized String lastLogin(String userid) {
		long last = -1;
		for (Session s : mSessions.values()) {
			if (s.userid.equals(userid) && s.issuedAt > last) {
				last = s.issuedAt;
			}
		}
		return last < 0 ? null : java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(last),
				java.time.ZoneId.systemDefault()).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}
	// ---- lists ----

	/** A work note (kind of a News item): findSelfWoeknotesList lists them, updateDelflgNewsforWorknotes deletes. */
	public static final String WORKNOTE = "02";

	/**
	 * One row of a list the server pages out. list names it: "positions", "candidates", "hunts",
	 * "companies", "shares", "events", "joins", "all" (recruiting lists), "schoolnews", "publicnums",
	 * "communicate" (school pages) or "schoolnotices" (the school notice board). fields holds the
	 * row's keys as the app reads them; createdate (yyyy-MM-dd HH:mm:ss) orders the list and gives
	 * its "days"; hint counts the views reported for it; readers are who marked a notice read.
	 */
	public static class ListRow {
		public final String list;
		public final JSONObject fields;
		public String createdate;
		public int hint;
		public final java.util.Set<String> readers = new java.util.LinkedHashSet<>();

		public ListRow(String list, JSONObject fields, String createdate) {
			this.list = list;
			this.fields = fields;
			this.createdate = createdate;
		}
	}

	/** Live list: read and change it while synchronized on this state. */
	public final List<ListRow> listRows = new ArrayList<>();

	/** Reads the seed's "profiles": {userid, rids, fields{...}, hr{corpid, defaultschid, relatedschs[]}}. */
	private static void readProfiles(ServerState state, JSONArray profiles) throws JSONException {
		for (int i = 0; profiles != null && i < profiles.length(); i++) {
			JSONObject o = profiles.getJSONObject(i);
			Profile p = state.profile(o.getString("userid"));
			p.rids = o.optString("rids", "");
			JSONObject fields = o.optJSONObject("fields");
			for (java.util.Iterator<String> keys = fields == null ? null : fields.keys(); keys != null && keys.hasNext();) {
				String key = keys.next();
				p.fields.put(key, fields.getString(key));
			}
			JSONObject hr = o.optJSONObject("hr");
			if (hr != null) {
				p.corpid = hr.getString("corpid");
				p.defaultschid = hr.optString("defaultschid", "");
				JSONArray related = hr.optJSONArray("relatedschs");
				for (int j = 0; related != null && j < related.length(); j++) {
					p.relatedschs.add(related.getString(j));
				}
			}
		}
	}

	// ---- spaces ----

	/** One user praising another's space (uppraise, praiseUser); the host's praisenum counts them. */
	public static class SpacePraise {
		public String from;
		public String to;
		/** yyyy-MM-dd HH:mm:ss */
		public String createdate;
	}

	/** A user blocked by another (shieldUser). */
	public static class Shield {
		public String host;
		public String shielded;
		/** yyyy-MM-dd HH:mm:ss */
		public String createdate;
	}

	/** The remark name userid gave backuid (updateRemarkName, updateConcern's backname). */
	public static class Remark {
		public String userid;
		public String backuid;
		public String backname;
	}

	/** A message left under a notice (sid its newid) by uid. */
	public static class LeaveMsg {
		public String lid;
		public String sid;
		public String uid;
		public String nick;
		public String leavemsg;
		/** yyyy-MM-dd HH:mm:ss */
		public String createdate;
	}

	/** Live lists: read and change them while synchronized on this state. */
	public final List<SpacePraise> spacePraises = new ArrayList<>();
	public final List<Shield> shields = new ArrayList<>();
	public final List<Remark> remarks = new ArrayList<>();
	public final List<LeaveMsg> leaveMsgs = new ArrayList<>();

	/** Keeps a comment under the next free lid. */
	public synchronized Comment addComment(Comment c) {
		int lid = 0;
		for (Comment old : comments) {
			lid = Math.max(lid, old.lid);
		}
		c.lid = lid + 1;
		comments.add(c);
		return c;
	}

	/** Lower-case hex MD5 of the UTF-8 text, as the app's CommonUtils.md5 makes it. */
	public static String md5(String text) {
		try {
			return TripleDes.hex(MessageDigest.getInstance("MD5")
					.digest(text.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	long now() {
		return System.currentTimeMillis();
	}
}
