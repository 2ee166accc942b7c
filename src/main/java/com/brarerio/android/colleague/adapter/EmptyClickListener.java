/*
 * A click handler that does nothing, used as the inert button of the delete dialog.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final DeleteLongClickListener listener;

    EmptyClickListener(DeleteLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
    }
}
