package com.brarerio.android.colleague.activity;

import android.widget.Toast;

/**
 * Shows a fixed long toast that the remark name was changed, then closes ActivityRemarkName.
 */
class RemarkNameSuccessToast implements Runnable {
	final RemarkNameCallback parent;

	RemarkNameSuccessToast(RemarkNameCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		Toast.makeText(parent.activity, "备注名修改成功", Toast.LENGTH_LONG).show();
		// Called after the toast so the toast still has its context while being created.
		parent.activity.finish();
	}
}
