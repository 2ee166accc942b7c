/*
 * Lets the user edit the description of one photo, chosen by index from a list passed in the
 * intent, and saves it to the server. readExtras must run before initViews, because initViews
 * indexes photoList with position. Saving sends the auth id, the photo's photowall id and the new
 * text through UserManager, and EditDescriptionCallback receives the text.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.Data;

import java.util.ArrayList;

/**
 * 图片描述
 * 
 */
public class ActivityShareSetTips extends BaseActivity {
	EditText descriptionInput;// 描述输入框
	int position;// 点击当前页面的位置
	ArrayList<Data> photoList = new ArrayList<Data>();// 信息列表
	private void readExtras(){
		Bundle bundle=getIntent().getExtras();//传递的位置信息和类型信息
		photoList=(ArrayList<Data>) bundle.getSerializable("data");
		// type defaults to -1 and decides, in initViews, which description field is shown.
		type=bundle.getInt("type", -1);
		position=bundle.getInt("position");
	}
	int type = -1;
	TextView titleView;// 标题名称
	private void initViews() {
		titleView = (TextView) findViewById(R.id.titleView);
		descriptionInput = (EditText) findViewById(R.id.comment_input);
		titleView.setText("添加描述");
		titleView.setTextColor(getResources().getColor(R.color.text_red));
		
		// position must be a valid index into the passed list.
		Data data=photoList.get(position);
		// Existing text is prefilled unless it is null or the literal "null": a photo-wall photo's
		// (type 10) from the server, a picked picture's from mDescription.
		String description = type == 10 ? data.getPhotodescription() : data.mDescription;
		if(description!=null
				&&!description.equals("null"))
		descriptionInput.setText(description);
		
		// 返回按钮
		ImageButton backButton = (ImageButton) findViewById(R.id.back);
		backButton.setOnClickListener(new CloseClickListener3(this));
		// 确认按钮
		TextView rightMenu = (TextView) findViewById(R.id.rightMenu);
		rightMenu.setText("确定");
		rightMenu.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_big));
		rightMenu.setTextColor(getResources().getColor(R.color.text_red));
		rightMenu.setOnClickListener(new SaveTipsClickListener(this));
	}
	
	/**
	 * 保存描述
	 */
	protected void saveDescription(final String description) {
		// The text is passed to the callback as well, so it can use the saved value once the
		// server replies.
		RequestParams descriptionParams = buildDescriptionParams(description);
		UserManager.getInstance().updatePhotoDescription(descriptionParams,new EditDescriptionCallback(this,description));
	}
	
	/**
	 * The photowall id is always read from the selected item, whatever type is.
	 */
	private RequestParams buildDescriptionParams(String description){
		Data data=photoList.get(position);
		
		RequestParams params = new RequestParams();
		ColleagueUser user=CurrentUser.getInstance().getUser();
		params.put("authId", user.getAuthId());
		params.put("photowallid", data.getPhotowallid());
		params.put("photodescription", description);
		return params;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_settips);// 分享图片描述
		readExtras();//提取intent传递过来的数据
		initViews();// 初始化控件
	}
}
