/*
 * List item that shows a value and, once bound, opens the auto-complete input screen through
 * AutoCompleteClickListener when clicked.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

//点击后跳转到自动完成输入界面的列表项
public class AutoCompleteField extends BaseAvatarItem{
	int hint = 0; //传给输入界面的hint
    public boolean isRegister = false;//是否为注册流程中使用
	//由特定构造函数来初始化
	public AutoCompleteField(int viewId, int textViewId, String title, String fieldName, String defaultVal,
			int hint, String value, boolean isRegister){
		super(viewId, textViewId, title, fieldName, defaultVal);
		this.hint = hint;
		// Overrides the value the base constructor copied from defaultVal, so the shown text can
		// differ from defaultValue.
		this.value = value;
        this.isRegister = isRegister;
	}
	
	//绑定视图
	@Override
	public void bindView(View view, BaseActivity activity){
		super.bindView(view, activity);
		AutoCompleteClickListener listener = new AutoCompleteClickListener(this, activity);
		this.view.setOnClickListener(listener);
	}
}
