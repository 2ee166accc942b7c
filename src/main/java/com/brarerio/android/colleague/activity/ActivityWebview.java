/*
 * Shows a web page whose address comes from the "url" extra. onCreate sets the layout, reads the
 * URL and then configures the views. The top bar gets a gradient background and a back arrow that
 * closes the page. The WebView uses a wide viewport, overview mode and no cache, runs JavaScript,
 * and routes navigation and downloads to WebviewUrlClient and WebDownloadListener.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.widget.TopBar;

public class ActivityWebview extends BaseActivity {

	private WebView webView;
	private TopBar topBar;
	private String url;

	/**
	 * url stays null when there is no intent, no extras, or no "url" key.
	 */
	private void readUrlFromIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			Bundle extras = intent.getExtras();
			if (extras != null) {
				url = extras.getString("url");
			}
		}
	}
	
	private void initViews() {

		topBar = (TopBar) findViewById(R.id.topbar);
		// Resets the shared top bar before restyling it, so this screen sets only the parts it
		// needs.
		topBar.resetViews();
		topBar.getBackgroundRL().setBackgroundResource(R.drawable.background_top_gradient);
		topBar.getBtnLeft().setVisibility(View.VISIBLE);
		topBar.getBtnLeft().setImageResource(R.drawable.back_arrow);
		topBar.getBtnLeft().setOnClickListener(new WebviewCloseClickListener(this));

		webView = (WebView) this.findViewById(R.id.webview);
		WebSettings settings = webView.getSettings();
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		// LOAD_NO_CACHE makes each load fetch from the network instead of the cache.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.loadUrl(url);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebviewUrlClient(this));
		webView.setDownloadListener(new WebDownloadListener(this));
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_webview);
		readUrlFromIntent();
		this.initViews();
	}
}
