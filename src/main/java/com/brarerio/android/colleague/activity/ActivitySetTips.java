/*
 * Edits the description of one photo-wall picture. readExtras pulls the list, the index and the
 * upload flag from the bundle. initViews then pre-fills the text and wires back and save. This
 * order is required because initViews indexes photos with photoIndex. The save listener and
 * callback work on the fields declared here.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.model.PhotoWall;

import java.util.ArrayList;

/**
 * 照片墙图片的文字描述。"photo"传入照片列表，"position"为要修改的照片，
 * "is_upload"为"true"时保存到服务器，结果都以150返回，"photo"为修改后的列表。
 */
public class ActivitySetTips extends BaseActivity {

	EditText descriptionEdit;// 描述输入框
	ArrayList<PhotoWall> photos = new ArrayList<PhotoWall>();// 照片列表
	int photoIndex;// 当前修改的照片位置
	String updateOnServer = "";// "true"：保存到服务器
	ResultListener callback = new SetTipsCallback(this);

	@SuppressWarnings("unchecked")
	private void readExtras() {
		Bundle bundle = getIntent().getExtras();
		// Precondition: the caller passes a list that has an entry at "position", since initViews
		// reads it without a bounds check.
		ArrayList<PhotoWall> list = (ArrayList<PhotoWall>) bundle.getSerializable("photo");
		if (list != null) {
			photos = list;
		}
		// A missing "position" reads as 0, which is the first photo.
		photoIndex = bundle.getInt("position");
		// A missing flag keeps "" so the save listener's equalsIgnoreCase never sees null.
		if (bundle.getString("is_upload") != null) {
			updateOnServer = bundle.getString("is_upload");
		}
	}

	private void initViews() {
		TextView titleView = (TextView) findViewById(R.id.titleView);
		titleView.setText("添加描述");
		titleView.setTextColor(getResources().getColor(R.color.text_red));
		descriptionEdit = (EditText) findViewById(R.id.comment_input);
		// Existing text is prefilled unless it is null or the literal "null".
		String description = photos.get(photoIndex).photodescription;
		if (description != null && !description.equals("null")) {
			descriptionEdit.setText(description);
		}
		// 返回按钮
		ImageButton backButton = (ImageButton) findViewById(R.id.back);
		backButton.setOnClickListener(new SetTipsCancelClickListener(this));
		// 确认按钮
		TextView rightMenu = (TextView) findViewById(R.id.rightMenu);
		rightMenu.setText("确定");
		rightMenu.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_big));
		rightMenu.setTextColor(getResources().getColor(R.color.text_red));
		rightMenu.setOnClickListener(new SetTipsSaveClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settips);
		readExtras();
		initViews();
	}
}
