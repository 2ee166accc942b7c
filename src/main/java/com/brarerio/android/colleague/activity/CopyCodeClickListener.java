/*
 * Copies the job space's VG code to the clipboard when tapped.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class CopyCodeClickListener implements View.OnClickListener {

	final ActivityJobSpace space;

	CopyCodeClickListener(ActivityJobSpace space) {
		this.space = space;
	}

	@Override
	public void onClick(View v) {
		// A null or empty code does nothing, and the toast appears only when CommonUtils reports
		// that the copy worked.
		if (space.vgCode != null && !space.vgCode.isEmpty() && CommonUtils.copyToClipboard(space, space.vgCode)) {
			Toast.makeText(space, "VG码已经复制到剪贴板！", Toast.LENGTH_SHORT).show();
		}
	}
}
