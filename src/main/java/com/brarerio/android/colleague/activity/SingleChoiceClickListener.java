/*
 * Click handler for a SingleChoiceField. It collects the dictionary names for the field,
 * preselects the one equal to the shown value, and opens a single-choice dialog that
 * SingleChoiceDialogListener2 handles.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.util.CommonUtils;

import java.util.ArrayList;

class SingleChoiceClickListener implements View.OnClickListener {
	private final BaseActivity activity;
	final SingleChoiceField field;
	SingleChoiceClickListener(SingleChoiceField field, BaseActivity activity){
		this.field = field;
		this.activity = activity;
	}
	
	public void onClick(View v) {
		if(activity.isFinishing()) return;
		//弹出单项选择框
		activity.mode = 7;
		ArrayList<CodeName> mvalues = DictionaryManager.getInstance().getDictionaryByKey(field.fieldName).items;
		ArrayList<String> values = new ArrayList<String>();
		for(int i = 0; i < mvalues.size(); i++){
			values.add(mvalues.get(i).value);
			// Comparison ignores case. With duplicate names the last match wins, and with no match
			// selectedIndex keeps the value it held before.
			if(mvalues.get(i).value.equalsIgnoreCase(field.value)){
				field.selectedIndex = i;
			}
		}
		CommonUtils.showSingleChoiceDialog(activity, false, "", field.title,
				values, field.selectedIndex, new SingleChoiceDialogListener2(this, values, activity, mvalues));
	}
}
