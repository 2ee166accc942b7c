/*
 * Page listener of the picture pager in ActivityShareFragmentPicInfo2 that updates the page
 * counter and the description text for the newly selected page. Scroll events are ignored.
 */
package com.brarerio.android.colleague.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class SharePagePageChangeListener implements ViewPager.OnPageChangeListener
{
    final ActivityShareFragmentPicInfo2 activity;

    SharePagePageChangeListener(ActivityShareFragmentPicInfo2 activityshare) {
        activity = activityshare;
    }

    public void onPageScrollStateChanged(int i)
    {
    }

    public void onPageScrolled(int i, float f, int j)
    {
    }

    public void onPageSelected(int i)
    {
        // Shows the 1-based page over the image count; for example, page index 2 of 5 images reads
        // 3/5.
        activity.pageCountText.setText((new StringBuilder(String.valueOf(i + 1))).append("/").append(activity.imageUrls.length).toString());
        if(activity.descriptions != null)
        {
            String s = activity.descriptions[i];
            // Null, empty and the literal text null all count as no description and hide the view.
            if("".equals(s) || s == null || "null".equals(s))
            {
                activity.descriptionText.setVisibility(View.GONE);
            } else
            {
                activity.descriptionText.setVisibility(View.VISIBLE);
                activity.descriptionText.setText(s);
            }
        }
    }
}
