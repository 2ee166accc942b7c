package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.util.Log;

import com.brarerio.android.colleague.data.JsonModelBinder;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.model.Visitor;
import com.brarerio.android.colleague.util.CommonUtils;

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
		// Hidden before parsing, so the indicator also goes away when data is missing or parsing
		// fails.
		CommonUtils.dismissLoading();
		JSONObject json = (JSONObject) object;
		Log.i("Tag123","---" + object) ;
		try
		{
			// Without a data array, nothing is added and the list is not refreshed.
			if (json.has("data"))
			{
				JSONArray array = json.getJSONArray("data");
				for (int i = 0; i < array.length(); ++i)
				{
					JSONObject node = array.getJSONObject(i);
					JsonModelBinder binder = new JsonModelBinder();
					// Each node gets its own binder and a newly built Visitor model.
					binder.setModel(new Visitor().clone());
					Visitor visitor = (Visitor) binder.parse(node);

					fragment.visitors.add(visitor);
				}

				// The adapter refresh is handed to the UI thread, because views are touched there.
				Activity activity = fragment.getActivity();
				if (activity != null)
				{
					activity.runOnUiThread(new VisitorsRefreshTask(this));
				}
			}
		}
		catch (JSONException e)
		{
			// A malformed node ends the loop. Visitors added before it stay, but no refresh is
			// posted.
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(Object entity)
	{
		CommonUtils.dismissLoading();
	}
}
