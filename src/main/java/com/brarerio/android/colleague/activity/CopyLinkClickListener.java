/*
 * Click handler that copies a share text to the clipboard and confirms with a toast; the text is a
 * bracketed prefix, the news name and the URL.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

class CopyLinkClickListener implements View.OnClickListener {
	final ActivityShareFragmentPicInfo2 activity;
	CopyLinkClickListener(ActivityShareFragmentPicInfo2 activity){
		this.activity =activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.isFinishing()) {
			return;
		}
		// The toast only shows when copyToClipboard reports true.
		if (CommonUtils.copyToClipboard(activity, "【同学宝】" + activity.newsName + "的分享  "
				+ activity.url)) {
			Toast.makeText(activity, "链接已经复制到剪贴板！",
					Toast.LENGTH_SHORT).show();
		}
	}
}
