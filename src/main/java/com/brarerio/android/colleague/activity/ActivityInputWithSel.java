/*
 * Shows one prefilled text field with an optional hint. ConfirmSaveClickListener handles saving
 * with SaveCallback as the reply listener, and CancelClickListener2 handles the back button;
 * inputView and fieldName are the state those listeners read.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ResultListener;

/**
 * Edits a text field that may be changed only a limited number of times (the major). Opened with
 * extras title, input_field_name, default_input and hint; ConfirmSaveClickListener saves it.
 */
public class ActivityInputWithSel extends BaseActivity {
	EditText inputView;
	String fieldName;
	ResultListener saveListener = new SaveCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input_with_sel);

		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		fieldName = intent.getStringExtra("input_field_name");
		String defaultInput = intent.getStringExtra("default_input");
		int hint = intent.getIntExtra("hint", 0);

		((TextView) findViewById(R.id.top_title)).setText(title);
		inputView = (EditText) findViewById(R.id.input);
		// 0 means no hint resource was passed, so the layout's own hint stays.
		if (hint != 0) {
			inputView.setHint(hint);
		}
		if (defaultInput != null) {
			inputView.setText(defaultInput);
			// Puts the cursor after the prefilled text so typing continues from there.
			inputView.setSelection(inputView.getText().length());
		}

		findViewById(R.id.back).setOnClickListener(new CancelClickListener2(this));
		findViewById(R.id.top_right).setOnClickListener(new ConfirmSaveClickListener(this));
	}
}
