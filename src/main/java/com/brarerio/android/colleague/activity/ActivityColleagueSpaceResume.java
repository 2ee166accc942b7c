/*
 * Shows a static resume page whose only behaviour is a back button that finishes the activity.
 * onCreate inflates the activity_cs_resume layout, then finds and wires that button.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import com.brarerio.android.colleague.R;

public class ActivityColleagueSpaceResume extends FragmentActivity implements View.OnClickListener{
	
	private ImageView backButton; //返回上一页
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cs_resume);
		findViews();
		bindListeners();
	}
	
	private void findViews (){
		backButton = (ImageView)findViewById(R.id.back_btn);
	}
	
	
	private void bindListeners (){
		backButton.setOnClickListener(this);
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		//点击返回按钮
		case R.id.back_btn:
			// Closing the activity returns to whichever screen opened it.
			finish();
			break;

		default:
			break;
		}
	}

}
