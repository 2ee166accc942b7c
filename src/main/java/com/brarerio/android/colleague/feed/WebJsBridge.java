/*
 * Object exposed to page scripts as control by AppMenuFragment. Its two methods let a page finish
 * the hosting activity or open another page in ActivityColleagueHtml5. Both act through the owning
 * fragment, so they need the fragment to still be attached to an activity. Methods marked with
 * JavascriptInterface are called on a WebView background thread, not the main thread.
 */
package com.brarerio.android.colleague.feed;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.brarerio.android.colleague.activity.ActivityColleagueHtml5;

/**
 * 注册网页JS与Java的交互的对象
 */
public class WebJsBridge {
    final AppMenuFragment owner;

    public WebJsBridge(AppMenuFragment owner) {
        this.owner = owner;
    }

    @JavascriptInterface
    public void finishActivity() {
        owner.getActivity().finish();
    }
    @JavascriptInterface
    public void jumpToActivity(String url, String name, String type) {
        Intent intent = new Intent(owner.getActivity(),
                ActivityColleagueHtml5.class);
        intent.putExtra("url", url);
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        owner.startActivity(intent);
    }
}
