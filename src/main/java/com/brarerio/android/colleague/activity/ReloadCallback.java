/*
 * Data callback that dismisses the shared alert and then calls the activity's cancelLike, ignoring
 * the result passed in.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.DataCallback;

class ReloadCallback implements DataCallback {
    final ActivityShareFragmentPicInfo2 activity;
    ReloadCallback(ActivityShareFragmentPicInfo2 activity){
        this.activity =activity;
    }
    @Override
    public void onResult(Object result) {
        CommonUtils.dismissAlert();
        activity.cancelLike();
    }
}
