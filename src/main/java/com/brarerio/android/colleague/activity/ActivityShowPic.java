/*
 * Full-screen pager over a list of Data pictures, starting at a given index. readExtras loads and
 * filters the list, and bindViews sets the top-right label and the bottom delete button by type.
 * initPages then builds one PhotoFragment per remaining picture and binds PicPagerAdapter; it must
 * run after filtering, because the pages come from the filtered list. currentIndex is the shared
 * cursor: onPageSelected moves it and showPageInfo reads it for the counter and the caption.
 * Server deletes report back through DeletePicCallback with the position they removed.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.feed.PhotoFragment;
import com.brarerio.android.colleague.model.Data;
import com.brarerio.android.colleague.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览：左右滑动查看 "data" 里的图片（从 "position" 开始），点图片关闭。
 * 选图时（type 不是 10）右上角删除当前图片，结果 150 带回剩下的图片（"picdata"）和选中路径（"isSelected"）；
 * 照片墙（type 10）右上角编辑当前图片的描述，底部可从服务器删除当前照片。
 */
public class ActivityShowPic extends BaseActivity implements View.OnClickListener,
		ViewPager.OnPageChangeListener {

	/**
	 * Built in the same order as photos, one page per picture.
	 */
	List<PhotoFragment> fragments = new ArrayList<PhotoFragment>();
	ArrayList<Data> photos;
	/**
	 * Paths from "selected"; an empty list when the extra is absent.
	 */
	ArrayList<String> selectedFlags;
	int currentIndex;
	/** 10: photos of the photo wall (uploaded, described on the server); otherwise picked pictures. */
	int type;
	/**
	 * Public copy of type; showPageInfo picks the caption field from it.
	 */
	public int showType;

	ViewPager viewPager;
	PicPagerAdapter pagerAdapter;
	TextView pageCountText, descriptionText;
	private RelativeLayout topLayout, bottomLayout;
	private View deleteButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_pic);
		readExtras();
		bindViews();
		initPages();
	}

	@SuppressWarnings("unchecked")
	private void readExtras() {
		Bundle bundle = getIntent().getExtras();
		photos = (ArrayList<Data>) bundle.getSerializable("data");
		if (photos == null) {
			photos = new ArrayList<Data>();
		}
		// The create screen's "+" placeholder (last) is no picture.
		photos.removeIf(data -> !data.isUserSelectedPic);
		// A missing "position" starts at 0. A missing "type" reads -1, which gives the 删除 mode.
		currentIndex = bundle.getInt("position", 0);
		type = bundle.getInt("type", -1);
		showType = type;
		selectedFlags = getIntent().getStringArrayListExtra("selected");
		if (selectedFlags == null) {
			selectedFlags = new ArrayList<String>();
		}
	}

	private void bindViews() {
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		pageCountText = (TextView) findViewById(R.id.count);
		descriptionText = (TextView) findViewById(R.id.description);
		topLayout = (RelativeLayout) findViewById(R.id.viewGroup);
		bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom_bar);

		ImageButton backButton = (ImageButton) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		TextView rightMenu = (TextView) findViewById(R.id.rightMenu);
		// Type 10 labels the top-right action 编辑 and shows the bottom delete. Every other type
		// labels it 删除 and hides the bottom delete.
		rightMenu.setText(type == 10 ? "编辑" : "删除");
		rightMenu.setOnClickListener(this);
		deleteButton = findViewById(R.id.delete);
		deleteButton.setVisibility(type == 10 ? View.VISIBLE : View.GONE);
		deleteButton.setOnClickListener(this);
	}

	/**
	 * One PhotoFragment per picture; a tap on a picture closes the viewer.
	 */
	private void initPages() {
		for (Data data : photos) {
			PhotoFragment fragment = PhotoFragment.newInstance(data, topLayout, bottomLayout);
			fragment.setPhotoTapCallback(new BackClickListener3(this));
			fragments.add(fragment);
		}
		pagerAdapter = new PicPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
		// Example: five entries with the placeholder last and position 4 leave four pictures, so
		// index 4 falls back to 0. An empty list also ends at 0.
		if (currentIndex >= photos.size()) {
			currentIndex = 0;
		}
		// Must follow setAdapter, otherwise the start page is ignored.
		viewPager.setCurrentItem(currentIndex);
		showPageInfo();
	}

	int getPhotoCount() {
		return photos.size();
	}

	/** "i/n" and the description of the current picture, or the hint when it has none. */
	private void showPageInfo() {
		// With no pictures there is no counter or caption, and get(currentIndex) would throw on
		// the empty list.
		if (photos.isEmpty()) {
			return;
		}
		// Shown one-based: currentIndex 0 of 4 reads "1/4".
		pageCountText.setText((currentIndex + 1) + "/" + getPhotoCount());
		Data data = photos.get(currentIndex);
		// Type 10 reads the server field through getPhotodescription; other types read the local
		// mDescription.
		String description = showType == 10 ? data.getPhotodescription() : data.mDescription;
		// Null, the empty string and the literal "null" all show the hint.
		if (description == null || "".equals(description) || "null".equals(description)) {
			descriptionText.setText("为图片添加描述哦");
		} else {
			descriptionText.setText(description);
		}
	}

	/**
	 * Opens the description editor for the picture at index; a saved description comes back with
	 * result 10.
	 */
	void openDescriptionEditor(Data data, int index) {
		Intent intent = new Intent(this, ActivityShareSetTips.class);
		Bundle bundle = new Bundle();
		// The whole list goes along so the editor can return it with the new text.
		bundle.putSerializable("data", photos);
		bundle.putInt("position", index);
		bundle.putInt("type", 10);
		intent.putExtras(bundle);
		startActivityForResult(intent, 100);
	}

	/**
	 * Deletes the photo wall photo at position on the server; DeletePicCallback then drops it here.
	 */
	private void deletePhoto(int position) {
		// position is the pager's current item, so it indexes photos directly. It is also handed
		// to DeletePicCallback so the same entry is removed.
		Data data = photos.get(position);
		RequestParams params = new RequestParams();
		params.put("authId", CurrentUser.getInstance().getUser().getAuthId());
		params.put("photowallid", data.getPhotowallid());
		params.put("oldphotourl", data.getPhotourl());
		CommonUtils.release(this);
		UserManager.getInstance().delPhotowall(params, new DeletePicCallback(this, position));
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The editor returns the whole list with the new description; it is kept and handed on.
		if (requestCode == 100 && resultCode == 10 && data != null) {
			ArrayList<Data> edited = (ArrayList<Data>) data.getExtras().getSerializable("photo");
			if (edited != null) {
				photos = edited;
				showPageInfo();
				// The editor's intent goes back to the caller with result 10, so its "photo" list
				// reaches the previous screen.
				setResult(10, data);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.rightMenu:
			// Both actions need at least one page; with none, a tap does nothing.
			if (!fragments.isEmpty()) {
				pagerAdapter.removeCurrentPic();
			}
			break;
		case R.id.delete:
			if (!fragments.isEmpty()) {
				deletePhoto(viewPager.getCurrentItem());
			}
			break;
		}
	}

	@Override
	public void onPageSelected(int position) {
		// currentIndex follows the pager here, so the counter and caption track the page being
		// shown.
		currentIndex = position;
		showPageInfo();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
