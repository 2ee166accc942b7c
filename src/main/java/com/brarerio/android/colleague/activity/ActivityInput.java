/*
 * Edits one profile text with a length limit measured in units rather than characters, and
 * nicknames get the short limit. LengthInputFilter receives this activity and the limit, and
 * countChars and offsetForLength provide the unit count and the cut point. Saving starts from
 * SaveClickListener with InputCallback as the result listener. prepareResult puts the current text
 * and fieldName into the result intent but does not finish the screen.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ResultListener;

/**
 * Edits one long text field of the profile. Opened with extras title, input_field_name,
 * default_input and need_html; SaveClickListener saves the text under fieldName and
 * SaveSuccessRunnable returns it through prepareResult.
 */
public class ActivityInput extends BaseActivity {
	/** Longest text accepted, counted by countChars (a non-ASCII character counts two). */
	static final int MAX_LENGTH = 1000;
	/** Nicknames are kept short. */
	static final int MAX_NICK_LENGTH = 24;

	/** Server field the text is saved under; empty means the text is only returned. */
	String fieldName;
	/** The screen title, e.g. "职业理想". */
	String inputType;
	EditText inputView;
	/** From need_html: descriptive fields are sent HTML-escaped. */
	boolean escapeHtml;
	ResultListener callback = new InputCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input);

		Intent intent = getIntent();
		inputType = intent.getStringExtra("title");
		fieldName = intent.getStringExtra("input_field_name");
		String defaultInput = intent.getStringExtra("default_input");
		escapeHtml = intent.getBooleanExtra("need_html", false);
		if (inputType == null) {
			inputType = "";
		}

		((TextView) findViewById(R.id.top_title)).setText(inputType);
		inputView = (EditText) findViewById(R.id.input);
		// Only the field "nick" gets the short limit. For example, 24 units allow 12 Chinese
		// characters, while every other field allows 1000 units.
		int maxLength = "nick".equals(fieldName) ? MAX_NICK_LENGTH : MAX_LENGTH;
		inputView.setFilters(new InputFilter[] { new LengthInputFilter(this, maxLength) });
		if (defaultInput != null) {
			inputView.setText(defaultInput);
			inputView.setSelection(inputView.getText().length());
		}
		findViewById(R.id.top_right).setOnClickListener(new SaveClickListener(this));
	}

	/**
	 * Length in units: ASCII characters count one, all others two.
	 */
	int countChars(String text) {
		int count = 0;
		for (int i = 0; i < text.length(); i++) {
			// Example: "ab中" counts 1 + 1 + 2 = 4. Counting is per UTF-16 char, so a surrogate
			// pair counts 4.
			count += text.charAt(i) < 128 ? 1 : 2;
		}
		return count;
	}

	/**
	 * Number of leading characters of text that fit into length units, as counted by countChars.
	 */
	int offsetForLength(int length, String text) {
		int count = 0;
		int i = 0;
		while (i < text.length()) {
			int unit = text.charAt(i) < 128 ? 1 : 2;
			// Stops before the first character that would pass the limit. For example, length 3
			// with "ab中" returns 2, because "中" would bring the count to 4. The result never
			// exceeds text.length().
			if (count + unit > length) {
				break;
			}
			count += unit;
			i++;
		}
		return i;
	}

	/**
	 * Returns the entered text with its field name to the caller (RESULT_OK).
	 */
	void prepareResult() {
		Intent data = new Intent();
		// The text goes back under the same key it arrived on.
		data.putExtra("default_input", inputView.getText().toString());
		data.putExtra("input_field_name", fieldName);
		setResult(Activity.RESULT_OK, data);
	}
}
