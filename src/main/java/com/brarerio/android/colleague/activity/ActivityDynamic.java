/*
 * Shows the user's own dynamics: the layout's back button closes the screen, and a DynamicFragment
 * fills the fragment container.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.feed.DynamicFragment;

/**
 * My dynamics: a back button that closes the screen, over a DynamicFragment.
 */
public class ActivityDynamic extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dynamic_mian);
		findViewById(R.id.back).setOnClickListener(new DynamicBackClickListener(this));

		// On recreation the fragment manager restores the fragment it already holds, so adding one
		// only on a fresh start keeps it from being doubled.
		if (savedInstanceState == null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.fragment_container, new DynamicFragment());
			transaction.commit();
		}
	}
}
