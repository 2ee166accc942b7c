package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.brarerio.android.colleague.R;

public class ActivityNameTag extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_name_tag);
		if (savedInstanceState == null) {
			FragmentTransaction trans = this.getSupportFragmentManager()
					.beginTransaction();
			// The card fragment is added into R.id.panel_content on first creation and is the only
			// content of this screen.
			trans.add(R.id.panel_content, BusinessCardFragment.newInstance());
			trans.commit();
		}
	}

}
