package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.TextView;

import com.brarerio.android.colleague.model.SchoolNoticeBean;

class IknowClickListener implements View.OnClickListener {

    final NoticeAdapter adapter;
    private final int position;
    private final TextView textView;

    IknowClickListener(NoticeAdapter paramNoticeAdapter, int paramInt, TextView paramTextView) {
        this.adapter = paramNoticeAdapter;
        this.position = paramInt;
        this.textView = paramTextView;
    }

    /**
     * Looks up the lid by the bound position at click time and passes the clicked view and the
     * content text view to markRead.
     */
    public void onClick(View paramView) {
        this.adapter.activity.markRead(((SchoolNoticeBean) this.adapter.activity.notices.get(this.position)).lid, paramView, this.textView, this.position);
    }
}
