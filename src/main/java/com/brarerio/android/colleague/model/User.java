/*
 * Holds a user's profile as public fields that UserManager fills from server JSON, with nested
 * holders for school, teacher, student and HR data. The createFromJSON factories run the
 * UserManager fill steps in a fixed order, then choose one kind of extra payload by the keys it
 * carries. The remaining methods are helpers that read this state: school and department lookup
 * that prefers teacher or student data over the resume, completeness checks, a privacy flag reader
 * and two small mutators of schidflg and zjflg.
 */
package com.brarerio.android.colleague.model;

import com.brarerio.android.colleague.data.UserManager;

import java.util.Calendar;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户信息。字段名与服务器返回的json key一致，UserManager的fill...方法逐个赋值，
 * UserManager.setFieldByReflection按字段名修改，所以字段都是public。
 */
public class User {

	/** 院校信息（SchInfo） */
	public static class SchInfo {

		/** 交流版块 */
		public static class Sector {
			public String sectorid;
			public String sectorname;
		}

		/** "00"：本人是院校管理身份 */
		public String identy;
		public Vector<Sector> jiaoliuList = new Vector<Sector>();

		/**
		 * 读取json里的"SchInfo"对象；没有时把json本身当作院校信息
		 */
		public static SchInfo createFromJSON(JSONObject json) {
			SchInfo info = new SchInfo();
			info.fill(json);
			return info;
		}

		/**
		 * Package-private so that WLSchoolInfo.SchInfo, in the same package, can reuse it; a
		 * missing identy, sectorid or sectorname becomes "" rather than null.
		 */
		void fill(JSONObject json) {
			JSONObject src = json.optJSONObject("SchInfo");
			if (src == null) {
				src = json;
			}
			identy = src.optString("identy", "");
			// Clearing first makes a second fill replace the old sectors instead of adding to
			// them.
			jiaoliuList.clear();
			JSONArray list = src.optJSONArray("jiaoliuList");
			if (list != null) {
				for (int i = 0; i < list.length(); i++) {
					JSONObject item = list.optJSONObject(i);
					// optJSONObject gives null for entries that are not objects, so nulls and
					// plain values in the array are skipped rather than turned into empty sectors.
					if (item == null) {
						continue;
					}
					Sector sector = new Sector();
					sector.sectorid = item.optString("sectorid", "");
					sector.sectorname = item.optString("sectorname", "");
					jiaoliuList.add(sector);
				}
			}
		}
	}

	/**
	 * 教师信息（Techer）。继承User，这样UserManager.setFieldByReflection按User的字段名
	 * 也能修改mTeacher的schid、sdid。
	 */
	public static class Teacher extends User {
		public String department;
	}

	/** 学生信息（Student） */
	public static class Student {
		public String schid;
		public String sdid;
	}

	/** HR信息（Hr） */
	public static class HR {
		public int corpid;
		public int uid;
		public int identy;
		public int id;
		public int techval;
		public int isadmin;
		public String description;
		public String corpname;
		public String defaultschid;
	}

	// UserBean
	public int uid;
	public String loginname;
	public String rid;
	public String birthday;
	public String phone;
	public String contphone;
	public String sex;
	public int concernscnt;
	public int delflg;
	public int sharecnt;
	public String location;
	public String locationname;
	public String nipicsurl;
	public String nipicurl;
	public String napicsurl;
	public String napicurl;
	public String marsta;
	public String orgid;
	public String weixin;
	public String bbslev;
	public String name;
	public int funscnt;
	public String oseaexp;
	public int logincnt;
	public String qq;
	public String hometown;
	public String poliout;
	public String status;
	public String nick;
	public int friendscnt;
	public String weibo;
	/** 资料完善标志："00"、"01"、"02"，决定mUserStatus */
	public String infocomflg;
	public String nationality;
	public String email;
	/**
	 * 隐私开关，每位一个开关，"0"显示、"1"隐藏，顺序同UserManager.updateHiddenFlag：
	 * 姓名、年龄、电话、空间、真实头像、性别
	 */
	public String hiddenflg;
	public String praise;
	public String backname;
	public String noteinfo;

	// Reresume
	public String expcareer;
	public String expjob;
	public String fwplace;
	public String profession;
	public String schid;
	public String sdid;
	public String school;
	public String expsalary;
	public String curstatus;
	public String gradate;
	public String professions;
	public String stdno;
	public String eindustry;
	public String description;
	public String resumeid;
	public String grade;
	public String jobdream;
	public String ability;
	public String workexp;
	public String characters;
	public String exp;
	public String folk;
	public String folkid;
	public String height;
	public String industry;
	public String industrytype;
	public String company;
	public String companyid;
	public String job;
	public String jobtype;
	/** 修改次数（数字字符串），达到2后非白名单用户不能再改 */
	public String schidflg;
	public String gradateflg;
	public String professionsflg;
	public String professionflg;
	public String gradeflg;
	public String nation;

	// Userzone
	public String zjflg;
	public int accesscnt;
	public String pfindustrytypes;
	public String pfjobtypes;
	public String pflocations;
	public String pfschids;
	public String pfsfrms;

	// Privacy
	public String hintlimit;
	public String privacylevel;
	/** "01"：白名单用户，修改资料不受次数限制 */
	public String whitelist;

	/** 第一个角色id */
	public String rids;
	/** 由rids得出，见UserManager.setUserTypeFromRids */
	public int mUserType;
	/** 由infocomflg得出：0未激活，1、2、3 */
	public int mUserStatus;
	public Vector<String> uid_nobbssubscription;
	public Vector<String> selfcommunity;
	public Vector<String> Relatedschs;
	/**
	 * mTeacher, mStudent, mHR and mSchoolInfo stay null until something assigns them; getSchid and
	 * getSdid check mTeacher and mStudent for null before reading them.
	 */
	public Teacher mTeacher;
	public Student mStudent;
	public HR mHR;
	public SchInfo mSchoolInfo;

	/**
	 * 由UserHomeBean创建用户
	 */
	public static User createFromJSON(JSONObject home) {
		User user = new User();
		UserManager.fillUserInfo(user, home);
		UserManager.fillResumeInfo(user, home);
		// rids and mUserType are set only when the home data gave a rid; otherwise mUserType stays
		// 0, which the two-argument factory then treats as neither type 2 nor 4.
		if (user.rid != null) {
			user.rids = user.rid;
			UserManager.setUserTypeFromRids(user);
		}
		return user;
	}

	/**
	 * 由UserHomeBean和TecherBean、StudentBean或Userzone之一创建用户
	 */
	public static User createFromJSON(JSONObject home, JSONObject extra) {
		// The one-argument factory runs first so that mUserType is already known when the branch
		// below reads it.
		User user = createFromJSON(home);
		// The checks run in this order: a zone key wins first, so a payload holding both zjflg and
		// department is filled as zone data; a teacher is chosen by the department key or by
		// mUserType 2 or 4; anything else is taken as student data.
		if (extra.has("zjflg") || extra.has("accesscnt")) {
			UserManager.fillUserZone(user, extra);
		} else if (extra.has("department") || user.mUserType == 2
				|| user.mUserType == 4) {
			UserManager.fillTeacherInfo(user, extra);
		} else {
			UserManager.fillStudentInfo(user, extra);
		}
		return user;
	}

	/**
	 * 院校id：教师、学生取其所在院校，否则取简历中的院校
	 */
	public String getSchid() {
		// mTeacher is itself a User, so its own schid field is read here; a null value falls
		// through to the student, then to the resume schid, and the result can still be null.
		if (mTeacher != null && mTeacher.schid != null) {
			return mTeacher.schid;
		}
		if (mStudent != null && mStudent.schid != null) {
			return mStudent.schid;
		}
		return schid;
	}

	/** 院系id，取法同getSchid */
	public String getSdid() {
		if (mTeacher != null && mTeacher.sdid != null) {
			return mTeacher.sdid;
		}
		if (mStudent != null && mStudent.sdid != null) {
			return mStudent.sdid;
		}
		return sdid;
	}

	/** 学校修改次数加一 */
	public void addEditSchoolCount() {
		// A null or non-numeric schidflg makes parseInt throw and leaves count at 0, so the field
		// becomes "1"; a value of "1" becomes "2".
		int count = 0;
		try {
			count = Integer.parseInt(schidflg);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		schidflg = String.valueOf(count + 1);
	}

	/** 切换zjflg："01"与"00" */
	public void changeZjStatus() {
		// Any value other than "01", including null, becomes "01".
		zjflg = "01".equals(zjflg) ? "00" : "01";
	}

	/** 年龄：当前年份减去生日的年份，生日无效时返回null */
	public String getAge() {
		// A birthday shorter than four characters, or one whose first four characters are not an
		// integer, gives null instead of an age.
		if (birthday == null || birthday.length() < 4) {
			return null;
		}
		try {
			int year = Integer.parseInt(birthday.substring(0, 4));
			return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - year);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Only null and "" count as empty; a value made only of spaces counts as filled.
	 */
	private static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/** 教师资料：头像、昵称、性别、生日、所在地、联系电话、邮箱都已填写 */
	public boolean isMyTeacherInfoComplete() {
		// Unlike isMyUserInfoComplete, this asks for contact phone and email instead of school,
		// graduation, grade and status.
		return !isEmpty(nipicurl) && !isEmpty(nick) && !isEmpty(sex)
				&& !isEmpty(birthday) && !isEmpty(location)
				&& !isEmpty(contphone) && !isEmpty(email);
	}

	/** 个人资料：头像、昵称、性别、生日、所在地、学校、毕业时间、年级、当前状态都已填写 */
	public boolean isMyUserInfoComplete() {
		return !isEmpty(nipicurl) && !isEmpty(nick) && !isEmpty(sex)
				&& !isEmpty(birthday) && !isEmpty(location) && !isEmpty(schid)
				&& !isEmpty(gradate) && !isEmpty(grade) && !isEmpty(curstatus);
	}

	/** hiddenflg第index位不是"1"时显示，没有该位时默认显示 */
	private boolean isShown(int index) {
		// Example: hiddenflg "010" hides index 1 (age) and shows indexes 0 and 2; index 4 lies
		// past the end, so the true head is shown; a null hiddenflg shows everything.
		return hiddenflg == null || hiddenflg.length() <= index
				|| hiddenflg.charAt(index) != '1';
	}

	public boolean isShowName() {
		return isShown(0);
	}

	public boolean isShowAge() {
		return isShown(1);
	}

	public boolean isShowPhone() {
		return isShown(2);
	}

	public boolean isShowSpace() {
		return isShown(3);
	}

	public boolean isShowTrueHead() {
		return isShown(4);
	}

	public boolean isShowSex() {
		return isShown(5);
	}
}
