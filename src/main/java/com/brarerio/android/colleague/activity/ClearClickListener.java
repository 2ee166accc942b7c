/*
 * Empties the selection, returns the empty list to the caller under the "data" extra with result
 * code 200, and closes the image picker.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class ClearClickListener implements View.OnClickListener {

  final ActivitySelectImageDetail activity;

  ClearClickListener(ActivitySelectImageDetail activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    // Once the activity is finishing, a repeat tap does nothing.
    if (!this.activity.isFinishing())
    {
      Intent intent = new Intent();
      this.activity.selectedPaths.clear();
      intent.putExtra("data", this.activity.selectedPaths);
      this.activity.setResult(200, intent);
      this.activity.finish();
    }
  }
}
