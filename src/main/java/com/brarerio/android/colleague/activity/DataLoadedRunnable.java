/*
 * Runnable that applies one loaded page of collect data to CollectListFragment. It reads "list"
 * and "max" from the result map and appends the list to the vector for the fragment's type. It
 * then refreshes the adapter, ends the pull-to-refresh and advances the page counter.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import java.util.HashMap;
import java.util.Vector;

class DataLoadedRunnable implements Runnable {
    final CollectListFragment fragment;
    private final Object result;

    DataLoadedRunnable(CollectListFragment collectListFragment, Object obj) {
        fragment = collectListFragment;
        result = obj;
    }

    @Override
    public void run() {
        @SuppressWarnings("unchecked")
        HashMap map = (HashMap) result;
        if (map == null)
            return;
        @SuppressWarnings("unchecked")
        Vector vector = (Vector) map.get("list");
        // pageLimit takes "max" before the list is checked, so it updates even when the list is
        // missing.
        fragment.pageLimit = (Integer)map.get("max");
        if (vector == null) {
            Toast.makeText(fragment.getActivity(), "请求数据出错", Toast.LENGTH_SHORT).show();
            return;
        } else {
        	 switch(fragment.type){
        	 case 11:
        		 fragment.collectItems.addAll(vector);
        		 break;
        	 case 12:
        		 fragment.shareItems.addAll(vector);
        		 break;
        		 	  
                 default: 
            }
        	 fragment.adapter.notifyDataSetChanged();
            fragment.listView.onRefreshComplete();
            // Only an applied page advances pageNo, e.g. from 1 to 2; the missing-list path leaves
            // it unchanged.
            fragment.pageNo = fragment.pageNo + 1;
            return;
        }
    }
}
