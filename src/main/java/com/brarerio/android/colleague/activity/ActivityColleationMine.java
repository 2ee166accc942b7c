package com.brarerio.android.colleague.activity;

import android.os.Bundle;

import com.brarerio.android.colleague.R;

/**
 * My collections screen: the layout with a back button that closes it.
 */
public class ActivityColleationMine extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_colleation_mine);
		findViewById(R.id.back).setOnClickListener(new MineBackClickListener(this));
	}
}
