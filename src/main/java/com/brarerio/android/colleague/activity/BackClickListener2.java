package com.brarerio.android.colleague.activity;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {

  final ActivitySchoolNotice activity;

  BackClickListener2(ActivitySchoolNotice paramActivitySchoolNotice)
  {
    this.activity = paramActivitySchoolNotice;
  }

  /**
   * The back button closes the notice screen directly.
   */
  public void onClick(View paramView)
  {
    this.activity.finish();
  }
}
