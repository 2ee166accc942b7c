/*
 * Runs when the user confirms the one-time graduation change. It ignores the result object, shows
 * a loading indicator and submits the field's pickedValue through updateSingleField, and the
 * field's DateSaveCallback reports the outcome.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.DataCallback;

//确认毕业修改回调
class DateConfirmListener implements DataCallback{
	final DateSetListener listener;
	DateConfirmListener(DateSetListener listener){
		this.listener = listener;
	}
	
	@Override
	public void onResult(Object result) {

			//确定则提交到服务器
			CommonUtils.showLoading(listener.field.activity, "保存中...");

			UserManager.getInstance().updateSingleField(listener.field.fieldName, listener.field.pickedValue, listener.field.saveCallback);

	}
}
