/*
 * Closes the alert through CommonUtils.dismissAlert whenever onResult fires. Neither the result
 * nor the stored activity is used.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.DataCallback;

/**
 * Dismiss dialog after like action.
 */
class DetailLikeDismissCallback implements DataCallback {
    final ActivityMainInfoDetailAll activity;

    DetailLikeDismissCallback(ActivityMainInfoDetailAll activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        CommonUtils.dismissAlert();
    }
}
