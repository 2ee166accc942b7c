/*
 * List adapter for ActivitySetSchool that draws one row per school id in the activity's schools
 * list. Each row shows a numbered label, then either the school name or an unset placeholder. Its
 * action view is highlighted when its id is the current HR user's default school. Clicks on the
 * value view go to SchoolItemClickListener2, and clicks on the action view go to
 * SchoolItemEditClickListener; both call back into the activity.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarerio.android.colleague.data.UserManager;

class SchoolListAdapter extends BaseAdapter {
    final ActivitySetSchool activity;
    /**
     * Holder of the row being bound, reassigned on every getView call.
     */
    SchoolViewHolder2 holder;

    SchoolListAdapter(ActivitySetSchool activitysetschool) {
        holder = null;
        activity = activitysetschool;
    }

    /**
     * A true flag gives the highlighted background and text colour; false gives the plain ones.
     */
    private void setButtonStyle(boolean flag, TextView textview) {
        if (flag) {
            textview.setBackgroundResource(2130838119);
            textview.setTextColor(activity.getResources().getColor(R.color.list_item_title_txt_color_6));
        } else {
            textview.setBackgroundResource(2130838120);
            textview.setTextColor(activity.getResources().getColor(R.color.list_item_title_txt_color_3));
        }
    }

    @Override
    public int getCount() {

        // A null list is treated as empty.
        return activity.schools != null ? activity.schools.size() : 0;
    }

    @Override
    public Object getItem(int i) {

        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewgroup) {
        // A recycled view without a holder tag is inflated again, as if no view had been given.
        if (view == null || view.getTag() == null) {
            holder = new SchoolViewHolder2();
            view = LayoutInflater.from(activity).inflate(R.layout.list_item_setschool, null);
            holder.nameView = (TextView) view.findViewById(2131166843);
            holder.actionView = (TextView) view.findViewById(2131166844);
            holder.valueView = (TextView) view.findViewById(2131166846);
            view.setTag(holder);
        } else {
            holder = (SchoolViewHolder2) view.getTag();
        }
        // Labels count from 1, so position 0 shows the prefix followed by 1.
        holder.nameView.setText((new StringBuilder(String.valueOf("院校"))).append(position + 1).toString());
        final String schid = (String) activity.schools.get(position);
        // Ids must be non-null; an empty id marks an unset slot.
        if (schid.isEmpty())
            holder.valueView.setText("未选择");
        else
            holder.valueView.setText(activity.schoolLookup.getNameByCode(schid));
        // Fresh listeners are attached on every bind because recycled views move between
        // positions.
        holder.valueView.setOnClickListener(new SchoolItemClickListener2(this, schid, position));
        // Highlight the row whose school is the HR's default school
        if (UserManager.getInstance().getUser() != null && UserManager.getInstance().getUser().mHR != null && UserManager.getInstance().getUser().mHR.defaultschid != null && UserManager.getInstance().getUser().mHR.defaultschid.equals(schid) && !schid.isEmpty())
            setButtonStyle(true, holder.actionView);
        else
            setButtonStyle(false, holder.actionView);
        holder.actionView.setOnClickListener(new SchoolItemEditClickListener(this, position));

        return view;
    }
}
