/*
 * Infers whether the soft keyboard is showing on every global layout pass by comparing the root
 * view's height with the main layout's height. A gap above 100 shows the divider and the bottom
 * bar. Otherwise both are hidden and any open comment dialog is dismissed.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * Layout listener that toggles the keyboard visibility UI.
 */
class DetailKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ActivityMainInfoDetailAll activity;
    private final LinearLayout mainView;
    private final View bottomView;

    DetailKeyboardLayoutListener(ActivityMainInfoDetailAll activity, LinearLayout mainView, View bottomView) {
        this.activity = activity;
        this.mainView = mainView;
        this.bottomView = bottomView;
    }

    @Override
    public void onGlobalLayout() {
        // For example, root 1920 and main 1100 give a gap of 820, which is treated as keyboard
        // open; root 1920 and main 1880 give 40, treated as closed. The threshold of 100 is in raw
        // pixels, not dp.
        int heightDiff = mainView.getRootView().getHeight()
                - mainView.getHeight();
        if (heightDiff > 100) {
            activity.dividerView.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);
        } else {
            activity.dividerView.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
            // The null check covers the case where no comment dialog has been created.
            if (activity.commentDialog != null) {
                activity.commentDialog.dismiss();
            }
        }
    }
}
