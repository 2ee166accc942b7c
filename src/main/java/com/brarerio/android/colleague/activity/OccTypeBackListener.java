/*
 * Back button handler that closes ActivityInfoSelectOcctype without saving, unless it is already
 * finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class OccTypeBackListener implements android.view.View.OnClickListener {
    final ActivityInfoSelectOcctype activity;
    
    OccTypeBackListener(ActivityInfoSelectOcctype occtype) {
    	super();
        activity = occtype;
    }

    @Override
	public void onClick(View v) {
        if (!activity.isFinishing())
            activity.finish();
    }
}
