/*
 * First-time student profile form. onCreate builds one editor item per row from the signed-in
 * user's values and binds each item to its row under the content view. It then wires a submit
 * button and a confirm button, whose listeners check the required rows. Results from pickers
 * opened by the rows come back through onActivityResult and go, with the same items list, to
 * UserProfileFragment2.handleResult. Without a signed-in user no items are built, and the rows
 * show only what their layout holds.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;

import java.util.Vector;

/**
 * First-time profile form of a student. Every row saves itself through its own editor; the submit
 * and confirm buttons only check that the required rows are filled and move on.
 */
public class ActivityFillInfo extends BaseActivity {
	/** Set to 1 once an avatar upload has succeeded (UploadSuccessRunnable). */
	static int avatarUpdated = 0;

	TextView nickView, genderView, birthView, educationView, locationView, statusView, graduateView,
			schoolView, majorView, descView, extraView;
	/** From extra need_active: go on to activation instead of the main screen. */
	boolean needActive;
	/**
	 * Items in row order. The list stays empty when no user is signed in, because it is filled
	 * only inside the user check.
	 */
	Vector<BaseAvatarItem> items = new Vector<BaseAvatarItem>();
	/**
	 * Also the first element of items; it stays null when no user is signed in.
	 */
	AvatarPicker avatarPicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fill_info);
		needActive = getIntent().getBooleanExtra("need_active", false);

		User user = UserManager.getInstance().getUser();
		if (user != null) {
			// Runs before any item is built or bound.
			UserProfileFragment2.loadLookups(this);
			// The school row shows the dictionary name for schid when one is found and the stored
			// school text otherwise; an unknown schid, for example, leaves user.school on screen.
			String schoolName = user.school;
			if (user.schid != null && user.schid.length() > 0) {
				String name = DictionaryManager.getInstance().getDictionary(0).getNameByCode(user.schid);
				if (name != null) {
					schoolName = name;
				}
			}
			avatarPicker = new AvatarPicker(R.id.row_avatar, R.id.row_avatar_image, "头像", "nipicurl", user.nipicurl, true);
			items.add(avatarPicker);
			items.add(new TextItem(R.id.row_nick, R.id.row_nick_value, "昵称", "nick", user.nick));
			items.add(new SingleChoiceField(R.id.row_sex, R.id.row_sex_value, "性别", "sex", user.sex));
			items.add(new DateField(R.id.row_birthday, R.id.row_birthday_value, "出生年月", "birthday", user.birthday, 1, false));
			items.add(new SelectableFormItem(R.id.row_location, R.id.row_location_value, "所在地", "location", user.location, true, true));
			items.add(new DateField(R.id.row_gradate, R.id.row_gradate_value, "毕业时间", "gradate", user.gradate, 0, false));
			items.add(new SelectableFormItem(R.id.row_grade, R.id.row_grade_value, "学历", "grade", user.grade, false, true));
			items.add(new StatusItem(R.id.row_status, R.id.row_status_value, "当前状态", "curstatus", user.curstatus));
			items.add(new AutoCompleteField(R.id.row_school, R.id.row_school_value, "毕业院校", "schid", user.schid,
					R.string.login_to_select_school_hint, schoolName, true));
			// A null profession is passed on as an empty string.
			items.add(new ListSelectField(R.id.row_profession, R.id.row_profession_value, "所学专业", "profession",
					user.profession != null ? user.profession : "", 0, "professions", user.professions));
			items.add(new TextItem(R.id.row_description, R.id.row_description_value, "一句话介绍自己", "description", user.description));
			items.add(new TextItem(R.id.row_ability, R.id.row_ability_value, "专业技能", "ability", user.ability));
			// Every item binds against the same content root, so each one finds its row by the ids
			// it was built with.
			View root = findViewById(android.R.id.content);
			for (int i = 0; i < items.size(); i++) {
				items.get(i).bindView(root, this);
			}
		}

		// The row value views are looked up whether or not a user is signed in.
		nickView = (TextView) findViewById(R.id.row_nick_value);
		genderView = (TextView) findViewById(R.id.row_sex_value);
		birthView = (TextView) findViewById(R.id.row_birthday_value);
		locationView = (TextView) findViewById(R.id.row_location_value);
		graduateView = (TextView) findViewById(R.id.row_gradate_value);
		educationView = (TextView) findViewById(R.id.row_grade_value);
		statusView = (TextView) findViewById(R.id.row_status_value);
		schoolView = (TextView) findViewById(R.id.row_school_value);
		majorView = (TextView) findViewById(R.id.row_profession_value);
		descView = (TextView) findViewById(R.id.row_description_value);
		extraView = (TextView) findViewById(R.id.row_ability_value);

		findViewById(R.id.btn_submit).setOnClickListener(new FillInfoSubmitClickListener(this));
		findViewById(R.id.top_right).setOnClickListener(new FillInfoConfirmClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every request code is passed on, together with the avatar picker and the items list;
		// this activity does no filtering of its own.
		UserProfileFragment2.handleResult(this, avatarPicker, items, requestCode, resultCode, data);
	}
}
