/*
 * Click listener bound to one PopupWindow; a click on the view it is set on dismisses exactly that
 * window.
 */
package com.brarerio.android.colleague.widget;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Closes the popup that PopupHelper shows.
 */
class PopupDismissListener implements View.OnClickListener {

    private final PopupWindow popup;

    PopupDismissListener(PopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
