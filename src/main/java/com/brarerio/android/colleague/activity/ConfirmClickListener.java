/*
 * Returns the current selectedPaths to the caller under the "data" extra with result code 200 and
 * closes the picker; taps after finishing has started are ignored.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

  final ActivitySelectImageDetail activity;

  ConfirmClickListener(ActivitySelectImageDetail activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    if (!this.activity.isFinishing())
    {
      Intent intent = new Intent();
      intent.putExtra("data", this.activity.selectedPaths);
      this.activity.setResult(200, intent);
      this.activity.finish();
    }
  }
}
