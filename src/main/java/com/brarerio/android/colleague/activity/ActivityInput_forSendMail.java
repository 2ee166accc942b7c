/*
 * Reuses the plain input layout to edit one mail-screen value. inputView and fieldName are the
 * state that SendMailClickListener and CloseClickListener read, and SendMailCallback receives the
 * reply of a server save.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ResultListener;

/**
 * Edits one field of the mail screen. Opened with extras title, input_field_name and
 * default_input; SendMailClickListener returns "mark"/"want" at once and saves any other field
 * (the e-mail) on the server first, with saveListener handling the outcome.
 */
public class ActivityInput_forSendMail extends BaseActivity {

	String fieldName;
	EditText inputView;
	ResultListener saveListener = new SendMailCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input);

		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		fieldName = intent.getStringExtra("input_field_name");
		String defaultInput = intent.getStringExtra("default_input");

		((TextView) findViewById(R.id.top_title)).setText(title == null ? "" : title);
		inputView = (EditText) findViewById(R.id.input);
		if (defaultInput != null) {
			inputView.setText(defaultInput);
			// Puts the cursor after the prefilled value so typing appends to it.
			inputView.setSelection(inputView.getText().length());
		}
		findViewById(R.id.top_right).setOnClickListener(new SendMailClickListener(this));
		findViewById(R.id.back).setOnClickListener(new CloseClickListener(this));
	}
}
