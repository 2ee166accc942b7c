/*
 * Opens ActivityLeaveWorld for one notice when its consult count is tapped, passing the notice's
 * lid under the "sid" key and its nick under "nick".
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.model.SchoolNoticeBean;

class LeaveMsgClickListener implements View.OnClickListener {

    final NoticeAdapter adapter;
    private final int position;

    LeaveMsgClickListener(NoticeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        // The notice is read from the activity's list at click time, using the position captured
        // when the row was bound.
        Intent intent = new Intent(this.adapter.activity, ActivityLeaveWorld.class);
        intent.putExtra("sid", ((SchoolNoticeBean) this.adapter.activity.notices.get(this.position)).lid);
        intent.putExtra("nick", ((SchoolNoticeBean) this.adapter.activity.notices.get(this.position)).nick);
        this.adapter.activity.startActivity(intent);
    }
}
