/*
 * Opens, on a tap of a picture notice row's category area, the same check dialog over the
 * adapter's notice types and selection flags, reporting to its category listener.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.util.CommonUtils;

class CategoryImageClickListener implements View.OnClickListener {
	final NoticeAdapter adapter;

	CategoryImageClickListener(NoticeAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		CommonUtils.showCheckDialog(adapter.activity, adapter.noticeTypes, adapter.selectedFlags,
				adapter.categoryListener, "选择分类", 2);
	}
}
