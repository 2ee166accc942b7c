/*
 * Base list item holding a field's server name, title, current and default values, and the view
 * ids to bind. bindView finds the clickable view and the value TextView inside a row and keeps the
 * activity. Subclasses call it first and then attach their own click listener to view. setValue
 * and refreshText keep the TextView in step with value, and subclasses may override refreshText to
 * format the text.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.TextView;

//列表项的基类
public class BaseAvatarItem{
	BaseActivity activity;
	//基类主要是实现基本的显示，对于点击事件的处理在子类中进行
	//以下变量是通过构造函数给定的值
	int viewId = 0; //视图View的id
	int textViewId = 0; //显示当前值的TextView的id
	String fieldName = ""; //对应服务器端字段名称
	String title = ""; //在提示文字里显示的标题
	String value = ""; //显示在相应textView内的值，一般是在构造时传进来的，但之后可能改变
	String defaultValue = "";
	boolean needHtml = false;
	//以下变量是在绑定到视图时产生的值（bindView）
	View view; //可点击的用以触发跳转或弹框的视图
	TextView textView; //显示当前值的textView
	
	//构造函数用基础参数构造初始值
	BaseAvatarItem(int viewId, int textViewId, String title, String fieldName, String defaultVal){
		this.viewId = viewId;
		this.textViewId = textViewId;
		this.title = title;
		this.fieldName = fieldName;
		this.value = defaultVal;
		this.defaultValue = defaultVal;
		// With a null or empty field name the check below is skipped and needHtml stays false.
		if(fieldName == null || fieldName.isEmpty()) return;
		if(fieldName.equals("characters") || fieldName.equals("ability")
				|| fieldName.equals("workexp")
				|| fieldName.equals("exp")
				|| fieldName.equals("jobdream")){
			needHtml = true;
		}else{
			needHtml = false;
		}
	}
	
	//绑定视图:将对象的各变量由id横向，变换为根据视图对象的变量
	public void bindView(View view, BaseActivity activity){
		this.activity = activity;
		this.view = view.findViewById(viewId);
		this.textView = (TextView)view.findViewById(textViewId);
		refreshText();
	}
	
	//当修改值的时候，更新到textView
	public void refreshText(){
		if(textView != null){
			textView.setText(value);
		}
	}
	
	//设置默认值，不更新textView
	public void setDefaultValue(String val){
		defaultValue = val;
	}

	//重要：外部通过这个方法更新值，而不是直接修改value或者textView
	public void setValue(String val){
		value = val;
		refreshText();
	}
}
