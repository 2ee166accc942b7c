/*
 * List item whose text is defaultValue plus the names of the codes in secondaryValue, looked up in
 * the dictionary named by secondaryField. Clicking opens job selection through
 * JobSelectClickListener, and setSecondaryValue rebuilds the text.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import java.util.ArrayList;

//需要弹出选择菜单以输入信息的列表项
public class InfoItem extends BaseAvatarItem{
	//用特定构造函数来初始化
	String secondaryField = ""; //第二个字段名称
	String secondaryValue = ""; //第二字段的值，一般为一串用“、”隔开的代码，需要转化成对应名称
	
	InfoItem(int viewId, int textViewId, String title, String fieldName, String defaultVal,
			String secondaryField, String secondaryVal){
		super(viewId, textViewId, title, fieldName, defaultVal);
		this.secondaryField = secondaryField;
		this.secondaryValue = secondaryVal;
	
		rebuildValue();
	}
	
	//由于存在二级数据的关联机制，当复杂数据更新后，可以通过调用这个函数由外部重建显示内容
	void rebuildValue(){
		value = defaultValue == null ? "" : defaultValue;
	
		ArrayList<CodeName> mvalues = DictionaryManager.getInstance().getDictionaryByKey(
				secondaryField).getItems(null, null);
		if(secondaryValue != null && secondaryValue.length() > 0){
			String[] ss = secondaryValue.split("、");
			for(int i = 0; i < mvalues.size(); i++){
				for(int t = 0; t < ss.length; t++){
					// Matching ignores case and follows dictionary order, not the order of the
					// codes, and each entry is added at most once. With default "" and codes "b、a"
					// for entries a→X and b→Y, the text is "X、Y".
					if(mvalues.get(i).key.equalsIgnoreCase(ss[t])){
						if(value != null && value.length() > 0){
							value += "、";
						}
						value += mvalues.get(i).value;
						break;
					}
				}
			}
		}
	}
	
	//绑定视图
	@Override
	public void bindView(View view, BaseActivity activity){
		super.bindView(view, activity);
		JobSelectClickListener listener = new JobSelectClickListener(this, activity);
		this.view.setOnClickListener(listener);
	}

	public void setSecondaryValue(String val){
		secondaryValue = val;
		rebuildValue();
	}
	
}
