/*
 * Methods exposed to the page's JavaScript through @JavascriptInterface; the page can close
 * ActivityColleagueHtml5 or hand it the news item as a JSON string.
 */
package com.brarerio.android.colleague.activity;

import android.webkit.JavascriptInterface;

import com.brarerio.android.colleague.data.JsonModelBinder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页JS交互回调
 */
public class HtmlJsBridge {

	final ActivityColleagueHtml5 htmlActivity;

	public HtmlJsBridge(ActivityColleagueHtml5 activity) {
		htmlActivity = activity;
	}

	@JavascriptInterface
	public void finishActivity() {
		htmlActivity.finish();
	}

	@JavascriptInterface
	public void getNewsid(String data) {
		try {
			final JSONObject news = new JSONObject(data);
			// The JSON fields are bound onto the existing htmlModel, then the comment count and
			// news id are copied out and the count view refreshed; malformed JSON only prints a
			// trace and leaves them unchanged.
			htmlActivity.htmlModel = JsonModelBinder.bindFields(
					htmlActivity.htmlModel, news);
			htmlActivity.commentCount = htmlActivity.htmlModel.getCommentcnt();
			htmlActivity.newsId = htmlActivity.htmlModel.getNewid();
			htmlActivity.refreshCommentCount(); //刷新评论数
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
