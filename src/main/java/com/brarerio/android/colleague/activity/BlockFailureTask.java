/*
 * Shows the block-failed toast on the job space activity and leaves the activity open.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class BlockFailureTask implements Runnable {

	BlockFailureTask(BlockCallback owner) {
		this.owner = owner;
	}

	final BlockCallback owner;

	@Override
	public void run() {
		Toast.makeText(this.owner.space, "屏蔽失败！", Toast.LENGTH_LONG).show();
	}
}
