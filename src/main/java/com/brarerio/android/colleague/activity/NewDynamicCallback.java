/*
 * ResultListener that reduces the findNewDynamic reply to a single number for
 * StatisticsLoader.onNewDynamicCount.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Counts the items of the findNewDynamic reply's "data" array.
 */
class NewDynamicCallback implements ResultListener {

	final StatisticsLoader loader;

	NewDynamicCallback(StatisticsLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onSuccess(Object result) {
		// A missing or non-array "data" counts as 0. The result must be a JSONObject, or the cast
		// throws.
		JSONArray data = ((JSONObject) result).optJSONArray("data");
		loader.onNewDynamicCount(data == null ? 0 : data.length());
	}

	@Override
	public void onFailure(Object error) {
		// No hint without an answer.
	}
}
