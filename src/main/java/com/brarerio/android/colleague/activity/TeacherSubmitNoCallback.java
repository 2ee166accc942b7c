/*
 * Second callback of the ready-pictures dialog in TeacherSubmitClickListener; onResult does
 * nothing, so picture mode and its pictures stay.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DataCallback;

class TeacherSubmitNoCallback implements DataCallback {
    final TeacherSubmitClickListener listener;

    TeacherSubmitNoCallback(TeacherSubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object data) {

    }
}
