/*
 * Records the picked industry on the registration activity, writes it to enterpriseInfo as a
 * two-digit code and shows its name.
 */
package com.brarerio.android.colleague.activity;

import android.content.DialogInterface;

/**
 * 所属行业选择Item点击事件
 */
class IndustrySelectListener implements DialogInterface.OnClickListener {

    final ActivityInstructionRegisterEnterPrise activity;
    IndustrySelectListener(ActivityInstructionRegisterEnterPrise activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Negative values are dialog buttons rather than list rows, so they return before the
        // selection changes.
        if(which >=0 ){
            activity.industryIndex = which;
        }else{
            return;
        }
        // Codes are 1-based and zero-padded: row 0 gives "01", row 8 gives "09" and row 9 gives
        // "10".
        if (which < 9) {
            activity.enterpriseInfo.setIndustry("0" + (which + 1));
        } else {
            activity.enterpriseInfo.setIndustry("" + (which + 1));
        }
        dialog.dismiss();
        activity.industryText.setText(activity.industryNames[activity.industryIndex]);
    }

}
