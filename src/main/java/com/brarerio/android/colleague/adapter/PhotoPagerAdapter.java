/*
 * Pages a fixed list of prebuilt views: page i is views.get(i), added to the pager's container
 * when shown and removed when dropped. The page view itself is the key object returned by
 * instantiateItem, which is why isViewFromObject compares by identity.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;

/**
 * 图片浏览的页面适配器：每一页就是 views 里的一个页面（含一张 PhotoView），按位置一一对应。
 */
public class PhotoPagerAdapter extends PagerAdapter {

	private Context context;
	private ArrayList<View> views;

	public PhotoPagerAdapter(Context context, ArrayList<View> views) {
		this.context = context;
		this.views = views;
	}

	@Override
	public int getCount() {
		return views == null ? 0 : views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = views.get(position);
		// A page left attached elsewhere is detached first; a View can only have one parent.
		ViewParent parent = page.getParent();
		if (parent instanceof ViewGroup) {
			((ViewGroup) parent).removeView(page);
		}
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Only detaches the view; it stays in views and is added again when the page returns.
		container.removeView((View) object);
	}
}
