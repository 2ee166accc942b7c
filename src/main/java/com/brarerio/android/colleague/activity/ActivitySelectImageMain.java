/*
 * Lists the gallery's folders as a grid and gathers a selection across them. onCreate takes any
 * earlier picks from "selected" and wires the folder, done and close listeners. It then keeps a
 * progress dialog up while the scan runs off the UI thread. buildImageBeans turns folderImageMap
 * into one grid entry per folder. selectedImages is the running selection, and each folder
 * screen's result replaces it.
 */
package com.brarerio.android.colleague.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.ImageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按文件夹选择图片：网格显示相册文件夹，点开一个文件夹到ActivitySelectImageDetail里挑选，
 * 完成返回100，"data"为全部选中的路径。
 */
public class ActivitySelectImageMain extends BaseActivity {

	/** 文件夹名 -> 该文件夹的图片路径 */
	HashMap<String, ArrayList<String>> folderImageMap = new HashMap<String, ArrayList<String>>();
	List<ImageBean> imageBeans = new ArrayList<ImageBean>();
	/**
	 * Picks across all folders; a folder screen's result replaces this list rather than merging
	 * into it.
	 */
	ArrayList<String> selectedImages = new ArrayList<String>();
	Dialog progressDialog;
	GridView gridView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_image_main);
		ArrayList<String> selected = getIntent().getStringArrayListExtra("selected");
		if (selected != null) {
			selectedImages.addAll(selected);
		}
		gridView = (GridView) findViewById(R.id.select_image_grid);
		gridView.setOnItemClickListener(new FolderItemClickListener(this));
		findViewById(R.id.select_image_confirm).setOnClickListener(new SelectDoneListener(this));
		findViewById(R.id.select_image_close).setOnClickListener(new CloseClickListener2(this));

		// ImageScanThread fills folderImageMap, then MainLoadHandler builds the grid.
		handler = new MainLoadHandler(this);
		progressDialog = ProgressDialog.show(this, null, "正在加载...");
		new ImageScanThread(this).start();
	}

	/**
	 * One bean per folder, with the folder's first image as its cover.
	 */
	List<ImageBean> buildImageBeans() {
		List<ImageBean> list = new ArrayList<ImageBean>();
		// Folder order follows HashMap iteration, so it can change between scans. Every list must
		// hold at least one path, or get(0) throws IndexOutOfBoundsException.
		for (Map.Entry<String, ArrayList<String>> entry : folderImageMap.entrySet()) {
			ArrayList<String> paths = entry.getValue();
			list.add(new ImageBean(entry.getKey(), paths.get(0), paths.size()));
		}
		return list;
	}

	/**
	 * ActivitySelectImageDetail returns 200 with the whole selection under "data".
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 200 && resultCode == 200 && data != null) {
			ArrayList<String> paths = data.getStringArrayListExtra("data");
			if (paths != null) {
				// The returned list replaces the old one outright, so it must already contain the
				// picks made in other folders.
				selectedImages = paths;
			}
		}
	}

	@Override
	protected void onDestroy() {
		// A scan still running when the screen closes would leave the dialog showing; dismissing
		// it before super.onDestroy keeps its window from leaking.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}
}
