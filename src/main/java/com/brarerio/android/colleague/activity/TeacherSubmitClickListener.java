/*
 * Link-mode button of ActivityJBCreateShareTeacher, moving mode among 0, 1 and 2. From 0, or from
 * 2 with pictures not ready, it switches to link mode at once, clearing pictures and loading the
 * clipboard link. From 2 with ready pictures, or 1 with a ready link, it prompts with the discard
 * message; from 1 without a link it returns to 0.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.util.CommonUtils;

class TeacherSubmitClickListener implements View.OnClickListener {
    final ActivityJBCreateShareTeacher teacher;

    TeacherSubmitClickListener(ActivityJBCreateShareTeacher teacher) {
        this.teacher = teacher;
    }

    @Override
    public void onClick(View v) {
        if (teacher.isFinishing())
            return;
        if (teacher.mode == 0 || (teacher.mode == 2 && !teacher.isPicReady())) {
            teacher.mode = 1;
            teacher.clearPics();
            teacher.resetState();
            teacher.loadLinkFromClipboard();
        } else if (teacher.mode == 2 && teacher.isPicReady()) {
            CommonUtils.showActionDialog(teacher, "", teacher.getDiscardMessage(), true, true, null, null, new TeacherSubmitYesCallback(this), new TeacherSubmitNoCallback(this));
        } else if (teacher.mode == 1) {
            if (teacher.isLinkReady()) {
                CommonUtils.showActionDialog(teacher, "", teacher.getDiscardMessage(), true, true, null, null, new TeacherDiscardYesCallback(this), new TeacherDiscardNoCallback(this));
            } else {
                teacher.mode = 0;
                teacher.resetState();
            }
        }
    }
}
