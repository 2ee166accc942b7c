/*
 * Finishes the bound ActivityWebview on every click of the view this listener is attached to.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class WebviewCloseClickListener implements android.view.View.OnClickListener {
    final ActivityWebview activity;

    @Override
    public void onClick(View view) {
        activity.finish();
    }

    WebviewCloseClickListener(ActivityWebview activity) {
        this.activity = activity;
    }
}
