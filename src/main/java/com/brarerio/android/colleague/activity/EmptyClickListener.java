/*
 * Click listener whose onClick returns at once when the activity is finishing and otherwise also
 * does nothing, so it changes no state.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final ActivityJBCreateShareTeacher teacher;

    EmptyClickListener(ActivityJBCreateShareTeacher teacher) {
        this.teacher = teacher;
    }

    @Override
    public void onClick(View v) {
        if (teacher.isFinishing())
            return;
    }
}
