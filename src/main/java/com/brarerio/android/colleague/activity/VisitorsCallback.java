/*
 * Parses the visitor request's JSON reply. Each element of the "data" array is bound into a new
 * Visitor by JsonModelBinder, and the collected list goes to VisitorsRefreshTask on the UI thread.
 * Both outcomes hide the loading indicator first. A failure, or a reply with no "data", changes
 * nothing else.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.util.Log;

import com.brarerio.android.colleague.data.JsonModelBinder;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.model.Visitor;
import com.brarerio.android.colleague.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VisitorsCallback implements ResultListener
{
	final VisitorListFragment2 fragment;

	VisitorsCallback(VisitorListFragment2 fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object object)
	{
		CommonUtils.dismissLoading();
		// The result must be a JSONObject; any other type throws ClassCastException, which the try
		// block does not catch.
		JSONObject json = (JSONObject) object;
		Log.i("Tag123","---" + object) ;
		try
		{
			if (json.has("data"))
			{
				JSONArray array = json.getJSONArray("data");
				// Visitors are first collected in a local list, so the fragment's list is never
				// changed from this thread.
				List<Visitor> received = new ArrayList<Visitor>();
				for (int i = 0; i < array.length(); ++i)
				{
					JSONObject node = array.getJSONObject(i);
					// A new binder and model are made for each node, so each parse starts from its
					// own objects.
					JsonModelBinder binder = new JsonModelBinder();
					binder.setModel(new Visitor().clone());
					Visitor visitor = (Visitor) binder.parse(node);

					received.add(visitor);
				}

				// The visitors are appended and the adapter refreshed on the UI thread, where the list
				// reads them.
				Activity activity = fragment.getActivity();
				// A fragment without an activity has nothing to run the task on, so the parsed
				// visitors are dropped.
				if (activity != null)
				{
					activity.runOnUiThread(new VisitorsRefreshTask(this, received));
				}
			}
		}
		catch (JSONException e)
		{
			// A malformed node ends the loop, and none of the reply's visitors is added.
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Object entity)
	{
		CommonUtils.dismissLoading();
	}
}
