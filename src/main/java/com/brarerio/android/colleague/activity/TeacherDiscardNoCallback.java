/*
 * Second callback of the ready-link dialog in TeacherSubmitClickListener; onResult does nothing,
 * so link mode and its link stay unchanged.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DataCallback;

class TeacherDiscardNoCallback implements DataCallback {
    final TeacherSubmitClickListener listener;

    TeacherDiscardNoCallback(TeacherSubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object data) {

    }
}
