/*
 * List adapter that draws the current items of ActivityInfoSelectCitys. It reads the activity's
 * items, level, hierarchical flag and selectedValue directly instead of keeping its own copy. Each
 * row shows the item's value text, a check mark when the row matches the selection and, in
 * hierarchical mode, an arrow when the row can be opened further. A new CityItemClickListener
 * bound to the row position is attached to the text on each bind, so a tap acts on the position
 * currently shown.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import com.brarerio.android.colleague.R;

class CitysAdapter extends BaseAdapter {
    final ActivityInfoSelectCitys activity;
    
    CitysAdapter(ActivityInfoSelectCitys citys) {
    	super();
        activity = citys;
    }

    @Override
	public int getCount() {
        return activity.items.size();
    }

    @Override
	public Object getItem(int position) {
        return activity.items.get(position);
    }

    @Override
	public long getItemId(int position) {
        return position;
    }

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is offered; the layout supplies ivCheck,
        // ivArrow and tvAppName.
        if (convertView == null)
            convertView = activity.getLayoutInflater().inflate(R.layout.select_checked, null);
        // An out-of-range position returns the view as it is instead of failing inside items.get.
        if (position < 0 || position >= activity.items.size())
            return convertView;
        ImageView imageview = (ImageView)convertView.findViewById(R.id.ivCheck);
        if (activity.hierarchical) {
            // Mark the entry that contains the selected region code at the current level
            if (activity.selectedValue != null && activity.selectedValue.length() > 0) {
                if (activity.level == 0) {
                    // At level 0 the selection maps to its province row by keeping the first two
                    // characters and padding with "0000", so selectedValue "110105" gives
                    // "110000". selectedValue needs at least two characters here.
                    String s3 = (new StringBuilder(String.valueOf(activity.selectedValue.substring(0, 2)))).append("0000").toString();
                    if (s3.equalsIgnoreCase(activity.items.get(position).key))
                        imageview.setVisibility(View.VISIBLE);
                    else
                        imageview.setVisibility(View.GONE);
                } else
                if (activity.level == 1) {
                    // At level 1 the first four characters plus "00" name the city row, so
                    // "110105" gives "110100". The exact code also matches, so a city chosen as a
                    // leaf is marked. selectedValue needs at least four characters here.
                    String s2 = (new StringBuilder(String.valueOf(activity.selectedValue.substring(0, 4)))).append("00").toString();
                    if (s2.equalsIgnoreCase(activity.items.get(position).key) || activity.selectedValue.equalsIgnoreCase(activity.items.get(position).key))
                        imageview.setVisibility(View.VISIBLE);
                    else
                        imageview.setVisibility(View.GONE);
                } else
                if (activity.level == 2)
                    if (activity.selectedValue.equalsIgnoreCase(activity.items.get(position).key))
                        imageview.setVisibility(View.VISIBLE);
                    else
                        imageview.setVisibility(View.GONE);
            }
        } else
        if (activity.selectedValue != null && activity.selectedValue.equalsIgnoreCase(activity.items.get(position).key))
            imageview.setVisibility(View.VISIBLE);
        else
            imageview.setVisibility(View.GONE);
        ImageView imageview1 = (ImageView)convertView.findViewById(R.id.ivArrow);
        if (activity.hierarchical) {
            // Each level-0 row shows an arrow because level-0 taps always descend. At level 1 the
            // arrow appears only when SchoolRegionLookup returns districts, which is the same test
            // the click listener uses.
            if (activity.level == 0)
                imageview1.setVisibility(View.VISIBLE);
            else
            if (activity.level == 1) {
                String s1 = activity.items.get(position).key;
                ArrayList<CodeName> arraylist = SchoolRegionLookup.getDistricts(s1);
                if (arraylist != null && arraylist.size() != 0)
                    imageview1.setVisibility(View.VISIBLE);
                else
                    imageview1.setVisibility(View.GONE);
            } else
                imageview1.setVisibility(View.GONE);
        } else
            imageview1.setVisibility(View.GONE);
        TextView textview = (TextView)convertView.findViewById(R.id.tvAppName);
        textview.setText(activity.items.get(position).value);
        // A new listener is made on each bind so it captures this row's current position.
        textview.setOnClickListener(new CityItemClickListener(this, position));
        return convertView;
    }
}
