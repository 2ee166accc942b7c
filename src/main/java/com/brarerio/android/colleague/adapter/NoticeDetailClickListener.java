/*
 * Opens the detail screen for a tapped picture notice. It first reports the notice's newid and
 * current read flag to the adapter's readListener. It then packs the notice's URL, text, display
 * type, ids, counters, author picture and name into Intent extras with type "00". The screen
 * starts for result with request code 100, so the hosting activity can tell this return apart.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityMainInfoDetailAll;
import com.brarerio.android.colleague.model.NotifyModel;
import com.brarerio.android.colleague.util.CommonUtils;

class NoticeDetailClickListener implements View.OnClickListener {
	final NoticeAdapter adapter;
	private final NotifyModel notify;

	NoticeDetailClickListener(NoticeAdapter adapter, NotifyModel notify) {
		this.adapter = adapter;
		this.notify = notify;
	}

	@Override
	public void onClick(View v) {
		CommonUtils.release((Context) adapter.activity);
		// Reporting happens before the screen opens, so the listener sees the read flag as it was.
		adapter.readListener.onResult(notify.getNewid(), notify.getReadflg());
		Intent intent = new Intent(adapter.activity,ActivityMainInfoDetailAll.class);
		intent.putExtra("url", notify.getContenturl());
		intent.putExtra("type", "00");
		intent.putExtra("contenttext", notify.getContenttext());
		intent.putExtra("distype", notify.getDistype());
		intent.putExtra("newsid", notify.getNewid());
		intent.putExtra("userid", notify.getUserid());
		intent.putExtra("repostcnt", notify.getRepostcnt());
		intent.putExtra("commentcnt", notify.getCommentcnt());
		intent.putExtra("napicurl", notify.getNapicurl());
		intent.putExtra("name", notify.getName());
		adapter.activity.startActivityForResult(intent, 100);
	}
}
