/*
 * Returns ActivitySelectImageMain's selectedImages under "data" with result code 100 and finishes.
 * It is the same list that FolderItemClickListener passes to the detail screen as "selected".
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class SelectDoneListener implements android.view.View.OnClickListener
{
    final ActivitySelectImageMain activity;

    SelectDoneListener(ActivitySelectImageMain activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        intent.putExtra("data", activity.selectedImages);
        activity.setResult(100, intent);
        activity.finish();
    }
}
