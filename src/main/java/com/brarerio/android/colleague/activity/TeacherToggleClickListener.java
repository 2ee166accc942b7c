/*
 * Picture-mode button of ActivityJBCreateShareTeacher. From mode 0, or 1 without a ready link, it
 * switches to 2 and resets; from 1 with a ready link it asks first through
 * TeacherToggleYesCallback. In mode 2 it returns to 0 and clears pictures, at once if isPicReady
 * is false and otherwise after TeacherConfirmYesCallback. Unlike ShareToggleClickListener it never
 * touches link or title text.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.util.CommonUtils;

class TeacherToggleClickListener implements View.OnClickListener {
    final ActivityJBCreateShareTeacher teacher;

    TeacherToggleClickListener(ActivityJBCreateShareTeacher teacher) {
        this.teacher = teacher;
    }

    @Override
    public void onClick(View v) {
        if (teacher.isFinishing())
            return;
        if (teacher.mode == 0 || (teacher.mode == 1 && !teacher.isLinkReady())) {
            teacher.mode = 2;
            teacher.resetState();
        } else if (teacher.mode == 1 && teacher.isLinkReady()) {
            CommonUtils.showActionDialog(teacher, "", teacher.getDiscardMessage(), true, true, null, null, new TeacherToggleYesCallback(this), new TeacherToggleNoCallback(this));
        } else if (teacher.mode == 2) {
            if (teacher.isPicReady()) {
                CommonUtils.showActionDialog(teacher, "", teacher.getDiscardMessage(), true, true, null, null, new TeacherConfirmYesCallback(this), new TeacherConfirmNoCallback(this));
            } else {
                teacher.mode = 0;
                teacher.clearPics();
                teacher.resetState();
            }
        }
    }
}
