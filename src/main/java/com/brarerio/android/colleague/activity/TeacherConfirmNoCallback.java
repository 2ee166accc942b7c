/*
 * Second callback of the ready-pictures dialog in TeacherToggleClickListener; onResult does
 * nothing, so mode and the pictures stay unchanged.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DataCallback;

class TeacherConfirmNoCallback implements DataCallback {
    final TeacherToggleClickListener listener;

    TeacherConfirmNoCallback(TeacherToggleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object data) {

    }
}
