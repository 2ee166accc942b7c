/*
 * When run, hides the loading indicator and shows a fixed short toast that the code was issued.
 * Nothing happens if ActivityRegNew is finishing.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class CodeIssuedToast implements Runnable {
	final CodeIssueCallback parent;
	CodeIssuedToast(CodeIssueCallback parent) {this.parent = parent;}
	@Override
	public void run() {
		if(!parent.activity.isFinishing()) {
			CommonUtils.dismissLoading();
			Toast.makeText(parent.activity, "验证码已发出，请注意查收", Toast.LENGTH_SHORT).show();
		}
	}
}
