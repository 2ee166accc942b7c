package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of a detailed news row. The like callbacks rewrite likeCount and likeStateIcon, so
 * likeCount must hold a plain integer.
 */
class NewsDetailViewHolder
{
    TextView typeText;
    ImageView avatarImage;
    ImageView readImage;
    TextView timeText;
    TextView titleText;
    TextView bodyText;
    ImageView largeImage;
    TextView likeCount;
    LinearLayout imageLayout;
    RelativeLayout actionBar;
    RelativeLayout commentArea;
    TextView readText;
    TextView recoverCountText;
    TextView recoverText;
    TextView linkTitleText;
    TextView infoRightText;
    TextView commentCount;
    ImageView leftImage;
    ImageView rightImage;
    ImageView linkImage;
    ImageView likeStateIcon;
    ImageView commentIcon;
    TextView shareCountText;
    TextView collectionCountText;
    TextView sourceText;
    TextView dateText;
    TextView tagText;
    final NewsAdapter owner;

    NewsDetailViewHolder(NewsAdapter owner)
    {
        this.owner = owner;
    }
}
