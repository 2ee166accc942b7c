/*
 * Marks one notice read when its unread icon is tapped, handing the notice's lid, the tapped view,
 * the row's content TextView and the position to the activity's markRead.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.TextView;

import com.brarerio.android.colleague.model.SchoolNoticeBean;

class IknowClickListener implements View.OnClickListener {

    final NoticeAdapter adapter;
    private final int position;
    private final TextView textView;

    IknowClickListener(NoticeAdapter adapter, int position, TextView textView) {
        this.adapter = adapter;
        this.position = position;
        this.textView = textView;
    }

    public void onClick(View v) {
        this.adapter.activity.markRead(((SchoolNoticeBean) this.adapter.activity.notices.get(this.position)).lid, v, this.textView, this.position);
    }
}
