/*
 * List item whose text is defaultValue followed by the dictionary name that matches selectedValue
 * in the table named by lookupKey. Clicking opens the input-with-list screen through
 * ListSelectClickListener, and setSelectedValue rebuilds the text.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import java.util.ArrayList;

//需要弹出带输入框的列表选择的列表项
public class ListSelectField extends BaseAvatarItem{
	//特定构造函数参数
	String lookupKey = ""; //查找键表，对照的数据来源dictionary表名称
	String selectedValue = ""; //在dictionary表内对照到的项名称
	int hint = 0; //传给输入界面的hint
	
	ListSelectField(int viewId, int textViewId, String title, String fieldName, String defaultVal,
			int hint, String lookupKey, String selectedVal){
		super(viewId, textViewId, title, fieldName, defaultVal);
		this.lookupKey = lookupKey;
		this.selectedValue = selectedVal;
		this.hint = hint;
	
		rebuildValue();
	}
	
	//由于存在联动机制，当复杂数据更新后，可以通过调用这个函数由外部重建显示内容
	void rebuildValue(){
		value = defaultValue;
	
		//由传入的lookupKey在dictionary表中查找对应数据值
		ArrayList<CodeName> mvalues = DictionaryManager.getInstance().getDictionaryByKey(
				lookupKey).getItems(null, null);
		// Only the first key match, ignoring case, is used. For defaultValue "Teacher" and a
		// selectedValue whose entry is named "Math", the text is "Teacher\r\n（Math）". With an
		// empty defaultValue it is just "（Math）".
		if(selectedValue != null && selectedValue.length() > 0){
			for(int i = 0; i < mvalues.size(); i++){
				if(mvalues.get(i).key.equalsIgnoreCase(selectedValue)){
					if(value.length() > 0) value = value + "\r\n";
					value = value + "（"+ mvalues.get(i).value + "）";
					break;
				}
			}
		}
	}
	
	//绑定视图
	@Override
	public void bindView(View view, BaseActivity activity){
		super.bindView(view, activity);
		ListSelectClickListener listener = new ListSelectClickListener(this, activity);
		this.view.setOnClickListener(listener);
	}
	
	public void setSelectedValue(String v){
		selectedValue = v;
		rebuildValue();
	}
}
