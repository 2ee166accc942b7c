package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

  final ActivitySelectImageDetail activity;

  ConfirmClickListener(ActivitySelectImageDetail paramActivitySelectImageDetail)
  {
    this.activity = paramActivitySelectImageDetail;
  }

  public void onClick(View paramView)
  {
    if (!this.activity.isFinishing())
    {
      Intent localIntent = new Intent();
      localIntent.putExtra("data", this.activity.selectedPaths);
      // Result code 200 carries the current selected paths under data, so the caller receives the
      // whole list.
      this.activity.setResult(200, localIntent);
      this.activity.finish();
    }
  }
}
