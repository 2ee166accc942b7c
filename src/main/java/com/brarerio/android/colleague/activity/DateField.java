/*
 * List item for a year, a year-month or a counter, chosen by dateMode. The constructor parses
 * defaultVal into year, month or numericValue. bindView attaches a GradateClickListener.
 * dateListener (a DateSetListener) writes the picked value to pickedValue and value and starts the
 * save. saveCallback handles the server reply, and refreshText formats the shown text by title.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.DateIntListener;

public class DateField extends BaseAvatarItem{
	int year;
	int month = 1;
	int day = 0;
	int numericValue = 0;
	public boolean autoSave = false; //为true时不提示修改次数，直接保存
	String pickedValue = ""; //用户选定数值
	String monthText = "";
	
	//0 = 年, 1 = 年月, 2 = 某计数器
	int dateMode = 0;
	DateIntListener dateListener = new DateSetListener(this); 
	ResultListener saveCallback = new DateSaveCallback(this);
	
	DateField(int viewId, int textViewId, String title, String fieldName, String defaultVal,
			int dateMode, boolean autoSave){
		super(viewId, textViewId, title, fieldName, defaultVal);
		this.autoSave = autoSave;
		this.dateMode = dateMode;

		if(defaultVal != null && defaultVal.length() > 0){
			try{
				if(dateMode == 0){
					//年
					year = Integer.parseInt(defaultVal);
				}else if(dateMode == 1){
					//年月
					year = Integer.parseInt(defaultVal.substring(0, 4));
					// Year-month text is read as four year digits, one separator and the month, so
					// "1990-07" gives year 1990 and month 7. A month of 0 becomes 1.
					month = Integer.parseInt(defaultVal.substring(5, defaultVal.length()));
					if(month == 0) month = 1;
				}else if(dateMode == 2){
					//计数器
					numericValue = Integer.parseInt(defaultVal);
				}
			}catch(Exception err){
				// Parse failures are only logged, and any field not yet set keeps its initial
				// value (year 0, month 1, numericValue 0).
				err.printStackTrace();
			}
		}
	}
	
	//绑定视图
	@Override
	public void bindView(View view, BaseActivity activity){
		super.bindView(view, activity);
		GradateClickListener listener = new GradateClickListener(this, activity);
		this.view.setOnClickListener(listener);
	}

	//按标题格式化显示的值
	@Override
	public void refreshText(){
		if(textView != null){
			if(title.equals("毕业时间")){
				String text = "";//没有数据时，textview显示为空
				if(value != null && !value.isEmpty())  text = value +"年";//有值才拼接
				textView.setText(text);
			}else if(title.equals("出生年月")){
				String text = "";
				// For this title, "1990-07" is shown as 1990年07月.
				if(value != null && !value.isEmpty()) text = value.substring(0, 4) + "年"
						+ value.substring(5, value.length()) + "月";
				textView.setText(text);
			}else if(title.equals("身高")){
				String text = "";
				if(value != null && !value.isEmpty())  text = value +"cm";
				textView.setText(text);
			}else{
				textView.setText(value);
			}
		}
	}
}
