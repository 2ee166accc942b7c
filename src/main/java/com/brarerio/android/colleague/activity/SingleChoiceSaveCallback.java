/*
 * Save result listener for SingleChoiceField. Unless the activity is finishing, it posts a
 * ChoiceSaveSuccessRunnable or a ChoiceSaveErrorRunnable to the activity's handler, which
 * dismisses the loading indicator and shows the toast.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

//数据保存回调
class SingleChoiceSaveCallback implements ResultListener{
	final SingleChoiceField field;
	SingleChoiceSaveCallback(SingleChoiceField field){
		this.field = field;
	}
	
	@Override
	public void onSuccess(Object null_obj) {
		if(field.activity.isFinishing()) return;
		//保存完毕，弹出提示信息
		field.activity.handler.post(new ChoiceSaveSuccessRunnable(this));
	}

	@Override
	public void onFailure(Object errMsg) {
		if(field.activity.isFinishing()) return;
		//保存失败，弹出错误信息
		final String errSaveText = (String)errMsg;
		field.activity.handler.post(new ChoiceSaveErrorRunnable(this, errSaveText));
	}
}
