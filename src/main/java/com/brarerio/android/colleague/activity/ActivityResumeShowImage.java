/*
 * Shows photos full screen in a ViewPager, one fragment per PhotoWall, opening at the chosen
 * position. readIntentExtras, initViews and initPages must run in that order: each fragment is
 * given the photo and both bar layouts, and fragments is filled before ResumeImagePagerAdapter is
 * built with this activity.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.PhotoWall;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片墙大图浏览：extra "photo" 为照片列表，"position" 为起始位置。每张照片一页，
 * 点击图片显示/隐藏顶部和底部栏，返回按钮关闭。
 */
public class ActivityResumeShowImage extends BaseActivity {

	List<Fragment> fragments = new ArrayList<Fragment>();
	private List<PhotoWall> photos;
	private int position;

	private ViewPager viewPager;
	private RelativeLayout topLayout;
	private RelativeLayout bottomLayout;
	private ResumeImagePagerAdapter pagerAdapter;

	@SuppressWarnings("unchecked")
	private void readIntentExtras() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// A missing extras bundle or photo extra ends with an empty list, so the pager simply
			// has no pages.
			photos = (List<PhotoWall>) extras.getSerializable("photo");
			position = extras.getInt("position", 0);
		}
		if (photos == null) {
			photos = new ArrayList<PhotoWall>();
		}
	}

	private void initViews() {
		topLayout = (RelativeLayout) findViewById(R.id.resume_image_top);
		bottomLayout = (RelativeLayout) findViewById(R.id.resume_image_bottom);
		ImageView backButton = (ImageView) findViewById(R.id.resume_image_back);
		backButton.setOnClickListener(new ResumeImageCloseListener(this));
		viewPager = (ViewPager) findViewById(R.id.resume_image_pager);
	}

	private void initPages() {
		// Clearing first keeps the pages from doubling if the list is built again.
		fragments.clear();
		for (PhotoWall photo : photos) {
			fragments.add(PhotoWallFragment2.newInstance(photo, topLayout, bottomLayout));
		}
		pagerAdapter = new ResumeImagePagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// An out-of-range position, such as 5 with three photos, is ignored and the pager opens on
		// the first page.
		if (position >= 0 && position < fragments.size()) {
			viewPager.setCurrentItem(position);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resume_showimage);
		readIntentExtras();
		initViews();
		initPages();
	}
}
