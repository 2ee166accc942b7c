/*
 * First callback of the ready-link dialog in TeacherSubmitClickListener: it returns mode to 0 and
 * resets state, as the branch without a ready link does directly.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DataCallback;

class TeacherDiscardYesCallback implements DataCallback {
    final TeacherSubmitClickListener listener;

    TeacherDiscardYesCallback(TeacherSubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object data) {
        listener.teacher.mode = 0;
        listener.teacher.resetState();
    }
}
