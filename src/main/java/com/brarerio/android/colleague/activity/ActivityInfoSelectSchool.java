/*
 * Lets the user type a school name with suggestions from dictionary 0 and stores the matching code
 * as the preferred school. onCreate loads that dictionary in place when it has no items yet and
 * shows the name for the code passed in default_input. SchoolConfirmListener leads to
 * submitSchool, which resolves the code and either sends it through UserManager.updatePfInfo with
 * SchoolSaveCallback as the listener, or writes it to AppConfig and calls onSaveSuccess directly.
 * onSaveSuccess reads the schoolName and schoolId set by submitSchool.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * Picks the preferred school by name with suggestions from the school dictionary. Opened from
 * ActivityInfoSelect with extras title, input_field_name, default_input and hint; the school code
 * is saved as the pfschids preference and returned as saved_value.
 */
public class ActivityInfoSelectSchool extends BaseActivity {
	static final int SUGGESTION_LIMIT = 10;

	AutoCompleteTextView schoolInput;
	Dictionary lookup;
	String schoolName;
	String schoolId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input_auto_complete);

		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		String defaultInput = intent.getStringExtra("default_input");
		int hint = intent.getIntExtra("hint", 0);

		lookup = DictionaryManager.getInstance().getDictionary(0);
		if (lookup.items == null) {
			new DictionaryLoader(lookup, this, null).run();
		}

		((TextView) findViewById(R.id.top_title)).setText(title);
		schoolInput = (AutoCompleteTextView) findViewById(R.id.input);
		if (hint != 0) {
			schoolInput.setHint(hint);
		}
		// Suggestions appear from the first typed character.
		schoolInput.setThreshold(1);
		schoolInput.setAdapter(new SchoolSuggestAdapter(this, this, lookup.items, SUGGESTION_LIMIT));
		// The preference holds a code; its name is shown.
		if (defaultInput != null && defaultInput.length() > 0) {
			// A code with no dictionary entry is shown as it is; for example, default_input "123"
			// with no match stays "123".
			String name = lookup.getNameByCode(defaultInput);
			schoolInput.setText(name != null ? name : defaultInput);
			schoolInput.setSelection(schoolInput.getText().length());
			// Closes the suggestion list that setting the text can open.
			schoolInput.dismissDropDown();
		}

		findViewById(R.id.back).setOnClickListener(new SchoolBackListener(this));
		findViewById(R.id.top_right).setOnClickListener(new SchoolConfirmListener(this));
	}

	/**
	 * Saves the typed school as the preferred school: on the server for a logged-in user,
	 * otherwise in the local config.
	 */
	void submitSchool() {
		schoolName = schoolInput.getText().toString().trim();
		if (TextUtils.isEmpty(schoolName)) {
			Toast.makeText(this, "请输入", Toast.LENGTH_LONG).show();
			return;
		}
		// A name that is not in the dictionary falls back to the fixed code "00000", so a
		// non-empty name always produces some code to save.
		schoolId = lookup.getCodeByName(schoolName);
		if (schoolId == null) {
			schoolId = "00000";
		}
		User user = UserManager.getInstance().getUser();
		if (user != null) {
			CommonUtils.showLoading(this, "保存中...");
			// Only the school code and the uid are passed; the other preference arguments stay
			// null.
			UserManager.getInstance().updatePfInfo(null, null, null, schoolId, user.uid + "", null, new SchoolSaveCallback(this));
		} else {
			// Without a logged-in user, the value is stored locally under pfschids and the screen
			// finishes at once.
			AppConfig.saveValue(this, "pfschids", schoolId);
			onSaveSuccess();
		}
	}

	/**
	 * Keeps the new preference and returns it to ActivityInfoSelect.
	 */
	void onSaveSuccess() {
		CommonUtils.dismissLoading();
		// Both the static ActivityMain.schoolIds and the cached user receive the new code.
		ActivityMain.schoolIds = schoolId;
		User user = UserManager.getInstance().getUser();
		if (user != null) {
			user.pfschids = schoolId;
		}
		Intent data = new Intent();
		// The caller gets the typed name for display and the code as saved_value.
		data.putExtra("default_input", schoolName);
		data.putExtra("saved_value", schoolId);
		setResult(Activity.RESULT_OK, data);
		finish();
	}
}
