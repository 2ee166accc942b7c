/*
 * Profile form for a teacher or HR user. onCreate reads from the extras where to go once the
 * profile is complete. It builds editor items from the signed-in user's values and binds them to
 * their rows. The related-school rows and the submit button each get a listener built with this
 * activity, and picker results are handed to UserProfileFragment2.handleResult together with the
 * items.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;

import java.util.Vector;

/**
 * Profile form of a teacher or HR user: avatar, contact rows and the related-school settings.
 * ProfileCompleteClickListener checks the required rows and moves on.
 */
public class ActivityFillInfoTeacher extends BaseActivity {
	/** From extras need_main and need_active: where to go once the profile is complete. */
	boolean needMain;
	boolean needActive;
	/**
	 * Stays empty, and avatarPicker stays null, when no user is signed in, because both are set
	 * only inside the user check.
	 */
	Vector<BaseAvatarItem> items = new Vector<BaseAvatarItem>();
	AvatarPicker avatarPicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fill_info_teacher);
		Intent intent = getIntent();
		// Both flags default to false when the extra is missing.
		needMain = intent.getBooleanExtra("need_main", false);
		needActive = intent.getBooleanExtra("need_active", false);

		User user = UserManager.getInstance().getUser();
		if (user != null) {
			UserProfileFragment2.loadLookups(this);
			avatarPicker = new AvatarPicker(R.id.row_avatar, R.id.row_avatar_image, "头像", "nipicurl", user.nipicurl, true);
			items.add(avatarPicker);
			items.add(new TextItem(R.id.row_nick, R.id.row_nick_value, "昵称", "nick", user.nick));
			items.add(new SingleChoiceField(R.id.row_sex, R.id.row_sex_value, "性别", "sex", user.sex));
			items.add(new DateField(R.id.row_birthday, R.id.row_birthday_value, "出生年月", "birthday", user.birthday, 1, false));
			items.add(new SelectableFormItem(R.id.row_location, R.id.row_location_value, "所在地", "location", user.location, true, true));
			items.add(new TextItem(R.id.row_contphone, R.id.row_contphone_value, "联系电话", "contphone", user.contphone));
			items.add(new TextItem(R.id.row_email, R.id.row_email_value, "联系邮箱", "email", user.email));
			// Bound in list order against the content root, so each item finds its row by its own
			// ids.
			View root = findViewById(android.R.id.content);
			for (int i = 0; i < items.size(); i++) {
				items.get(i).bindView(root, this);
			}
		}

		// These three listeners are set whether or not a user is signed in.
		findViewById(R.id.row_setschool).setOnClickListener(new SetSchoolClickListener(this));
		findViewById(R.id.row_setschool_status).setOnClickListener(new SetSchoolStatusClickListener(this));
		findViewById(R.id.btn_submit).setOnClickListener(new ProfileCompleteClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UserProfileFragment2.handleResult(this, avatarPicker, items, requestCode, resultCode, data);
	}
}
