/*
 * Records the chosen organisation type, writes it to enterpriseInfo as a two-digit 1-based code
 * and shows its name in typeText.
 */
package com.brarerio.android.colleague.activity;

import android.content.DialogInterface;

/**
 * 机构性质选择Item点击事件
 */
class TypeSelectListener implements DialogInterface.OnClickListener {

    final ActivityInstructionRegisterEnterPrise activity;
    TypeSelectListener(ActivityInstructionRegisterEnterPrise activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Negative values are button presses, which return before anything changes.
        if(which >=0 ){
            activity.typeIndex = which;
        }else{
            return;
        }
        // Row 4 gives "05", and from row 9 on the code needs no padding, as in "10".
        if (which < 9) {
            activity.enterpriseInfo.setType("0" + (which + 1));
        } else {
            activity.enterpriseInfo.setType("" + (which + 1));
        }
        dialog.dismiss();
        activity.typeText.setText(activity.typeNames[activity.typeIndex]);
    }

}
