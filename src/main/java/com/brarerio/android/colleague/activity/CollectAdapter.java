/*
 * List adapter for CollectListFragment that counts and indexes a vector of items and hands row
 * building to the fragment, using bindCollectItemView for type 11 and bindShareItemView for type
 * 12.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Vector;

class  CollectAdapter  extends BaseAdapter {
    final CollectListFragment fragment;
    private Vector<Object> items;

    public CollectAdapter(CollectListFragment collectListFragment,Vector items) {
    	 super();
    	 fragment = collectListFragment;
         // Keeps the caller's vector itself, so items the fragment adds to it show up after
         // notifyDataSetChanged.
         this.items = items;
    }

    @Override
    public int getCount() {
    	// A null vector counts as zero rows.
    	return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
    	  switch(fragment.type){
          case 11: 
        	  view =  fragment.bindCollectItemView(i, view, viewgroup,items); 
              break;
          case 12: 
        	  view =  fragment.bindShareItemView(i, view, viewgroup,items); 
              break;
          }
    	return view;
    }
}
