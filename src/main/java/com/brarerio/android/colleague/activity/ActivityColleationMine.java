/*
 * Sets up the collections screen; the feed fragment is added only on a fresh start.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.feed.CollectionFragment;

/**
 * My collections screen: the collection feed (CollectionFragment) under a back button that closes
 * it.
 */
public class ActivityColleationMine extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_colleation_mine);
		findViewById(R.id.back).setOnClickListener(new MineBackClickListener(this));
		// After recreation the fragment manager restores the CollectionFragment itself, so adding
		// it again would stack two feeds.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.fragment_container, new CollectionFragment()).commit();
		}
	}
}
