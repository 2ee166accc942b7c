package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.model.SchoolNoticeBean;

class LeaveMsgClickListener implements View.OnClickListener {

    final NoticeAdapter adapter;
    private final int position;

    LeaveMsgClickListener(NoticeAdapter paramNoticeAdapter, int paramInt) {
        this.adapter = paramNoticeAdapter;
        this.position = paramInt;
    }

    /**
     * Opens ActivityLeaveWorld with the notice lid as the sid extra and the notice nick; the
     * position is read at click time.
     */
    public void onClick(View paramView) {
        Intent localIntent = new Intent(this.adapter.activity, ActivityLeaveWorld.class);
        localIntent.putExtra("sid", ((SchoolNoticeBean) this.adapter.activity.notices.get(this.position)).lid);
        localIntent.putExtra("nick", ((SchoolNoticeBean) this.adapter.activity.notices.get(this.position)).nick);
        this.adapter.activity.startActivity(localIntent);
    }
}
