/*
 * Copies a share item's text and URL to the clipboard, with the app's bracketed tag in front, and
 * shows a short toast only when the copy reports success.
 */
package com.brarerio.android.colleague.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.util.CommonUtils;

class CopyLinkListener2 implements View.OnClickListener {
	private final ShareModel model;
	private final Context context;
	final ColleagueWorkListAdapter adapter;
	
	CopyLinkListener2(ColleagueWorkListAdapter adapter, Context context, ShareModel model){
		this.adapter = adapter;
		this.context = context;
		this.model = model;
	}
	
	@Override
	public void onClick(View v) {
		// context must be an Activity because it is cast here; any other Context throws
		// ClassCastException. The text and the URL are joined with no separator.
		boolean sucess = CommonUtils.copyToClipboard((Activity)context,
				"【同学宝】"+model.getContenttext()+model.getContenturl());
		if(sucess){
        	Toast toast = Toast.makeText(context, "链接已经复制到剪贴板！", Toast.LENGTH_SHORT);
        	toast.show();
		}
	}

}
