/*
 * Second callback of the ready-link dialog in TeacherToggleClickListener; onResult does nothing,
 * so link mode and its link stay unchanged.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DataCallback;

class TeacherToggleNoCallback implements DataCallback {
    final TeacherToggleClickListener listener;

    TeacherToggleNoCallback(TeacherToggleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object data) {

    }
}
