/*
 * Shows a spacer view while the soft keyboard appears open and hides it otherwise, judged on each
 * layout pass by how much shorter the comment container is than the root view.
 */
package com.brarerio.android.colleague.feed;

import android.view.View;
import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final WebCommentFragment f;

    KeyboardLayoutListener(WebCommentFragment f) {
        super();
        this.f = f;
    }

    @Override
    public void onGlobalLayout() {
        int heightDiff = f.rootLayout.getRootView().getHeight() - f.rootLayout.getHeight();
        // E.g. a 1920 px root and a 1100 px container differ by 820, above 100, so the spacer
        // shows.
        if (heightDiff > 100) {
            f.keyboardSpacer.setVisibility(View.VISIBLE);
        } else {
            f.keyboardSpacer.setVisibility(View.GONE);
        }
    }
}
