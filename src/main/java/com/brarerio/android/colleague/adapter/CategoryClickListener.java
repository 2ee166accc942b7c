/*
 * Opens, on a tap of a plain notice row's category area, a check dialog over the adapter's notice
 * types and selection flags, reporting back to its category listener.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.util.CommonUtils;

class CategoryClickListener implements View.OnClickListener {
	final NoticeAdapter adapter;

	CategoryClickListener(NoticeAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		CommonUtils.showCheckDialog(adapter.activity, adapter.noticeTypes, adapter.selectedFlags,
				adapter.categoryListener, "选择分类", 2);
	}
}
