/*
 * Base for screens that request one numbered page at a time and parse the JSON reply themselves.
 * loadData picks the page number, adds it as pageNo and sends the request with this fragment as
 * the listener. Subclasses handle the reply, using parsePager for paging data and parseItems to
 * turn the data array into models from createModel. The refreshing flag set by loadData tells
 * parseItems whether to replace the list or append to it. parseHotWords builds a suggestion list
 * from a separate reply layout.
 */
package com.brarerio.android.colleague.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.BaseFragment;
import com.brarerio.android.colleague.data.JsonModelBinder;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.http.RequestHelper;
import com.brarerio.android.colleague.presenter.PagerInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PagerFragment extends BaseFragment implements
		ResultListener {

	private int page;
	public View rootView;

	public PagerInfo pagerInfo = new PagerInfo();
	protected boolean refreshing = false;

	/**
	 * Returns null when the object has no pager key. If one of the getInt calls throws, the partly
	 * filled PagerInfo is still returned, with only the fields read before the failure set.
	 */
	protected PagerInfo parsePager(JSONObject json) {
		PagerInfo pager = null;

		if (json.has("pager")) {
			try {
				JSONObject pagerJson = json.getJSONObject("pager");
				pager = new PagerInfo();

				pager.currentPage = pagerJson.getInt("currentPage");
				pager.pageSize = pagerJson.getInt("pageSize");
				pager.startRow = pagerJson.getInt("startRow");
				pager.totalPages = pagerJson.getInt("totalPages");
				pager.totalRows = pagerJson.getInt("totalRows");

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return pager;
	}

	public abstract RequestParams createParams();

	public abstract String getUrl();

	public abstract JSONModel createModel();

	public Vector<JSONModel> parseItems(String result,
                                        Vector<JSONModel> list) {
		// String.valueOf turns a null result into the text null, which has no data substring, so a
		// null reply leaves the list unchanged.
		String s = new StringBuilder(String.valueOf(result)).toString();
		// This is a plain substring test on the raw text. A JSON failure after the clear below
		// leaves the list empty or only partly filled.
		if (s.contains("data")) {

			// refreshing is true only for next-page loads, so page one replaces the list and later
			// pages are appended to it.
			try {

				if (!refreshing)
					list.clear();//刷新清除　列表数据

				JSONObject json = new JSONObject(result);
				JSONArray items = json.getJSONArray("data");
				int count = items.length();

				for (int i = 0; i < count; i++) {
					JSONObject item = items.getJSONObject(i);
					JSONModel obj = createModel();
					list.add(JsonModelBinder.bindFields(obj, item));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return list;
	}

	public void onViewInflated() {

	}

	public int getLayoutId() {
		return R.layout.layout_default_with_one_textview;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(getLayoutId(), null);
		onViewInflated();
		return rootView;
	}

	@Override
	public void onSuccess(Object result) {
	}

	public void loadData(boolean next) {
		refreshing = next;
		RequestParams params = createParams();

		// A refresh asks for page one; otherwise the page is one past pagerInfo.currentPage, so
		// currentPage 2 sends pageNo 3. With a null pagerInfo a next-page request is dropped,
		// though refreshing has already been set.
		if (!next) {
			page = 1;
		} else {
			if (pagerInfo == null)
				return;
			page = pagerInfo.currentPage + 1;
		}

		params.put("pageNo", page + "");

		RequestHelper.sendRequest(getUrl(), params, this);
	}

	@Override
	public void onFailure(Object errorString) {

	}

	protected List<String> parseHotWords(String text) {
		// The result starts with the fixed label, then departmentname and name from the first
		// data1 entry, then each hotword from data. org.json's getString throws on a missing key,
		// so the first failure ends parsing and returns what was added so far; an empty data1
		// yields an empty list.
		List<String> hotwords = new ArrayList<String>();
		try {
			JSONObject json = new JSONObject(text);
			JSONArray departments = json.getJSONArray("data1");
			JSONObject company = departments.getJSONObject(0);

			hotwords.add("随机搜同事");

			String departmentName = company.getString("departmentname");
			if (departmentName != null) {
				hotwords.add(departmentName);
			}

			String companyName = company.getString("name");
			if (companyName != null) {
				hotwords.add(companyName);
			}

			JSONArray hotwords1 = json.getJSONArray("data");
			int count = hotwords1.length();
			for (int i = 0; i < count; i++) {
				JSONObject item = hotwords1.getJSONObject(i);
				String hotword = item.getString("hotword");
				if (hotword != null) {
					hotwords.add(hotword);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return hotwords;
	}

}
