/*
 * Checks the profile form on click and then leaves it. The first of nine required fields found
 * empty stops with a toast naming it, in the order nick, gender, birth date, location, graduation
 * time, education, status, school, major; this order differs from FillInfoConfirmClickListener.
 * When all are filled it toasts success, copies the school text onto the current user, opens
 * activation or the main screen, then calls exitApp(false).
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.data.UserManager;

class FillInfoSubmitClickListener implements View.OnClickListener {
	final ActivityFillInfo activity;
	FillInfoSubmitClickListener(ActivityFillInfo activity) {
		this.activity = activity;
	}
	/**
	 * Each check returns at once on failure, so only one toast appears per click; an empty
	 * location with an empty education reports the location, because location is checked before
	 * education here.
	 */
	public void onClick(View view) {
		if (activity.isFinishing()) {
			return;
		}
		String nick = activity.nickView.getText().toString();
		if (nick == null || nick.length() == 0) {
			Toast.makeText(activity, "昵称不能为空，请输入！", Toast.LENGTH_SHORT)
			.show();
			return;
		}
		String sex = activity.genderView.getText().toString();
		if (sex == null || sex.length() == 0) {
			Toast.makeText(activity, "性别不能为空，请输入！", Toast.LENGTH_SHORT)
			.show();
			return;
		}
		String birthday = activity.birthView.getText().toString();
		if (birthday == null || birthday.length() == 0) {
			Toast.makeText(activity, "请选择出生年月！", Toast.LENGTH_SHORT)
			.show();
			return;
		}
		String location = activity.locationView.getText().toString();
		if (location == null || location.length() == 0) {
			Toast.makeText(activity, "请选择所在地区！", Toast.LENGTH_SHORT)
			.show();
			return;
		}
		String graduatetime = activity.graduateView.getText().toString();
		if (graduatetime == null || graduatetime.length() == 0) {
			Toast.makeText(activity, "请选择毕业时间！", Toast.LENGTH_SHORT)
			.show();
			return;
		}
		String educationDesc = activity.educationView.getText().toString();
		if (educationDesc == null || educationDesc.length() == 0) {
			Toast.makeText(activity, "请选择学历！", Toast.LENGTH_SHORT)
			.show();
			return;
		}
		String teachingstu = activity.statusView.getText().toString();
		if (teachingstu == null || teachingstu.length() == 0) {
			Toast.makeText(activity, "请选择当前状态！", Toast.LENGTH_SHORT)
			.show();
			return;
		}
		String schoolId = activity.schoolView.getText().toString();
		if (schoolId == null || schoolId.length() == 0) {
			Toast.makeText(activity, "请选择学校！", Toast.LENGTH_SHORT)
			.show();
			return;
		}
		String occupationType = activity.majorView.getText().toString();
		if (occupationType == null || occupationType.length() == 0) {
			Toast.makeText(activity, "请选择专业类！", Toast.LENGTH_SHORT)
			.show();
			return;
		}
		// description and speciality are optional
		String description = activity.descView.getText().toString();
		if (description != null && description.length() == 0) {
			description = "";
		}
		String strenth = activity.extraView.getText().toString();
		if (strenth != null && strenth.length() == 0) {
			strenth = "";
		}
		Toast.makeText(activity, "完善资料成功！", Toast.LENGTH_SHORT).show();
		// Needs UserManager to hold a user, since getUser() is dereferenced directly; the stored
		// school is the text shown in the view.
		UserManager.getInstance().getUser().school = activity.schoolView.getText().toString();
		// needActive picks the next screen: activation when set, otherwise the main screen with
		// false.
		if (activity.needActive) {
			ActivityWelcome.ensureActive(activity);
		} else {
			ActivityWelcome.startMain(activity, false);
		}
		MyApplication.getInstance().exitApp(false);
	}
}
