/*
 * Records the chosen organisation scale, stores it in enterpriseInfo as a two-digit 1-based code
 * and shows its name, in the same pattern as the industry and type pickers.
 */
package com.brarerio.android.colleague.activity;

import android.content.DialogInterface;

/**
 * 机构规模选择Item点击事件
 */
class ScaleSelectListener implements DialogInterface.OnClickListener {

    final ActivityInstructionRegisterEnterPrise activity;
    ScaleSelectListener(ActivityInstructionRegisterEnterPrise activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(which >=0 ){
            activity.scaleIndex = which;
        }

        // For example, row 2 becomes "03" and row 11 becomes "12".
        if (which <9) {
            activity.enterpriseInfo.setScale("0" + (which + 1));
        } else {
            activity.enterpriseInfo.setScale("" + (which + 1));
        }

        dialog.dismiss();
        activity.scaleText.setText(activity.scaleNames[activity.scaleIndex]);
    }
}
