package com.brarerio.android.colleague.activity;

import android.widget.Toast;

/**
 * Shows a fixed long toast that the remark-name change failed. Unlike the success path, it leaves
 * ActivityRemarkName open.
 */
class RemarkNameFailToast implements Runnable {
	final RemarkNameCallback parent;

	RemarkNameFailToast(RemarkNameCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		Toast.makeText(parent.activity, "备注名修改失败", Toast.LENGTH_LONG).show();
	}
}
