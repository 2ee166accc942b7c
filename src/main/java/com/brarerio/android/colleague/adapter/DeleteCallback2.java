/*
 * Handles the result of deleting a work item at position. On success it removes that index from
 * the adapter's items4, refreshes the list and shows a toast; on failure it only shows a toast.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.Toast;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

class DeleteCallback2 implements ResultListener{
	final ColleagueWorkListAdapter adapter;
	private final int position;
	
	DeleteCallback2(ColleagueWorkListAdapter parent,int position){
		this.adapter = parent;
		this.position = position;
	}
	@Override
	public void onSuccess(Object obj) {
		// Nothing is changed once the activity has finished, so a late result does not touch a
		// closed screen.
		if(!CommonUtils.isActivityFinished(adapter.activity)){
			adapter.items4.remove(position);
			adapter.notifyDataSetChanged();
			Toast.makeText(adapter.activity, "删除成功", Toast.LENGTH_SHORT).show();
		}
		
	}

	@Override
	public void onFailure(Object obj) {
		if(!CommonUtils.isActivityFinished(adapter.activity))
			Toast.makeText(adapter.activity, "删除失败", Toast.LENGTH_SHORT).show();
	}

}
