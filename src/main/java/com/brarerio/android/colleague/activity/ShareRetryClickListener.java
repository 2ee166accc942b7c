/*
 * Hides the soft keyboard on click as long as the share activity is not finishing; it triggers
 * nothing else.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class ShareRetryClickListener implements View.OnClickListener{


    final ActivityJBCreateShare activity;
    ShareRetryClickListener(ActivityJBCreateShare activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(!activity.isFinishing()){
            activity.hideKeyboard();
        }
    }
}
