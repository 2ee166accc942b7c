/*
 * Opens the picture viewer for one grid cell. The extras carry the tapped position, the full url
 * and description arrays (not just the nine shown cells), and the adapter's news fields. When a
 * ShareModel is present, its sender, content and counts are added.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityShareFragmentPicInfo2;

class ShareImageClickListener implements View.OnClickListener {

	final ShareImageAdapter adapter;
	
	private final int position;
	
	ShareImageClickListener(ShareImageAdapter adapter, int position){
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View v) {
		
		Intent i=new Intent(adapter.context,ActivityShareFragmentPicInfo2.class);
		i.putExtra("position",position);
		i.putExtra("urls", adapter.urls);
		i.putExtra("descriptions", adapter.descriptions);
		
		i.putExtra("newsId", adapter.newsId);
		i.putExtra("commentcnt", adapter.commentCount);
		i.putExtra("isShowBottom", adapter.showBottom);
		
		if(adapter.shareModel!=null){
			i.putExtra("userid",adapter.shareModel.getUserid());
			i.putExtra("newid",adapter.shareModel.getNewid());
			i.putExtra("type","01");
			// Written after the adapter's own "commentcnt", so the model's comment count replaces
			// it whenever a model is present.
			i.putExtra("commentcnt", adapter.shareModel.getCommentcnt());
			i.putExtra("distype", adapter.shareModel.getDistype());
			i.putExtra("name","");
			i.putExtra("news_name", adapter.shareModel.getName());
			i.putExtra("news_userid", adapter.shareModel.getUserid());
			i.putExtra("napicurl", adapter.shareModel.getNapicurl());
			i.putExtra("url", adapter.shareModel.getContenturl());
			i.putExtra("contenttext", adapter.shareModel.getContenttext());
			i.putExtra("repostNum", adapter.shareModel.getReportcnt());
		}
		adapter.context.startActivity(i);
	}
}
