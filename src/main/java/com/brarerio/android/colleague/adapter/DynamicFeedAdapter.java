/*
 * List adapter for a feed of DynamicModel items that uses one row layout. createItemView inflates
 * or recycles a row and fills it according to the item's type and distype codes. It then attaches
 * four click listeners bound to the row's position. Those listeners call back into openUserSpace
 * or openDynamicDetail, or start the comment screen themselves, all through the context stored
 * here. The adapter's own image options are used only for the picurl of distype "04" and "05";
 * avatars and content pictures use the application's avatarOptions.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityColleagueSpace;
import com.brarerio.android.colleague.activity.ActivityMainInfoDetailAll;
import com.brarerio.android.colleague.model.DynamicModel;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.util.TimeFormatter;

import java.util.Vector;

public class DynamicFeedAdapter extends JsonListAdapter {
    /**
     * Context used for starting activities; the listeners in this package read it directly through
     * their owner field.
     */
    Context context;

    /**
     * Options for the distype "04"/"05" picture only: cached in memory and on disk, decoded as
     * ARGB_8888, scaled with EXACTLY_STRETCHED, with fixed images while loading and on failure.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(2130838131).showImageOnFail(2130838279)
            .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888)
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            .build();

    public DynamicFeedAdapter(Context context, Vector<JSONModel> items) {
        super(context, items);
        this.context = context;
    }

    /**
     * Starts ActivityMainInfoDetailAll with type always "01". The extras come from news_userid,
     * news_napicurl and news_name rather than the actor's userid, napicurl and name, and the id
     * goes under the key "newsid". commentcnt must parse as an int.
     */
    void openDynamicDetail(DynamicModel dynamic) {
        Intent intent = new Intent(context, ActivityMainInfoDetailAll.class);
        intent.putExtra("type", "01");
        intent.putExtra("distype", dynamic.distype);
        intent.putExtra("contenttext", dynamic.contenttext);
        intent.putExtra("url", dynamic.contenturl);
        intent.putExtra("newsid", dynamic.newid);
        intent.putExtra("userid", dynamic.news_userid);
        intent.putExtra("commentcnt", Integer.parseInt(dynamic.commentcnt));
        intent.putExtra("napicurl", dynamic.news_napicurl);
        intent.putExtra("name", dynamic.news_name);
        context.startActivity(intent);
    }

    /**
     * With a single view type every recycled row has the same layout, which keeps the
     * DynamicFeedHolder cast in createItemView valid.
     */
    @Override
    int getLayoutTypeCount() {
        return 1;
    }

    @Override
    int getViewType(int position) {
        return 0;
    }

    /**
     * Opens ActivityColleagueSpace for the given userid; DynamicUserClickListener calls it when a
     * row's avatar is tapped.
     */
    public void openUserSpace(String userid) {
        Intent mIntent = new Intent(context, ActivityColleagueSpace.class);
        mIntent.putExtra("userid", userid);
        context.startActivity(mIntent);
    }

    @Override
    View createItemView(int position, View convertView, ViewGroup parent, int viewType) {
        DynamicFeedHolder holder;

        // New rows are inflated without a parent, and their views are looked up once into a holder
        // stored as the tag. Recycled rows already carry that tag, which is why the holder is read
        // from the tag on both paths.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.cell_home_dynamicfeed, null);

            holder = new DynamicFeedHolder(this);
            holder.avatar = (ImageView) convertView.findViewById(R.id.iv_cbds_napicurl);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.replyLayout = (LinearLayout) convertView.findViewById(R.id.layout_reply);
            holder.typeIcon = (ImageView) convertView.findViewById(R.id.iv_type);
            holder.actionView = (TextView) convertView.findViewById(R.id.tv_type);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
            holder.commentView = (TextView) convertView.findViewById(R.id.tv_comment);
            holder.replyDateView = (TextView) convertView.findViewById(R.id.tv_replydate);
            holder.pictureView = (ImageView) convertView.findViewById(R.id.iv_image);
            holder.pictureTextView = (TextView) convertView.findViewById(R.id.tv_image);
            holder.rowLayout = (RelativeLayout) convertView.findViewById(2131166154);

            convertView.setTag(holder);
        }

        holder = (DynamicFeedHolder) convertView.getTag();

        // items holds JSONModel, so the cast assumes every entry of this adapter is a
        // DynamicModel; any other entry throws ClassCastException.
        DynamicModel dynamic = (DynamicModel) items.get(position);

        ImageLoader.getInstance().displayImage(dynamic.napicurl, holder.avatar,
                MyApplication.getInstance().avatarOptions);
        holder.nameView.setText(dynamic.name);
        // type picks the header. "00" shows the reply layout with the praise icon, "赞了你" and the
        // date in dateView. "01" hides that layout and shows the comment with its date in
        // replyDateView. "02" shows the layout with the share icon and "分享". Any other value
        // changes no visibility here. type must not be null, since equals is called on it.
        if (dynamic.type.equals("00")) {
            holder.commentView.setVisibility(View.GONE);
            holder.replyDateView.setVisibility(View.GONE);
            holder.replyLayout.setVisibility(View.VISIBLE);
            holder.typeIcon.setVisibility(View.VISIBLE);
            holder.dateView.setVisibility(View.VISIBLE);
            holder.typeIcon.setBackgroundResource(R.drawable.ic_home_dynamicfeed_priase);
            holder.actionView.setText("赞了你");
            holder.dateView.setText(TimeFormatter.formatTimeDisplay(dynamic.createdate));
        } else if (dynamic.type.equals("01")) {
            holder.replyLayout.setVisibility(View.GONE);
            holder.commentView.setVisibility(View.VISIBLE);
            holder.dateView.setVisibility(View.GONE);
            holder.replyDateView.setVisibility(View.VISIBLE);
            // Each of "01", "00", "02" and "04" gets its own prefix before the comment; for any
            // other commenttype commentView is not set here and keeps its current text.
            if (dynamic.commenttype.equals("01")) {
                holder.commentView.setText("回复了你：" + dynamic.comment);
            } else if (dynamic.commenttype.equals("00")) {
                holder.commentView.setText("评论：" + dynamic.comment);
            } else if (dynamic.commenttype.equals("02")) {
                holder.commentView.setText("回复了你的赞：" + dynamic.comment);
            } else if (dynamic.commenttype.equals("04")) {
                holder.commentView.setText("回复了你的转发：" + dynamic.comment);
            }
            holder.replyDateView.setText(TimeFormatter.formatTimeDisplay(dynamic.createdate));
        } else if (dynamic.type.equals("02")) {
            holder.replyLayout.setVisibility(View.VISIBLE);
            holder.commentView.setVisibility(View.GONE);
            holder.replyDateView.setVisibility(View.GONE);
            holder.dateView.setVisibility(View.VISIBLE);
            holder.typeIcon.setBackgroundResource(R.drawable.ic_home_dynamicfeed_share);
            holder.actionView.setText("分享");
            holder.dateView.setText(TimeFormatter.formatTimeDisplay(dynamic.createdate));
        }

        // distype picks the content area. "01" shows contenttext as text. "02"/"03" show the first
        // content picture. "04"/"05" show picurl, or the title when picurl is the string "null".
        // Anything else makes both views INVISIBLE, so the row keeps their space but shows
        // neither.
        if (dynamic.distype.equals("01")) {
            holder.pictureView.setVisibility(View.GONE);
            holder.pictureTextView.setVisibility(View.VISIBLE);
            holder.pictureTextView.setText(dynamic.contenttext);
        } else if (dynamic.distype.equals("02") || dynamic.distype.equals("03")) {
            holder.pictureView.setVisibility(View.VISIBLE);
            holder.pictureTextView.setVisibility(View.GONE);
            String str = dynamic.contentpicurl;
            // Show only the first of the comma separated picture urls
            String[] picUrls = str.split(",");
            // split drops trailing empty strings, so "a.jpg,b.jpg" yields a.jpg, while "," yields
            // an empty array and the whole string is passed on instead.
            String firstPicUrl = picUrls.length >= 1 ? picUrls[0] : str;
            ImageLoader.getInstance().displayImage(firstPicUrl, holder.pictureView,
                    MyApplication.getInstance().avatarOptions);
        } else if (dynamic.distype.equals("04") || dynamic.distype.equals("05")) {
            String picurl = dynamic.picurl;
            // Only the literal string "null" counts as no picture; a Java null in picurl would
            // throw NullPointerException at this equals call.
            if (!picurl.equals("null")) {
                holder.pictureView.setVisibility(View.VISIBLE);
                holder.pictureTextView.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(picurl, holder.pictureView, imageOptions);
            } else {
                holder.pictureView.setVisibility(View.GONE);
                holder.pictureTextView.setVisibility(View.VISIBLE);
                holder.pictureTextView.setText(dynamic.title);
            }
        } else {
            holder.pictureView.setVisibility(View.INVISIBLE);
            holder.pictureTextView.setVisibility(View.INVISIBLE);
        }
        // New listeners are attached on every bind and replace those of the row's previous item.
        // Each captures the position, not the model, so the item is looked up again on click.
        // rowLayout opens the comment screen, while the picture and its text both open the detail
        // screen.
        holder.avatar.setOnClickListener(new DynamicUserClickListener(this, position));
        holder.rowLayout.setOnClickListener(new DynamicCommentClickListener(this, position));
        holder.pictureView.setOnClickListener(new DynamicImageClickListener(this, position));
        holder.pictureTextView.setOnClickListener(new DynamicTextClickListener(this, position));
        items.size();
        return convertView;
    }

}
