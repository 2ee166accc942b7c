/*
 * Shows the block-succeeded toast and then finishes the job space activity.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class BlockSuccessTask implements Runnable {

	BlockSuccessTask(BlockCallback owner) {
		this.owner = owner;
	}

	final BlockCallback owner;

	@Override
	public void run() {
		Toast.makeText(this.owner.space, "屏蔽成功！", Toast.LENGTH_LONG).show();
		this.owner.space.finish();
	}
}
