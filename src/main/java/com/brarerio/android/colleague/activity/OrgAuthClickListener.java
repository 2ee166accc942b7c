/*
 * Opens a single-choice dialog of the given options on the org auth screen, preselecting the
 * activity's industryIndex; DialogOptionListener receives the same options to handle the choice.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.util.CommonUtils;

class OrgAuthClickListener implements View.OnClickListener {
	final ActivityAuthOrg activity;
	private final String[] options;

	OrgAuthClickListener(ActivityAuthOrg activity, String[] options) {
		this.activity = activity;
		this.options = options;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isFinishing()) {
			// The dialog title comes from a string resource looked up by its numeric id.
			CommonUtils.showSingleChoiceDialog(activity, false, "", activity.getString(2131427821),
					options, activity.industryIndex, new DialogOptionListener(OrgAuthClickListener.this, options));
		}
	}
}
