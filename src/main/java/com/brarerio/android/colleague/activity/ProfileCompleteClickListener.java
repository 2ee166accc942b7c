/*
 * Decides whether the teacher profile screen may be left. For a student or special user, the first
 * empty field among avatar URL, nick, gender, birth date, location, phone and email produces a
 * toast naming it. Once all of them are set it may start the main screen and activation, according
 * to needMain and needActive, and then finishes.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;

class ProfileCompleteClickListener implements View.OnClickListener {
	final ActivityFillInfoTeacher activity;
	ProfileCompleteClickListener(ActivityFillInfoTeacher activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
		if (activity.isFinishing()) {
			return;
		}
		User user = UserManager.getInstance().getUser();
		if (user != null && UserManager.getInstance().isStudentOrSpecial()) {
			String nipicurl = user.nipicurl;
			// 昵称
			String nick = user.nick;
			// 性别
			String sex = user.sex;
			// 出生日期
			String birthday = user.birthday;
			// 所在地
			String location = user.location;
			// 联系电话
			String contphone = user.contphone;
			// 有效邮箱
			String email = user.email;
			String message = user.description;
			// The else-if chain reports only the first missing field: a user lacking both phone
			// and email sees only the phone message. description is read but not required.
			if (nipicurl == null || nipicurl.length() == 0) {
				Toast.makeText(activity, "请设置用户头像",
						Toast.LENGTH_SHORT).show();
			} else if (nick == null || nick.length() == 0) {
				Toast.makeText(activity, "请设置昵称", Toast.LENGTH_SHORT)
						.show();
			} else if (sex == null || sex.length() == 0) {
				Toast.makeText(activity, "请设置性别", Toast.LENGTH_SHORT)
						.show();
			} else if (birthday == null || birthday.length() == 0) {
				Toast.makeText(activity, "请设置出生年月",
						Toast.LENGTH_SHORT).show();
			} else if (location == null || location.length() == 0) {
				Toast.makeText(activity, "请设置所在地",
						Toast.LENGTH_SHORT).show();
			} else if (contphone == null || contphone.length() == 0) {
				Toast.makeText(activity, "请设置联系电话",
						Toast.LENGTH_SHORT).show();
			} else if (email == null || email.length() == 0) {
				Toast.makeText(activity, "请设置联系邮箱",
						Toast.LENGTH_SHORT).show();
			} else {
				// The two flags are checked independently, so with both true the main screen is
				// started first and activation second.
				if (activity.needMain) {
					ActivityWelcome.startMain(activity, false);
				}
				if (activity.needActive) {
					ActivityWelcome.ensureActive(activity);
				}
				activity.finish();
			}
		} else {
			// A missing-field toast keeps the screen; anyone else just leaves it.
			activity.finish();
		}
	}
}
