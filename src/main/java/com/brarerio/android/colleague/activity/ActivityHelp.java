/*
 * Shows a long relogin toast, opens ActivityInstructionLogin and finishes itself at once, so it
 * never stays behind the login screen.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.brarerio.android.colleague.R;

/**
 * Opened after the app was closed because the server ended the session: asks the user to log in
 * again and leads to the screens that start it.
 */
public class ActivityHelp extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No layout is set; the activity exists only to show this toast and hand over.
		Toast.makeText(this, R.string.help_relogin, Toast.LENGTH_LONG).show();
		startActivity(new Intent(this, ActivityInstructionLogin.class));
		finish();
	}
}
