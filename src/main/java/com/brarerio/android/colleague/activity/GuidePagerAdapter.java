/*
 * Pages a fixed list of guide views for a ViewPager, using each view itself as its page's key
 * object.
 */
package com.brarerio.android.colleague.activity;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

class GuidePagerAdapter extends PagerAdapter {
    final ActivityGuide guide;
    List<View> pageViews;

    /**
     * The raw list must hold only Views; a null list gives zero pages.
     */
    public GuidePagerAdapter(ActivityGuide gd, List views) {
        super();

        guide = gd;
        pageViews = views;
    }

    @Override
    public int getCount() {
        if (pageViews != null) {
            return pageViews.size();
        } else {
            return 0;
        }
    }

    /**
     * Removes the page's view by position, undoing the add made in instantiateItem.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(pageViews.get(position));
    }

    @Override
    public void finishUpdate(View arg0) {

    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(pageViews.get(position), 0);
        // Returning the view itself is what lets isViewFromObject match pages by identity.
        return pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {

    }

    @Override
    public Parcelable saveState() {
        // No state is saved, and restoreState ignores what it is given.
        return null;
    }

    @Override
    public void startUpdate(View arg0) {

    }
}
