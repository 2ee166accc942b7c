/*
 * Fills event rows for EventListFragment from its items list with the view-holder pattern: a row
 * without an EventItemHolder tag is inflated and tagged, and any other row is reused and refilled.
 * Positions outside the list return the given view unbound.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.MyEvent;

class EventListAdapter extends BaseListAdapter {
	final EventListFragment owner;
	EventListAdapter(EventListFragment eventlistfragment) {
		super(eventlistfragment);
		owner = eventlistfragment;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		View view1 = view;
		if(i >= 0 && i < owner.items.size()) {
			EventItemHolder itemholder;
			// A recycled view whose tag is null is not reused; it gets a fresh layout.
			if(view1 == null || view1.getTag() == null) {
				view1 = owner.getLayoutInflater(null).inflate(R.layout.list_item_event, null);
				itemholder = new EventItemHolder();
				itemholder.imageView = (ImageView)view1.findViewById(R.id.thumbView);
				itemholder.titleView = (TextView)view1.findViewById(R.id.titleView);
				// dateView is bound to the addressView id of list_item_event.
				itemholder.dateView = (TextView)view1.findViewById(R.id.addressView);
				itemholder.descView = (TextView)view1.findViewById(R.id.descriptionView);
				view1.setTag(itemholder);
			} else {
				itemholder = (EventItemHolder)view1.getTag();
			}
			MyEvent myevent = (MyEvent)owner.items.get(i);
			// With no image URL the thumbnail is hidden. With a URL it is made visible again,
			// because a recycled row may have hidden it, and then loaded with avatarOptions.
			if(myevent.img == null || myevent.img.length() == 0) {
				itemholder.imageView.setVisibility(View.GONE);
			} else {
				itemholder.imageView.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(myevent.img, itemholder.imageView, MyApplication.getInstance().avatarOptions);
			}
			// The date is the start day, "MM月dd日" from "yyyy-MM-dd ...".
			itemholder.titleView.setText(myevent.title);
			// A null start date, or one shorter than 10 characters, shows empty text rather than a
			// partial substring.
			itemholder.dateView.setText(myevent.startdate != null && myevent.startdate.length() >= 10
					? myevent.startdate.substring(5, 10).replaceFirst("-", "月") + "日" : "");
			itemholder.descView.setText(myevent.content);
		}
		return view1;
	}
}
