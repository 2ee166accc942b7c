/*
 * Closes the school notice screen when the attached view is clicked, by finishing the
 * ActivitySchoolNotice it holds.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {

  final ActivitySchoolNotice activity;

  BackClickListener2(ActivitySchoolNotice activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.finish();
  }
}
