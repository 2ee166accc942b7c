/*
 * Confirm button handler that copies pendingSelection into selectedValue and redraws the list so
 * the check mark follows. When that value is null or empty it shows a prompt toast; it sends
 * nothing to the server.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

class CitysConfirmListener implements View.OnClickListener {
    final ActivityInfoSelectCitys activity;
    
    CitysConfirmListener(ActivityInfoSelectCitys citys) {
    	super();
        activity = citys;
    }

    @Override
    public void onClick(View view) {
        if (activity.isFinishing())
            return;
        activity.selectedValue = activity.pendingSelection;
        activity.adapter.notifyDataSetChanged();
        if (activity.selectedValue == null || activity.selectedValue.length() <= 0)
            Toast.makeText(activity, "\u8BF7\u8F93\u5165", Toast.LENGTH_LONG).show();
    }
}
