/*
 * Opens the category check dialog when the attached view is tapped. It hands the activity's label
 * names, checked flags and adapter to a shared helper.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.util.CommonUtils;

/**
 * 显示分类
 */
class CategoryClickListener implements View.OnClickListener {

    final ActivityJBCreateShare activity;
    CategoryClickListener(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CommonUtils.showCheckDialog(activity,
                activity.labelNames, activity.labelChecked, activity.labelAdapter,
                "选择分类", 1);
    }
}
