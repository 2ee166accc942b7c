/*
 * DataCallback whose onResult ignores its data and does nothing; it only keeps a reference to the
 * teacher activity.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DataCallback;

class NoopCallback implements DataCallback {
    final ActivityJBCreateShareTeacher teacher;

    NoopCallback(ActivityJBCreateShareTeacher teacher) {
        this.teacher = teacher;
    }

    @Override
    public void onResult(Object data) {

    }
}
