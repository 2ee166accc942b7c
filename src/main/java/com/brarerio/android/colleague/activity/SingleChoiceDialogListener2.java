/*
 * Dialog listener for a SingleChoiceField: tapping an item only records its index, and the
 * positive button commits it. values holds the display names and options holds the matching
 * CodeName entries, index for index.
 */
package com.brarerio.android.colleague.activity;

import android.content.DialogInterface;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;

import java.util.ArrayList;

class SingleChoiceDialogListener2 implements DialogInterface.OnClickListener{
    private final ArrayList options;
    private final BaseActivity activity;
    final SingleChoiceClickListener clickListener;
	private final ArrayList values;

	SingleChoiceDialogListener2(SingleChoiceClickListener clickListener, ArrayList values,
								BaseActivity activity, ArrayList options){
		this.clickListener = clickListener;
		this.values = values;
		this.activity = activity;
		this.options = options;
	}

	public void onClick(DialogInterface dialog, int which) {
		// A non-negative which is an item position. Negative values are dialog buttons, and only
		// the positive one acts.
		if(which >= 0){
			clickListener.field.selectedIndex = which;
		}else if(which == DialogInterface.BUTTON_POSITIVE){
			//保存（提交到服务器）
			clickListener.field.setValue((String)values.get(clickListener.field.selectedIndex));
			CommonUtils.showLoading(activity, "保存中...");
			// The display name is shown locally, while the server receives the CodeName key at the
			// same index.
			UserManager.getInstance().updateSingleField(clickListener.field.fieldName,
					((CodeName)options.get(clickListener.field.selectedIndex)).key,
					clickListener.field.callback);
		}
	}
}
