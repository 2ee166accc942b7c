/*
 * Handles clicks on a share row's action icons, avatar and name.
 * ShareListAdapter.bindActionListeners attaches a separate instance to each of those five views,
 * and onClick picks the action by the clicked view's id. ic_like opens the share panel, the avatar
 * and name open the poster's space page, and ic_share opens the comment page. ic_comment toggles
 * the current user's praise.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityColleagueSpace;
import com.brarerio.android.colleague.activity.ActivityWebComment;
import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.util.CommonUtils;

class ItemActionClickListener implements View.OnClickListener{
	
	private ShareModel model;

	/**
	 * The holder is needed so the praise branch can update this row's icon and count text
	 * directly.
	 */
	private ShareViewHolder holder;
	
	final ShareListAdapter adapter;

	public ItemActionClickListener(ShareListAdapter adapter, ShareViewHolder holder, ShareModel model) {
		this.adapter = adapter;
		this.model = model;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.ic_like:
			adapter.share(model);
			break;
		case R.id.img_photo: case R.id.tv_title:
			CommonUtils.release(adapter.activity);
			intent = new Intent(adapter.activity, ActivityColleagueSpace.class).putExtra("userid", model.getUserid());
			adapter.activity.startActivity(intent);
			break;
		case R.id.ic_share:
			intent = new Intent(adapter.activity, ActivityWebComment.class);
			intent.putExtra("userid", model.getUserid());
			intent.putExtra("newid", model.getNewid());
			// Type "01" is the same value openDetail sends to the detail page.
			intent.putExtra("type", "01");
			intent.putExtra("commentcnt", model.getCommentcnt());
			intent.putExtra("distype", model.getDistype());
			intent.putExtra("name", "");
			intent.putExtra("news_name", model.getName());
			intent.putExtra("news_userid", model.getUserid());
			intent.putExtra("napicurl", model.getNapicurl());
			intent.putExtra("url", model.getContenturl());
			intent.putExtra("contenttext", model.getContenttext());
			// Uses request code 100, the same code openDetail uses.
			adapter.activity.startActivityForResult(intent, 100);
			break;
		case R.id.ic_comment:
			boolean exist = AppConfig.isPraised(adapter.activity, model.getUserid(), model.getNewid());
			// The adapter's single praiseCount field is reloaded from this model before every
			// toggle, so it holds this item's count. cancelPraise later decrements the same field.
			adapter.praiseCount = model.getPraisecnt();
			if (exist) {
				adapter.confirmCancelPraise(model, holder);
			}
			else {
				// Not yet praised: the row updates at once, e.g. praisecnt 5 shows 6, before
				// onPraise reports the praise to the listener with action code 2.
				holder.commentIcon.setImageResource(R.drawable.img_praised);
				adapter.praiseCount = adapter.praiseCount + 1;
				holder.tagThree.setText(adapter.praiseCount+"");
				adapter.shareActionListener.onPraise(model, 2);
			}
			break;
		default:
			break;
		}
		
	}
}
