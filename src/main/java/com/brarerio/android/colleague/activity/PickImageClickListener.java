/*
 * On click, unless the activity is finishing, asks the activity's imagePicker for an image and
 * hands the outcome to a PickedImageCallback bound to this listener.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class PickImageClickListener implements View.OnClickListener {
    final ActivityJBCreateShareTeacher teacher;

    PickImageClickListener(ActivityJBCreateShareTeacher teacher) {
        this.teacher = teacher;
    }

    @Override
    public void onClick(View v) {
        if (teacher.isFinishing())
            return;
        teacher.imagePicker.pickImage(new PickedImageCallback(this));
    }
}
