/*
 * First callback of the ready-link dialog in TeacherToggleClickListener: it switches mode to 2 and
 * resets state, matching the branch taken when no link is ready.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DataCallback;

class TeacherToggleYesCallback implements DataCallback {
    final TeacherToggleClickListener listener;

    TeacherToggleYesCallback(TeacherToggleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object data) {
        listener.teacher.mode = 2;
        listener.teacher.resetState();
    }
}
