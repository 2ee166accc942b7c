/*
 * Binds each row of the school notice list from the activity's notices vector, filling the avatar,
 * department, nick, date, content and consult count from the SchoolNoticeBean at that position.
 * Rows whose iknow is "00" get the unread icon and unread styling, and all other rows get read
 * styling. Each bind attaches a LeaveMsgClickListener to the consult count and an
 * IknowClickListener to the unread icon. Both carry the row's position, so a tap acts on whatever
 * notice sits at that position when it is clicked.
 */
package com.brarerio.android.colleague.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.SchoolNoticeBean;
import com.brarerio.android.colleague.util.DateLabelFormatter;

class NoticeAdapter extends BaseAdapter {
    final ActivitySchoolNotice activity;

    NoticeAdapter(ActivitySchoolNotice activity) {
        this.activity = activity;
    }

    public int getCount() {
        return this.activity.notices.size();
    }

    public Object getItem(int position) {
        return this.activity.notices.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        DateLabelFormatter dateLabelFormatter = new DateLabelFormatter();
        NoticeViewHolder holder;
        // New rows inflate notice_item and cache their views in a NoticeViewHolder tag, while
        // recycled rows reuse that holder, so every field below has to be set on both paths or
        // another notice's data would show.
        if (convertView == null) {
            holder = new NoticeViewHolder(this.activity);
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.notice_item, null);
            holder.avatar = ((ImageView) convertView.findViewById(R.id.notice_avatar));
            holder.department = ((TextView) convertView.findViewById(R.id.notice_department));
            holder.leaveMsgCount = ((TextView) convertView.findViewById(R.id.notice_consult_count));
            holder.unreadIcon = ((ImageView) convertView.findViewById(R.id.notice_unread_icon));
            holder.noticeContent = ((TextView) convertView.findViewById(R.id.notice_content));
            holder.createDate = ((TextView) convertView.findViewById(R.id.notice_create_date));
            holder.nick = ((TextView) convertView.findViewById(R.id.notice_nick));
            holder.readHint = ((TextView) convertView.findViewById(R.id.notice_read_hint));
            convertView.setTag(holder);
        } else {
            holder = (NoticeViewHolder) convertView.getTag();
        }
        // For a school user the read hint is hidden; for any other user it shows a read label
        // followed by the notice's hint.
        if (UserManager.getInstance().isSchoolUser()) {
            holder.readHint.setVisibility(View.GONE);
        } else {
            holder.readHint.setText("已读  " + ((SchoolNoticeBean) this.activity.notices.get(position)).hint);
        }
        holder.leaveMsgCount.setText("咨询  " + ((SchoolNoticeBean) this.activity.notices.get(position)).leavemsgnum);
        holder.leaveMsgCount.setOnClickListener(new LeaveMsgClickListener(this, position));
        holder.department.setText(((SchoolNoticeBean) this.activity.notices.get(position)).department);
        // A newline is appended after the notice text, and String.valueOf makes a null noticemsg
        // show as "null".
        holder.noticeContent.setText(new StringBuilder(String.valueOf(((SchoolNoticeBean) this.activity.notices.get(position)).noticemsg)).append("\n").toString());
        holder.nick.setText(((SchoolNoticeBean) this.activity.notices.get(position)).nick);
        holder.createDate.setText(dateLabelFormatter.formatDay(((SchoolNoticeBean) this.activity.notices.get(position)).createdate));
        // Universal Image Loader loads the avatar asynchronously from nipicurl, using the
        // application's stretchedOptions.
        ImageLoader.getInstance().displayImage(((SchoolNoticeBean) this.activity.notices.get(position)).nipicurl, holder.avatar, MyApplication.getInstance().stretchedOptions);
        // Only the exact string "00" counts as unread; any other value gets the read styling.
        if (((SchoolNoticeBean) this.activity.notices.get(position)).iknow.equals("00")) {
            holder.unreadIcon.setVisibility(View.VISIBLE);
            holder.noticeContent.setBackgroundResource(R.drawable.unread_notice_bg);
            holder.readHint.setClickable(false);
            holder.noticeContent.setTextColor(-1);
        } else {
            holder.unreadIcon.setVisibility(View.GONE);
            holder.noticeContent.setBackgroundResource(R.drawable.message_item_rcv_normal_bg);
            holder.readHint.setClickable(true);
            holder.noticeContent.setTextColor(-12303292);
        }
        TextView noticeContent = holder.noticeContent;
        // The content TextView is passed along so that MarkReadRunnable can restyle this row once
        // the server confirms the mark-read.
        holder.unreadIcon.setOnClickListener(new IknowClickListener(this, position, noticeContent));
        return convertView;
    }
}
