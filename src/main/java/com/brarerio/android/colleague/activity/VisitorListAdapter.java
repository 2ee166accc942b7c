/*
 * Fills visitor rows for VisitorListFragment from MyEvent items, reusing tagged rows in the same
 * way as the event adapter. Only the thumbnail comes from the item; the title and description are
 * fixed text.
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

class VisitorListAdapter extends BaseListAdapter {
	final VisitorListFragment owner;
	VisitorListAdapter(VisitorListFragment visitorlistfragment) {
		super(visitorlistfragment);
		owner = visitorlistfragment;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		View view1 = view;
		// Positions outside owner.items return the given view unbound.
		if(i >= 0 && i < owner.items.size()) {
			VisitorItemHolder visitoritemholder;
			// A null tag means the view was not built by this adapter, so a fresh
			// list_item_visitor layout is inflated.
			if(view1 == null || view1.getTag() == null) {
				view1 = owner.getLayoutInflater(null).inflate(R.layout.list_item_visitor, null);
				visitoritemholder = new VisitorItemHolder();
				visitoritemholder.imageView = (ImageView)view1.findViewById(R.id.thumbView);
				visitoritemholder.titleView = (TextView)view1.findViewById(R.id.titleView);
				visitoritemholder.dateView = (TextView)view1.findViewById(R.id.addressView);
				visitoritemholder.descView = (TextView)view1.findViewById(R.id.descriptionView);
				view1.setTag(visitoritemholder);
			} else {
				visitoritemholder = (VisitorItemHolder)view1.getTag();
			}
			MyEvent myevent = (MyEvent)owner.items.get(i);
			// With no image URL the thumbnail is hidden. With a URL it is shown again, because a
			// recycled row may have hidden it, and loaded with avatarOptions.
			if(myevent.img == null || myevent.img.length() == 0) {
				visitoritemholder.imageView.setVisibility(View.GONE);
			} else {
				visitoritemholder.imageView.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(myevent.img, visitoritemholder.imageView, MyApplication.getInstance().avatarOptions);
			}
			// Every row gets the same fixed title and description, whatever the item holds.
			visitoritemholder.titleView.setText("\u5B64\u5355\u5317\u534A\u7403");
			visitoritemholder.descView.setText("2015\u5E745\u670815\u65E5\u8BBF\u95EE\u4E86\u60A8\u7684\u7A7A\u95F4");
		}
		return view1;
	}
}
