/*
 * First callback of the ready-pictures dialog in TeacherSubmitClickListener: it sets mode to 1,
 * clears the pictures, resets state and loads the clipboard link, the same steps as the branch
 * without a prompt.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.util.DataCallback;

class TeacherSubmitYesCallback implements DataCallback {
    final TeacherSubmitClickListener listener;

    TeacherSubmitYesCallback(TeacherSubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object data) {
        listener.teacher.mode = 1;
        listener.teacher.clearPics();
        listener.teacher.resetState();
        listener.teacher.loadLinkFromClipboard();
    }
}
