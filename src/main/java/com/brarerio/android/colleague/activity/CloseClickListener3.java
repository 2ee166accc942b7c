/*
 * Click handler that closes the tips activity.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class CloseClickListener3 implements View.OnClickListener {
    final ActivityShareSetTips activity;
    CloseClickListener3(ActivityShareSetTips activity){
        this.activity =activity;
    }
    @Override
    public void onClick(View v) {
        // A second tap while the activity is already finishing returns here, so finish is not
        // called again.
        if(activity.isFinishing()){
            return;
        }
        activity.finish();
    }
}
