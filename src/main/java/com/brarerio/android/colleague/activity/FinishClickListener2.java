/*
 * Click listener that finishes ActivityJBCreateShareTeacher; the isFinishing check makes a second
 * tap after finish has started return without calling finish again.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {
    final ActivityJBCreateShareTeacher teacher;

    FinishClickListener2(ActivityJBCreateShareTeacher teacher) {
        this.teacher = teacher;
    }

    @Override
    public void onClick(View v) {
        if (teacher.isFinishing())
            return;
        teacher.finish();
    }
}
