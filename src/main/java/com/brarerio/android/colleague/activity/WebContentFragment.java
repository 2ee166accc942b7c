package com.brarerio.android.colleague.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.brarerio.android.colleague.R;

/**
 * Body of the news detail screen: a WebView showing the "url" argument. The host hands in its
 * progress views before attaching; they follow the page load. The page title becomes the title
 * the detail screen shares (ActivityMainInfoDetailAll.setSharedTitle).
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebContentFragment extends BaseFragment {

	public ProgressBar progressBar;
	public RelativeLayout progressContainer;

	WebView webView;
	private String url;

	public static WebContentFragment newInstance() {
		return new WebContentFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_webview, container, false);
		webView = (WebView) root.findViewById(R.id.webview);

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setDefaultTextEncodingName("utf-8");

		webView.setWebViewClient(new ContentViewClient(this));
		webView.setWebChromeClient(new ContentChromeClient(this));
		webView.setOnKeyListener(new ContentBackKeyListener(this));

		if (getArguments() != null) {
			url = getArguments().getString("url");
		}
		if (url != null) {
			showProgress(0);
			webView.loadUrl(url);
		}
		return root;
	}

	/**
	 * Shows the progress views while the page loads (progress below 100) and hides them when it is
	 * done. The views are optional: a host without them gets no progress.
	 */
	final void showProgress(int progress) {
		if (progressBar != null) {
			progressBar.setProgress(progress);
		}
		if (progressContainer != null) {
			progressContainer.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
		}
	}

	final void onPageTitle(String title) {
		if (title != null && title.trim().length() > 0) {
			ActivityMainInfoDetailAll.setSharedTitle(title.trim());
		}
	}

	@Override
	public void onDestroyView() {
		if (webView != null) {
			webView.stopLoading();
		}
		super.onDestroyView();
	}

	/** Links open inside the page; start and end of a load drive the progress views. */
	private static class ContentViewClient extends WebViewClient {
		final WebContentFragment fragment;

		ContentViewClient(WebContentFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			fragment.showProgress(0);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			fragment.showProgress(100);
			fragment.onPageTitle(view.getTitle());
		}
	}

	/** Load progress and the page title. */
	private static class ContentChromeClient extends WebChromeClient {
		final WebContentFragment fragment;

		ContentChromeClient(WebContentFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			fragment.showProgress(newProgress);
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			fragment.onPageTitle(title);
		}
	}

	/** The back key goes back in the page's history first. */
	private static class ContentBackKeyListener implements View.OnKeyListener {
		final WebContentFragment fragment;

		ContentBackKeyListener(WebContentFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
					&& fragment.webView.canGoBack()) {
				fragment.webView.goBack();
				return true;
			}
			return false;
		}
	}
}
