/*
 * Holds the views of one notice row; NoticeAdapter finds them once at inflation and reuses them
 * through the row's tag.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ImageView;
import android.widget.TextView;

class NoticeViewHolder {
    final ActivitySchoolNotice activity;

    NoticeViewHolder(ActivitySchoolNotice activity) {
        this.activity = activity;
    }

    TextView nick;
    ImageView avatar;
    TextView department;
    TextView leaveMsgCount;
    ImageView unreadIcon;
    TextView noticeContent;
    TextView createDate;
    TextView readHint;
}
