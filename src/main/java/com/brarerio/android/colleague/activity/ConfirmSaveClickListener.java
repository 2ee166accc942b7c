/*
 * Save-button handler for a single-field edit screen. When a user is signed in, it either saves
 * the typed text at once or shows a confirmation dialog first. The dialog is used for the
 * profession field when the user's whitelist value is not "01", and its ConfirmDialogCallback
 * performs the same save.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.view.View;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;

class ConfirmSaveClickListener implements View.OnClickListener {

	final ActivityInputWithSel owner;
	
	ConfirmSaveClickListener(ActivityInputWithSel activityInputWithSel) {
		owner = activityInputWithSel;
	}

	@Override
	public void onClick(View v) {
		if(!owner.isFinishing()){
			// With no current user the click does nothing, and no loading indicator appears.
			if(UserManager.getInstance().getUser() != null){
				// 修改所学专业时提示
				if(owner.fieldName.equals("profession") && !UserManager.getInstance().getUser().whitelist.equals("01")){
					CommonUtils.showActionDialog(owner, null, "您只有一次修改所学专业的机会，确定修改？",
						true, true, "确定", "取消",new ConfirmDialogCallback(this), null);
				}else{
					String value = owner.inputView.getText().toString();
					CommonUtils.showLoading((Context) owner,"保存中...");
					UserManager.getInstance().updateSingleField(owner.fieldName, value, owner.saveListener);
				}
			}
		}
	}
}
