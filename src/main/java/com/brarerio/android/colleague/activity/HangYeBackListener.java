/*
 * Back button handler that finishes ActivityInfoSelectHangYe without saving, unless it is already
 * finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class HangYeBackListener implements android.view.View.OnClickListener {
    final ActivityInfoSelectHangYe activity;
    
    HangYeBackListener(ActivityInfoSelectHangYe ye) {
    	super();
        activity = ye;
    }

    @Override
	public void onClick(View v) {
        if (!activity.isFinishing())
            activity.finish();
    }
}
