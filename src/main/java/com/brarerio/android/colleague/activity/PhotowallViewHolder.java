/*
 * Holds one photo-wall cell's checkbox and thumbnail so recycled views skip findViewById.
 */
package com.brarerio.android.colleague.activity;

import android.widget.CheckBox;

import com.brarerio.android.colleague.widget.MyImageView;

/**
 * 设置view容器内容
 */
class PhotowallViewHolder {

    public CheckBox checkBox;
    public MyImageView thumb;

}
