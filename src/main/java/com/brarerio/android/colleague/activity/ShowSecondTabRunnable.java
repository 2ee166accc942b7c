/*
 * Runnable that marks the second tab of ActivityJBCreateShareTeacher as active: a fixed background
 * and white text on secondTabButton, and secondTabIndicator shown. It changes views, so it must
 * run on the UI thread.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.R;

class ShowSecondTabRunnable implements Runnable {
    final ActivityJBCreateShareTeacher teacher;

    ShowSecondTabRunnable(ActivityJBCreateShareTeacher teacher) {
        this.teacher = teacher;
    }

    @Override
    public void run() {
        teacher.secondTabButton.setBackgroundResource(2130838338);
        teacher.secondTabButton.setTextColor(teacher.getResources().getColor(R.color.white));
        teacher.secondTabIndicator.setVisibility(View.VISIBLE);
    }
}
