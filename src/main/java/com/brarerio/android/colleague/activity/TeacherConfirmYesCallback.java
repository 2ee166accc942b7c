/*
 * First callback of the ready-pictures dialog in TeacherToggleClickListener: it sets mode to 0,
 * clears the pictures and resets state, the same steps as that listener's branch without a prompt.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DataCallback;

class TeacherConfirmYesCallback implements DataCallback {
    final TeacherToggleClickListener listener;

    TeacherConfirmYesCallback(TeacherToggleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object data) {
        listener.teacher.mode = 0;
        listener.teacher.clearPics();
        listener.teacher.resetState();
    }
}
