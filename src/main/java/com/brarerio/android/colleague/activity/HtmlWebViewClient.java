/*
 * WebViewClient for ActivityColleagueHtml5 tied to page loads: calls CommonUtils.release with the
 * activity when a page starts, and dismisses the loading indicator when it finishes.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brarerio.android.colleague.util.CommonUtils;

class HtmlWebViewClient extends WebViewClient {

	final ActivityColleagueHtml5 htmlActivity;

	HtmlWebViewClient(ActivityColleagueHtml5 activity) {
		super();
		htmlActivity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		CommonUtils.release((Context) htmlActivity);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		CommonUtils.dismissLoading();
	}

}
