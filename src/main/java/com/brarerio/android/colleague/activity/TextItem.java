/*
 * List item for long text fields. It shows its value through BaseAvatarItem and, once bound, opens
 * the text input screen through TextInputClickListener when clicked.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

//需要长输文本的列表项（通常是描述类字段）
public class TextItem extends BaseAvatarItem{
	
	TextItem(int viewId, int textViewId, String title, String fieldName, String defaultVal){
		super(viewId, textViewId, title, fieldName, defaultVal);
	}
	
	@Override
	public void bindView(View view, BaseActivity activity){
		super.bindView(view, activity);
		TextInputClickListener listener = new TextInputClickListener(this, activity);
		this.view.setOnClickListener(listener);
	}
}
