/*
 * WebChromeClient for the news page that copies each title the page reports, trimmed, into the
 * activity's shareContent field.
 */
package com.brarerio.android.colleague.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Keeps the page title as the text shared and copied with the link.
 */
class Html5ChromeClient extends WebChromeClient {

	final ActivityColleagueHtml5 htmlActivity;

	Html5ChromeClient(ActivityColleagueHtml5 activity) {
		super();
		htmlActivity = activity;
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		// A null title leaves the previous shareContent in place, so the last known title stays
		// available for sharing and copying.
		if (title != null) {
			htmlActivity.shareContent = title.trim();
		}
	}

}
