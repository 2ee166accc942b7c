/*
 * Applies a chosen category to the share screen. It stores the value on the activity, then
 * restyles the cover title and preview image to match.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.callback.ValueCallback;

class CategoryValueCallback implements ValueCallback {

    final ActivityJBCreateShare activity;
    CategoryValueCallback(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(Object data) {
        // The value is kept as a string, and an empty string means nothing was chosen, which
        // selects the fallback branch below.
        activity.category = data.toString();
        if (!"".equals(activity.category)) {
            // The category is a 1-based position in labelNames, so "3" shows labelNames.get(2); a
            // non-numeric value makes parseInt throw.
            int num = Integer.parseInt(activity.category);
            activity.coverTitle.setText(activity.labelNames.get(num - 1));
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel value from getDimension is
            // applied without further scaling.
            activity.coverTitle.setTextSize(0,
                    activity.getResources().getDimension(R.dimen.normal_text));
            activity.coverTitle.setTextColor(
                    activity.getResources().getColor(R.color.list_item_title_txt_color_1));
            activity.coverPreview
                    .setImageResource(R.drawable.fruit_logo_uncolor);
        } else {
            activity.coverTitle.setText("未选择");
            activity.coverTitle.setTextSize(0,
                    activity.getResources().getDimension(R.dimen.normal_text));
            activity.coverTitle.setTextColor(activity.getResources()
                    .getColor(R.color.text_black));
            activity.coverPreview
                    .setImageResource(R.drawable.default_news);
        }
    }
}
