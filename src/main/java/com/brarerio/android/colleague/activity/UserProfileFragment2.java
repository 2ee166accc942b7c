package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;

import java.util.Vector;

/**
 * First tab of ActivityMyInfo: the basic profile (avatar, nickname, sex, birth date, location,
 * school, graduation year, major, education, current status). Each row is an item that opens its
 * own editor; the editors answer through the activity, which hands the result to this page.
 */
public class UserProfileFragment2 extends BaseFragment {
	View rootView;
	Vector<BaseAvatarItem> items = new Vector<BaseAvatarItem>();
	AvatarPicker avatarPicker;

	public static BaseFragment newInstance() {
		return new UserProfileFragment2();
	}

	/**
	 * Loads the school dictionary and the region lists on the spot, so the rows can show names
	 * for the stored codes.
	 */
	static void loadLookups(Activity activity) {
		Dictionary schools = DictionaryManager.getInstance().getDictionary(0);
		if (schools.items == null) {
			new DictionaryLoader(schools, activity, null).run();
		}
		if (SchoolRegionLookup.provinces == null) {
			new SchoolXmlLoader(activity, null).run();
		}
	}

	/**
	 * Applies an editor's result to the item of the same field: default_input is the shown value,
	 * saved_value the stored code, value_2 the secondary codes.
	 */
	static void applyResult(Vector<BaseAvatarItem> items, Intent data) {
		String fieldName = data.getStringExtra("input_field_name");
		String shown = data.getStringExtra("default_input");
		String saved = data.getStringExtra("saved_value");
		String value2 = data.getStringExtra("value_2");
		if (fieldName == null) {
			return;
		}
		for (int i = 0; i < items.size(); i++) {
			BaseAvatarItem item = items.get(i);
			if (!fieldName.equals(item.fieldName)) {
				continue;
			}
			if (item instanceof InfoItem) {
				item.setDefaultValue(shown);
				((InfoItem) item).setSecondaryValue(value2);
				item.refreshText();
			} else if (item instanceof ListSelectField) {
				item.setDefaultValue(shown);
				((ListSelectField) item).setSelectedValue(value2);
				item.refreshText();
			} else {
				item.setDefaultValue(saved != null ? saved : shown);
				item.setValue(shown);
			}
		}
	}

	/**
	 * Handles a result the activity passes on: a picked avatar picture goes to the avatar row,
	 * an editor's answer to the row it edited, a school picked for the first fill-in (result code 2,
	 * extras schid and school) to the school row.
	 */
	static void handleResult(BaseActivity activity, AvatarPicker avatarPicker, Vector<BaseAvatarItem> items,
			int requestCode, int resultCode, Intent data) {
		if (activity.mode == 1 && avatarPicker != null && avatarPicker.getPhotoPicker() != null) {
			avatarPicker.getPhotoPicker().onActivityResult(requestCode, resultCode, data);
		} else if (resultCode == Activity.RESULT_OK && data != null) {
			applyResult(items, data);
		} else if (resultCode == 2 && data != null) {
			applyResult(items, new Intent().putExtra("input_field_name", "schid")
					.putExtra("default_input", data.getStringExtra("school")).putExtra("saved_value", data.getStringExtra("schid")));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_my_base_info, null);
		BaseActivity activity = (BaseActivity) getActivity();
		User user = UserManager.getInstance().getUser();
		items.clear();
		if (user != null) {
			loadLookups(activity);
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
			items.add(new SelectableFormItem(R.id.row_location, R.id.row_location_value, "所在地", "location", user.location, true, false));
			items.add(new AutoCompleteField(R.id.row_school, R.id.row_school_value, "毕业院校", "schid", user.schid,
					R.string.login_to_select_school_hint, schoolName, false));
			items.add(new DateField(R.id.row_gradate, R.id.row_gradate_value, "毕业时间", "gradate", user.gradate, 0, false));
			items.add(new ListSelectField(R.id.row_profession, R.id.row_profession_value, "所学专业", "profession",
					user.profession != null ? user.profession : "",
					0, "professions", user.professions));
			items.add(new SelectableFormItem(R.id.row_grade, R.id.row_grade_value, "学历", "grade", user.grade, false, false));
			items.add(new StatusItem(R.id.row_status, R.id.row_status_value, "当前状态", "curstatus", user.curstatus));
			for (int i = 0; i < items.size(); i++) {
				items.get(i).bindView(rootView, activity);
			}
		}
		return rootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		handleResult((BaseActivity) getActivity(), avatarPicker, items, requestCode, resultCode, data);
	}
}
