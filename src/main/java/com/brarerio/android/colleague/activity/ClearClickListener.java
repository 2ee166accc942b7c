package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class ClearClickListener implements View.OnClickListener {

  final ActivitySelectImageDetail activity;

  ClearClickListener(ActivitySelectImageDetail paramActivitySelectImageDetail)
  {
    this.activity = paramActivitySelectImageDetail;
  }

  public void onClick(View paramView)
  {
    if (!this.activity.isFinishing())
    {
      Intent localIntent = new Intent();
      // Because the list is cleared before putExtra, the caller gets an empty list under data,
      // with the same code 200 as confirm.
      this.activity.selectedPaths.clear();
      localIntent.putExtra("data", this.activity.selectedPaths);
      this.activity.setResult(200, localIntent);
      this.activity.finish();
    }
  }
}
