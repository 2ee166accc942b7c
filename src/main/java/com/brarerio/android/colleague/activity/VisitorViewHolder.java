/*
 * Holds the child views of one visitor row, so a recycled row can be filled again without repeated
 * findViewById lookups.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class VisitorViewHolder
{
	final VisitorListFragment2 fragment;

	ImageView avatar;
	ImageView icon;
	TextView nameView;
	TextView timeView;
	TextView countView;
	TextView infoView;
	RelativeLayout leftLayout;
	RelativeLayout rightLayout;

	VisitorViewHolder(VisitorListFragment2 fragment0)
	{
		fragment = fragment0;
	}
}
