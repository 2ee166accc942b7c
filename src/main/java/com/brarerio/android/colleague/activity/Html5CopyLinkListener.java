/*
 * Click handler that builds the share text from a fixed prefix, the current page title and the
 * news URL. It puts that text on the clipboard and toasts only when the copy succeeds.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.util.CommonUtils;

/**
 * The share sheet's "复制链接" entry: copies the page title and the news link to the clipboard.
 */
class Html5CopyLinkListener implements View.OnClickListener {

	final ActivityColleagueHtml5 htmlActivity;

	Html5CopyLinkListener(ActivityColleagueHtml5 activity) {
		htmlActivity = activity;
	}

	@Override
	public void onClick(View v) {
		// Nothing is copied once the activity is finishing.
		if (htmlActivity.isFinishing()) {
			return;
		}
		// The prefix, the page title (empty until the page reports one) and the url, with no
		// separator.
		String title = htmlActivity.shareContent != null ? htmlActivity.shareContent : "";
		// For title T and URL U the clip is the prefix followed by TU. The toast appears only when
		// copyToClipboard returns true.
		if (CommonUtils.copyToClipboard(htmlActivity, "【同学宝】" + title + htmlActivity.newsUrl)) {
			Toast.makeText(htmlActivity, "链接已经复制到剪贴板！", Toast.LENGTH_SHORT).show();
		}
	}

}
