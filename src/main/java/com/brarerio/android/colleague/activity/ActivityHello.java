/*
 * Greeting screen whose say-hello list comes from its layout. The exit button's listener, built
 * with this activity, handles leaving the screen.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.brarerio.android.colleague.R;

/**
 * The once-a-day greeting screen: the say-hello list (ColleagueListFragment, placed by its layout);
 * leaving it asks for confirmation.
 */
public class ActivityHello extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hello);
		findViewById(R.id.btn_exit).setOnClickListener(new HelloExitClickListener(this));
	}
}
