/*
 * Plain list item that, once bound, opens the custom-entry selection screen through
 * CustomSelectClickListener when clicked. Its value display comes entirely from BaseAvatarItem.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

//点击后跳转到可自定义的选择界面的列表项
public class StatusItem extends BaseAvatarItem{
	StatusItem(int viewId, int textViewId, String title, String fieldName, String defaultVal){
		super(viewId, textViewId, title, fieldName, defaultVal);
	}
	
	@Override
	public void bindView(View view, BaseActivity activity){
		super.bindView(view, activity);
		CustomSelectClickListener listener = new CustomSelectClickListener(this, activity);
		this.view.setOnClickListener(listener);
	}
}
