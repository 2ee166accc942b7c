/*
 * Per-cell view references, stored as the cell view's tag so a recycled cell skips findViewById.
 */
package com.brarerio.android.colleague.data;

import android.widget.TextView;

import com.brarerio.android.colleague.widget.MyImageView;

public class ImageGridHolder {

	public MyImageView image;
	public TextView countText;
	public TextView nameText;

}
