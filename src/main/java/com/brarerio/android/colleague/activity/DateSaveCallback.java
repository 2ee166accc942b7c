/*
 * Result listener for DateField saves. Unless the activity is finishing, it hands the UI work to
 * the activity's handler as a DateSaveSuccessRunnable or a DateSaveErrorRunnable.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.data.UserManager;

//保存完毕回调
class DateSaveCallback implements ResultListener{
	final DateField field;
	DateSaveCallback(DateField field){
		this.field = field;
	}
	
	@Override
	public void onSuccess(Object null_obj) {
		if(field.activity.isFinishing()) return;
		//保存完毕，弹出提示信息
		if(field.fieldName.equals("gradate")){
			// For gradate saves not made through autoSave, the user's gradateflg counter is parsed
			// and raised by one, so "0" becomes "1".
			if(!field.autoSave){
				//若用户数据成功更新，则记录次数+1
				UserManager.getInstance().getUser().gradateflg = "" +
						(Integer.parseInt(UserManager.getInstance().getUser().gradateflg) + 1);
			}

		}
			field.activity.handler.post(new DateSaveSuccessRunnable(this));
	}

	@Override
	public void onFailure(Object errMsg) {
		if(field.activity.isFinishing()) return;
		//保存失败，弹出错误信息
		final String errSaveText = (String)errMsg;
		field.activity.handler.post(new DateSaveErrorRunnable(this, errSaveText));
	}
}
