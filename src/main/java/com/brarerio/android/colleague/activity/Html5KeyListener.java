/*
 * Key listener for the news WebView that turns Back into in-page history navigation while the page
 * has history.
 */
package com.brarerio.android.colleague.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * 返回键先在网页里后退，网页没有可后退的页面时才交给界面处理（退出）。
 */
class Html5KeyListener implements View.OnKeyListener {

	final ActivityColleagueHtml5 htmlActivity;

	Html5KeyListener(ActivityColleagueHtml5 activity) {
		htmlActivity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only the Back key-down is consumed, and only when there is history. The key-up and every
		// other key return false and keep their normal handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
				&& htmlActivity.webView.canGoBack()) {
			htmlActivity.webView.goBack();
			return true;
		}
		return false;
	}

}
