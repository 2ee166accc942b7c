/*
 * List item for a dictionary-coded field: the stored code is shown as its dictionary name, and
 * clicking opens a single-choice dialog. callback handles the server's reply to a save.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.data.ResultListener;

//需要弹出菜单进行选择的列表项，无内嵌视图
public class SingleChoiceField extends BaseAvatarItem{
	int selectedIndex; //当前选定索引
	ResultListener callback = new SingleChoiceSaveCallback(this);
	
	SingleChoiceField(int viewId, int textViewId, String title, String fieldName, String defaultVal){
		super(viewId, textViewId, title, fieldName, defaultVal);

		if(defaultValue != null && defaultValue.length() > 0){
			// value holds the display name, while defaultValue keeps the code it came from.
			value = DictionaryManager.getInstance().getDictionaryByKey(fieldName).getNameByCode(defaultValue);
		}
	}
	
	//绑定视图
	@Override
	public void bindView(View view, BaseActivity activity){
		super.bindView(view, activity);
		SingleChoiceClickListener listener = new SingleChoiceClickListener(this, activity);
		this.view.setOnClickListener(listener);
	}
}
