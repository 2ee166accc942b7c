/*
 * Result listener for a code-sending request on ActivityJBCreateShareTeacher: on either outcome it
 * dismisses the loading indicator and posts a toast runnable, for success or for the failure text,
 * to the activity's handler.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

class SendCodeCallback implements ResultListener {
    final ActivityJBCreateShareTeacher teacher;

    SendCodeCallback(ActivityJBCreateShareTeacher teacher) {
        this.teacher = teacher;
    }

    @Override
    public void onSuccess(Object data) {
        if (teacher.isFinishing())
            return;
        CommonUtils.dismissLoading();
        // The toast is posted through the handler rather than shown here, so it runs on the
        // handler's thread.
        teacher.handler.post(new SendCodeSuccessToast(this));
    }

    @Override
    public void onFailure(Object data) {
        if (teacher.isFinishing())
            return;
        CommonUtils.dismissLoading();
        // The failure payload must be a String; any other type fails this cast.
        final String message = (String) data;
        teacher.handler.post(new SendCodeMessageToast(this, message));
    }
}
