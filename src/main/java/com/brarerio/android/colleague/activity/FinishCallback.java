/*
 * DataCallback that finishes the ActivityJBCreateShareTeacher it holds each time onResult fires,
 * ignoring the data passed in.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DataCallback;

class FinishCallback implements DataCallback {
    final ActivityJBCreateShareTeacher teacher;

    FinishCallback(ActivityJBCreateShareTeacher teacher) {
        this.teacher = teacher;
    }

    @Override
    public void onResult(Object data) {
        teacher.finish();
    }
}
