/*
 * Feeds a fixed list of page views to a pager as an endless loop. The count is Integer.MAX_VALUE,
 * and each position maps to the view at position modulo the list size; e.g. with three views,
 * position 7 shows view 1. Views are reused rather than created: instantiateItem detaches each one
 * from its old parent, and destroyItem leaves it attached. Whenever the first view is placed, its
 * three text views replay the scale-in animation.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.widget.MyJazzyViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class JazzyPagerAdapter extends PagerAdapter {

    private HashMap<Integer, Object> objectMap = new LinkedHashMap<Integer, Object>();
    private Context context;
    private ArrayList<View> views;
    private MyJazzyViewPager viewPager;


    public JazzyPagerAdapter(Context context, ArrayList<View> views, MyJazzyViewPager viewPager) {
        this.context = context;
        this.views = views;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // An empty views list makes this modulo divide by zero and throw ArithmeticException.
        int id = position % views.size();
        View v = views.get(id);
        ViewParent vp = v.getParent();
        // A view can have only one parent, and addView throws IllegalStateException if it is still
        // attached elsewhere.
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(v);
        }
        container.addView(v);
        if (viewPager != null) {
            viewPager.setPageView(v, position);
            if (position % views.size() == 0) {
                Animation anim = AnimationUtils.loadAnimation(context, R.anim.anim_scale_in);
                TextView page_tx = (TextView) v.findViewById(R.id.pagetx);
                TextView page_tx1 = (TextView) v.findViewById(R.id.pagetx1);
                TextView page_tx2 = (TextView) v.findViewById(R.id.pagetx2);
                page_tx2.startAnimation(anim);
                page_tx1.startAnimation(anim);
                page_tx.startAnimation(anim);
            }
        }
        return v;
    }


}
