/*
 * Builds a teacher's share as text, as a link read from the clipboard, or as up to nine pictures,
 * plus an optional cover picked through imagePicker. The mode field drives the screen: resetState
 * greys both tabs and hides the link area and the picture grid, then shows the area for mode 1 or
 * 2 and posts a runnable to highlight its tab. The grid is backed by imageItems, where selected
 * cells hold urls and an unselected cell is the "+" cell. addImages fills cells, and clearPics
 * goes back to a single "+" cell.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 教师创建分享：文字、链接（第一个标签）或图片（第二个标签），可选封面。
 * mode 0 文字，1 链接，2 图片。
 */
public class ActivityJBCreateShareTeacher extends BaseActivity {

	/** 封面选图 */
	ImagePicker imagePicker;
	/** 网格里的图片选图，可多选 */
	ImagePicker uploader;
	boolean coverLoaded = false;
	/** 已经加了图片 */
	boolean changed = false;
	ImageView coverImage;
	Button firstTabButton;
	Button secondTabButton;
	View firstTabIndicator;
	View secondTabIndicator;
	List<ImageItem> imageItems = new ArrayList<ImageItem>();
	private TeacherImageAdapter imageAdapter;
	private GridView imageGrid;
	private LinearLayout linkLayout;
	private TextView linkText;
	private EditText contentEdit;
	String currentUrl;
	ResultListener sendCodeCallback = new SendCodeCallback(this);

	/** 网格最多的格子数 */
	private static final int MAX_IMAGES = 9;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jb_create_share_teacher);
		// initViews must come first, because clearPics and resetState use the adapter and tab
		// views it sets up.
		initViews();
		// Starts in text mode with one "+" cell waiting for pictures.
		mode = 0;
		clearPics();
		resetState();
	}

	private void initViews() {
		ImageButton backButton = (ImageButton) findViewById(R.id.btn_back);
		backButton.setOnClickListener(new FinishClickListener2(this));
		findViewById(R.id.top_sendpost).setOnClickListener(new EmptyClickListener(this));

		contentEdit = (EditText) findViewById(R.id.edittext_content);
		linkLayout = (LinearLayout) findViewById(R.id.layout_link);
		linkText = (TextView) findViewById(R.id.txt_link);

		firstTabButton = (Button) findViewById(R.id.btn_link);
		firstTabIndicator = findViewById(R.id.link_indicator);
		firstTabButton.setOnClickListener(new TeacherSubmitClickListener(this));
		secondTabButton = (Button) findViewById(R.id.btn_text);
		secondTabIndicator = findViewById(R.id.text_indicator);
		secondTabButton.setOnClickListener(new TeacherToggleClickListener(this));

		coverImage = (ImageView) findViewById(R.id.img_label);
		coverImage.setOnClickListener(new PickImageClickListener(this));
		imagePicker = new ImagePicker(this, true, 200, 200, 1, 1);
		uploader = new ImagePicker(this, false, 200, 200, 1, 1);

		imageGrid = (GridView) findViewById(R.id.pic_grid_view);
		imageAdapter = new TeacherImageAdapter(this);
		imageGrid.setAdapter(imageAdapter);
	}

	/**
	 * Puts the picked urls into the cells from position on and keeps one "+" cell while there is
	 * room.
	 */
	void addImages(int position, Vector<String> urls) {
		// A negative position is ignored, null or empty urls are skipped without using a cell, and
		// writing stops at cell 9. Example: cells [a, +] with position 1 and urls [b, c] turn the
		// "+" into b, append c, then append a new "+", giving four cells. With eight pictures and
		// the "+" at 8, three urls from 8 fill only cell 8 and no "+" is added.
		if (position < 0) return;
		int index = position;
		for (String url : urls) {
			if (url == null || url.isEmpty()) continue;
			if (index >= MAX_IMAGES) break;
			ImageItem item;
			if (index < imageItems.size()) {
				item = imageItems.get(index);
			} else {
				item = new ImageItem(this);
				imageItems.add(item);
			}
			item.url = url;
			item.selected = true;
			index++;
		}
		// The check avoids a second "+" when the urls ended before reaching the existing one, as
		// with one url at 0 over [a, b, +].
		if (imageItems.size() < MAX_IMAGES && !hasEmptyCell()) {
			imageItems.add(new ImageItem(this));
		}
		imageAdapter.notifyDataSetChanged();
	}

	private boolean hasEmptyCell() {
		for (ImageItem item : imageItems) {
			if (!item.selected) return true;
		}
		return false;
	}

	/**
	 * True once any cell holds a picture.
	 */
	boolean isPicReady() {
		for (ImageItem item : imageItems) {
			if (item.selected) return true;
		}
		return false;
	}

	boolean isLinkReady() {
		// The "http" prefix covers both forms loadLinkFromClipboard accepts; the field is null
		// before any link and after a clipboard without one.
		return currentUrl != null && currentUrl.startsWith("http");
	}

	/**
	 * Leaves a single "+" cell.
	 */
	void clearPics() {
		imageItems.clear();
		imageItems.add(new ImageItem(this));
		changed = false;
		// The null check lets this run before initViews has created the adapter.
		if (imageAdapter != null) {
			imageAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Both tabs go back to unselected, then the tab and the area of the current mode show.
	 */
	void resetState() {
		firstTabButton.setBackgroundResource(R.drawable.roundedgraybtn);
		firstTabButton.setTextColor(getResources().getColor(R.color.light_black));
		firstTabIndicator.setVisibility(View.INVISIBLE);
		secondTabButton.setBackgroundResource(R.drawable.roundedgraybtn);
		secondTabButton.setTextColor(getResources().getColor(R.color.light_black));
		secondTabIndicator.setVisibility(View.INVISIBLE);
		linkLayout.setVisibility(View.GONE);
		imageGrid.setVisibility(View.GONE);
		if (mode == 1) {
			linkLayout.setVisibility(View.VISIBLE);
			// Posted to the handler, so the highlight runs after this call returns rather than
			// inside it.
			handler.post(new ShowFirstTabRunnable(this));
		} else if (mode == 2) {
			imageGrid.setVisibility(View.VISIBLE);
			handler.post(new ShowSecondTabRunnable(this));
		}
	}

	/**
	 * In link mode, takes the first http:// or https:// link from the clipboard.
	 */
	void loadLinkFromClipboard() {
		if (mode != 1) return;
		String clip = ActivityJBCreateShare.getClipboardText(this);
		int start = clip == null ? -1 : clip.indexOf("http://");
		if (start == -1 && clip != null) {
			start = clip.indexOf("https://");
		}
		if (start != -1) {
			currentUrl = clip.substring(start);
			linkText.setText(currentUrl);
		} else {
			currentUrl = null;
			linkText.setText("剪贴板中未检测到有效链接");
		}
	}

	/**
	 * Any other mode gives an empty string.
	 */
	String getDiscardMessage() {
		String msg = "";
		if (mode == 0) {
			msg = "是否放弃插入文字？";
		} else if (mode == 1) {
			msg = "是否放弃插入链接？";
		} else if (mode == 2) {
			msg = "是否放弃插入图片？";
		}
		return msg;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back asks before dropping typed text or added pictures.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Either added pictures or any typed text triggers the question first; the key is
			// consumed in both branches.
			if (changed || contentEdit.getText().toString().length() > 0) {
				CommonUtils.showActionDialog(this, "", "是否放弃创建分享？", true, true, null, null,
						new FinishCallback(this), new NoopCallback(this));
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result goes to both pickers; each is left to pick out its own requests.
		imagePicker.onActivityResult(requestCode, resultCode, data);
		uploader.onActivityResult(requestCode, resultCode, data);
	}
}
