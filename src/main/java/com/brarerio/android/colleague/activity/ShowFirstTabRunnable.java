/*
 * Runnable that marks the first tab of ActivityJBCreateShareTeacher as active: a fixed background
 * and white text on firstTabButton, and firstTabIndicator shown. It changes views, so it must run
 * on the UI thread.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.R;

class ShowFirstTabRunnable implements Runnable {
    final ActivityJBCreateShareTeacher teacher;

    ShowFirstTabRunnable(ActivityJBCreateShareTeacher teacher) {
        this.teacher = teacher;
    }

    @Override
    public void run() {
        teacher.firstTabButton.setBackgroundResource(2130838338);
        teacher.firstTabButton.setTextColor(teacher.getResources().getColor(R.color.white));
        teacher.firstTabIndicator.setVisibility(View.VISIBLE);
    }
}
