/*
 * Holds the collect screen's form state. The back and submit listeners and CollectCallback are all
 * given this activity and work on its package-private fields, so those fields are what the submit
 * path reads. onCreate reads the extras and wires the two buttons.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.brarerio.android.colleague.R;

/**
 * Collects (bookmarks) a person with a remark name and a note. Started by CollectClickListener
 * with the target uid in "fuid" and its region name in "location"; on success it returns result
 * code 2 with the remark name in "backname".
 */
public class ActivityCollectPerson extends BaseActivity {

	EditText nameInput;
	EditText noteInput;
	String nameText;
	String noteText;
	/** uid of the person being collected (extra "fuid"). */
	String personId;
	/** Region name of that person (extra "location"), sent as the address. */
	String personType;
	/** Saved as the collection state once the server accepts the request. */
	String collectData;
	CollectCallback collectCallback = new CollectCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collect_person);

		Intent intent = getIntent();
		personId = intent.getStringExtra("fuid");
		personType = intent.getStringExtra("location");
		// A missing location becomes "", so the address sent later is never null.
		if (personType == null) {
			personType = "";
		}
		// The collection state to save starts as the person's uid.
		collectData = personId;

		nameInput = (EditText) findViewById(R.id.et_name);
		noteInput = (EditText) findViewById(R.id.et_note);
		findViewById(R.id.back).setOnClickListener(new CollectBackClickListener(this));
		findViewById(R.id.btn_submit).setOnClickListener(new CollectSubmitClickListener(this));
	}
}
