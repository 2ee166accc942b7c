/*
 * Caches the child views of one detailed news row so a recycled row can be rebound without
 * searching its layout again. The like and praise click listeners keep the holder they were bound
 * with. Once a favorite toggle succeeds, they update its likeCount text and likeStateIcon image.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class NewsDetailViewHolder
{
    TextView tvTop;
    ImageView ivAvatar;
    ImageView ivHotMark;
    TextView tvDate;
    TextView tvTitle;
    TextView tvContent;
    ImageView ivImage;
    TextView likeCount;
    LinearLayout layoutLink;
    RelativeLayout layoutFooter;
    RelativeLayout layoutListData;
    TextView tvToggle;
    TextView tvPhotoCount;
    TextView tvDetailsTitle;
    TextView tvLinkTitle;
    TextView tvCompany;
    TextView tvCommentCount;
    ImageView ivPhoto1;
    ImageView ivPhoto2;
    ImageView ivLinkIcon;
    ImageView likeStateIcon;
    ImageView ivPhoto3;
    TextView tvSchool;
    TextView tvLocation;
    TextView tvSource;
    TextView tvFormName;
    TextView tvNewsTitle;
    final NewsAdapter owner;

    NewsDetailViewHolder(NewsAdapter owner)
    {
        this.owner = owner;
    }
}
