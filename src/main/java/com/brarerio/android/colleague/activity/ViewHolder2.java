/*
 * Caches one grid cell's checkbox and thumbnail for SelectedPhotoAdapter's view recycling.
 */
package com.brarerio.android.colleague.activity;

import android.widget.CheckBox;

import com.brarerio.android.colleague.widget.MyImageView;

/**
 * 设置view容器内容
 */
class ViewHolder2
{

    public CheckBox checkBox;
    public MyImageView thumb;
}
