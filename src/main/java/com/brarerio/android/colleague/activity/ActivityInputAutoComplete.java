/*
 * Picks a school name with suggestions and passes it to AutoCompleteSaveListener, which maps the
 * name to a code and then saves or returns it. onCreate reads the mode, slot and prefill from the
 * extras and makes sure dictionary 0 has items. It attaches AutoCompleteAdapter over lookup.items
 * with at most 10 suggestions. AutoCompleteCallback handles the save reply, after which
 * onSaveResult refreshes the cached user's school info, but only in related mode.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;

import org.json.JSONObject;

/**
 * Picks a school by name with suggestions from the school dictionary. Opened with extras title,
 * is_register, input_field_name, default_input, hint and (for "关联院校") position.
 * AutoCompleteSaveListener turns the name into its code and saves it or returns it.
 */
public class ActivityInputAutoComplete extends BaseActivity {
	/** Most suggestions shown for one query. */
	static final int SUGGESTION_LIMIT = 10;

	AutoCompleteTextView inputView;
	/** The school dictionary: names to codes and back. */
	Dictionary lookup;
	/** From is_register: the school is saved with updateflg and returned with result code 2. */
	boolean relatedMode;
	/** The screen title; "关联院校" returns the choice without saving. */
	String inputType;
	/** Slot index of the related school being set (extra "position"). */
	int position;
	String fieldName;
	ResultListener callback = new AutoCompleteCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input_auto_complete);

		Intent intent = getIntent();
		inputType = intent.getStringExtra("title");
		if (inputType == null) {
			inputType = "";
		}
		relatedMode = intent.getBooleanExtra("is_register", false);
		fieldName = intent.getStringExtra("input_field_name");
		// -1 when the caller passes no position.
		position = intent.getIntExtra("position", -1);
		String defaultInput = intent.getStringExtra("default_input");
		// 0 means no hint resource was passed, so the layout's own hint stays.
		int hint = intent.getIntExtra("hint", 0);

		lookup = DictionaryManager.getInstance().getDictionary(0);
		if (lookup.items == null) {
			// Loaded here on the spot, so suggestions and code lookups work from the first tap.
			new DictionaryLoader(lookup, this, null).run();
		}

		((TextView) findViewById(R.id.top_title)).setText(inputType);
		inputView = (AutoCompleteTextView) findViewById(R.id.input);
		if (hint != 0) {
			inputView.setHint(hint);
		}
		// Suggestions appear from the first typed character.
		inputView.setThreshold(1);
		inputView.setAdapter(new AutoCompleteAdapter(this, this, lookup.items, SUGGESTION_LIMIT));
		if (defaultInput != null) {
			inputView.setText(defaultInput);
			inputView.setSelection(inputView.getText().length());
			// Closes the suggestion list that setting the text can open.
			inputView.dismissDropDown();
		}

		findViewById(R.id.back).setOnClickListener(new AutoCompleteCancelListener(this));
		findViewById(R.id.top_right).setOnClickListener(new AutoCompleteSaveListener(this));
	}

	/**
	 * Called after a successful save, before the screen closes. A related-school save asks the
	 * server to refresh the school info (updateflg), and the reply carries it.
	 */
	void onSaveResult(Object result) {
		User user = UserManager.getInstance().getUser();
		// All three must hold: related mode, a logged-in user and a JSON reply. Any other result
		// leaves mSchoolInfo as it was.
		if (relatedMode && user != null && result instanceof JSONObject) {
			user.mSchoolInfo = User.SchInfo.createFromJSON((JSONObject) result);
		}
	}
}
