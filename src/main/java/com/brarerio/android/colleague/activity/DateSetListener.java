package com.brarerio.android.colleague.activity;

import android.widget.DatePicker;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.DateIntListener;

class DateSetListener implements DateIntListener{
	final DateField field;
	DateSetListener(DateField field){
		this.field = field;
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// Modes 0 and 2 keep only the year. Mode 1 pads the month to two digits, so year 2015 and
		// month 3 give "2015-03".
		if(field.dateMode == 0){
			field.pickedValue = year + "";
		}else if(field.dateMode == 1){
			if(month < 10)
				field.monthText = "0" + month;
			else
				field.monthText = month + "";
			field.pickedValue = year + "-" + field.monthText;
		}else if(field.dateMode == 2){
			field.pickedValue = year + "";
		}
		// The new value is shown before the save finishes and is not reverted if the save fails.
		field.setValue(field.pickedValue);

		// With autoSave, the value goes straight to updateUserField with no prompt. Otherwise, a
		// year-mode change by a non-whitelisted user needs confirmation first, and everything else
		// is saved at once through updateSingleField.
		if(field.autoSave){
			CommonUtils.showLoading(field.activity, "保存中...");
			UserManager.getInstance().updateUserField(field.fieldName, field.pickedValue, field.saveCallback, null, null, true);
		}else{
			//非白名单用户修改毕业年份前提示只有一次机会
			if(field.dateMode == 0 && !UserManager.getInstance().getUser().whitelist.equals("01")){
				CommonUtils.showActionDialog(field.activity, null, "您只有一次修改毕业时间的机会，确定修改？", true, true, "确定", "取消",
						new DateConfirmListener(this), null);
			}else{
				//提交到服务器
				CommonUtils.showLoading(field.activity, "保存中...");
				UserManager.getInstance().updateSingleField(field.fieldName, field.pickedValue, field.saveCallback);
			}
		}
	}
}
