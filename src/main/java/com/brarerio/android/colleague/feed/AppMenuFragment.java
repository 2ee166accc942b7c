/*
 * Shows a web menu page inside a pull-to-refresh scroll view. onCreateView inflates the layout,
 * binds the views, configures caching and JavaScript, and loads the page with the current user's
 * auth id. The helper objects each keep a reference back to this fragment. The JS bridge, back-key
 * listener and refresh listener use webView, and the refresh listener and StartRefreshTask use
 * refreshView. Both fields are set in bindViews, so that must run first.
 */
package com.brarerio.android.colleague.feed;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.BaseFragment;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.model.ColleagueUser;

public class AppMenuFragment extends BaseFragment implements View.OnClickListener {
    private ColleagueUser user;
    
    public WebView webView;
    private String url;
    PullToRefreshScrollView refreshView;
    private RelativeLayout container;

  /**
   * Pull is allowed only from the top; a pull clears the WebView cache and reloads the page.
   */
  private void bindViews(View view) {
    webView = (WebView) view.findViewById(R.id.webView);
    container = (RelativeLayout) view.findViewById(R.id.parentLay);
    refreshView = (PullToRefreshScrollView) view.findViewById(R.id.pull_web);
    refreshView.setMode(Mode.PULL_FROM_START);
    refreshView.setOnRefreshListener(new WebRefreshListener(this));
  }

  private void bindListeners() {
    container.setOnClickListener(this);
  }

  /**
   * The spinner appears 300 ms later through a Handler built on the calling thread's looper, so
   * this must be called from a thread that has one, such as the main thread.
   */
  public void refreshDelayed() {
    new Handler().postDelayed(new StartRefreshTask(this), 300);
  }

  @Override public void onClick(View view) {
    int viewId = view.getId();

  }

  @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        rootView = inflater.inflate(R.layout.html_register, null);
        Log.i("TAG", "oncreatefragment");
        bindViews(rootView);
    bindListeners();

        user = CurrentUser.getInstance().getUser();
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);

        settings.setLoadsImagesAutomatically(true);  //加载图片
         settings.setDomStorageEnabled(true);
        // Cached resources are used even when stale, and the network only when nothing is cached;
        // the pull-to-refresh clears the cache to get fresh content.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAppCacheEnabled(true);
        String appCachePath = inflater.getContext().getCacheDir().getAbsolutePath() + "/colleaguecache";
        Log.d("GameActivity", appCachePath);
        settings.setAppCachePath(appCachePath);
        
        settings.setJavaScriptEnabled(true);
        webView.requestFocus();
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new AppMenuChromeClient(this));
        // Page scripts reach WebJsBridge under the name control, which depends on JavaScript being
        // enabled above.
        webView.addJavascriptInterface(new WebJsBridge(this), "control");

        // The auth id read from the current user above is appended to the request, so user must be
        // set before this line.
        url = "http://api.service.example/jsp/AppMenu.jsp?authId=" + user.getAuthId();
        webView.loadUrl(url);
        webView.setOnKeyListener(new WebBackKeyListener(this));
        return rootView;
    }

}
