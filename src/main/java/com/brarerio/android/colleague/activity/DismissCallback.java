/*
 * Data callback that only dismisses the shared alert through CommonUtils; it uses neither the data
 * it receives nor the activity it holds.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.DataCallback;

class DismissCallback implements DataCallback {
    final ActivityShareFragmentPicInfo2 activity;
    DismissCallback(ActivityShareFragmentPicInfo2 activity){
        this.activity =activity;
    }
    @Override
    public void onResult(Object data) {
        CommonUtils.dismissAlert();
    }
}
