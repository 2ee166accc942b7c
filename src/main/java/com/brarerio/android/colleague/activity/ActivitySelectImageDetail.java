/*
 * Shows one folder's pictures in a grid so the user can tick them. onCreate copies the incoming
 * selection and works out which grid positions are already ticked. It then binds ImageGridAdapter
 * and wires the confirm and clear listeners. selectedPaths and selectedPositions are the state
 * those helpers share.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个文件夹里的图片，勾选后确定或清空都以200返回，"data"为选中的路径。
 * "data"传入该文件夹的图片路径，"selected"传入已选的路径。
 */
public class ActivitySelectImageDetail extends BaseActivity {

	List<String> images = new ArrayList<String>();
	ArrayList<String> selectedPaths = new ArrayList<String>();
	/** 本文件夹里已选图片的位置 */
	List<Integer> selectedPositions = new ArrayList<Integer>();
	/** 网格单元测量出的宽高，用来按大小解码缩略图 */
	int width;
	int height;
	GridView gridView;
	LayoutInflater inflater;
	ImageGridAdapter adapter;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_image_detail);
		inflater = LayoutInflater.from(this);
		// When the extra is present, that list object itself becomes images; without it the grid
		// stays empty.
		ArrayList<String> paths = getIntent().getStringArrayListExtra("data");
		if (paths != null) {
			images = paths;
		}
		ArrayList<String> selected = getIntent().getStringArrayListExtra("selected");
		if (selected != null) {
			selectedPaths.addAll(selected);
		}
		// Example: images [a, b, c] with selected [c, x] gives positions [2]. The title still
		// counts both paths, "已选择2/15张", because x is from another folder.
		for (int i = 0; i < images.size(); i++) {
			if (selectedPaths.contains(images.get(i))) {
				selectedPositions.add(Integer.valueOf(i));
			}
		}
		titleView = (TextView) findViewById(R.id.tv_title);
		gridView = (GridView) findViewById(R.id.select_image_grid);
		adapter = new ImageGridAdapter(this);
		gridView.setAdapter(adapter);
		findViewById(R.id.select_image_confirm).setOnClickListener(new ConfirmClickListener(this));
		findViewById(R.id.select_image_clear).setOnClickListener(new ClearClickListener(this));
		updateTitle();
	}

	/**
	 * Shows how many of the 15 allowed pictures are picked, e.g. "已选择3/15张".
	 */
	void updateTitle() {
		titleView.setText("已选择" + selectedPaths.size() + "/15张");
	}
}
