/*
 * Copies a share item's link to the clipboard when the copy-link entry that ShareListAdapter.share
 * adds to the share panel is tapped.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.util.CommonUtils;

class CopyLinkClickListener implements View.OnClickListener {
	private final ShareModel model;
	final ShareListAdapter adapter;

	CopyLinkClickListener(ShareListAdapter adapter, ShareModel model) {
		this.adapter = adapter;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		// Skips the copy while the activity is finishing, so no toast is raised on a closing
		// screen.
		if (!adapter.activity.isFinishing()) {
			String boss = "【同学宝】";
			String name = model.getTitle();
			String url = model.getContenturl();
			// The copied text is the fixed prefix, then the title, then the content URL, joined
			// with no separators.
			String text = boss + name + url;
			// The toast appears only when CommonUtils reports that the copy succeeded.
			if (CommonUtils.copyToClipboard(adapter.activity, text)) {
				Toast.makeText(adapter.activity, "链接已经复制到剪贴板！", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
