/*
 * Sets up the submit screen's photo grid. imageItems is the list the grid shows; it starts with a
 * single add cell drawn with the photo wall button drawable. Cell taps go to
 * SubmitItemClickListener, which is given the same adapter. Back and close each have their own
 * listener, and submitCallback holds a SubmitCallback built when the activity is created.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.widget.GridView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交页：网格显示imageItems里的图片，返回和关闭按钮都结束页面。
 */
public class ActivitySubmit extends BaseActivity {

	/**
	 * Filled in onCreate before the adapter is attached, so the grid's first layout already shows
	 * the add cell.
	 */
	List<SubmitImageItem> imageItems = new ArrayList<SubmitImageItem>();
	GridView imageGrid;
	SubmitImageAdapter imageAdapter;
	ResultListener submitCallback = new SubmitCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submit);
		// The grid starts with the "add" cell.
		SubmitImageItem addItem = new SubmitImageItem(this);
		addItem.resId = R.drawable.photo_wall_btn_bg;
		imageItems.add(addItem);

		imageGrid = (GridView) findViewById(R.id.gridView);
		imageAdapter = new SubmitImageAdapter(this);
		imageGrid.setAdapter(imageAdapter);
		imageGrid.setOnItemClickListener(new SubmitItemClickListener(this, imageAdapter));
		findViewById(R.id.btn_back).setOnClickListener(new SubmitBackListener(this));
		findViewById(R.id.btn_close).setOnClickListener(new SubmitCloseListener(this));
	}
}
