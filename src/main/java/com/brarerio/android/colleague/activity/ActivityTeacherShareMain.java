/*
 * Builds and sends a share post whose fields live in the ShareNavigator draft. onCreate sets up
 * the rows and asks UserManager for the school info; until navigator is set after that reply,
 * onResume skips refreshList and publish does nothing. Each row opens a step screen through
 * ShareMainClickListener, the step screens write into the draft, and onResume shows the result
 * through refreshList. publish copies every draft key, plus the auth id, into RequestParams and
 * sends them with imageFile; the reply goes to publishCallback.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.data.ShareNavigator;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.CommonUtils;

import java.io.File;

/**
 * @Description 发一发：标题、发布到哪里、图片，发布草稿（ShareNavigator.shareValues）
 */
public class ActivityTeacherShareMain extends BaseActivity {

	/** Null until the school info (its sectors) has loaded. */
	ShareNavigator navigator;
	View communicateView, noticeView, showlevView, pickImageView, backView;
	private TextView communicateText, titleText;
	ImageView previewView;
	/**
	 * Checked for null in onActivityResult, so picker results are only passed on once a picker
	 * exists.
	 */
	ImagePicker imagePicker;
	/** 选中的图片，未选为null */
	File imageFile;
	ResultListener schoolInfoCallback = new ShareMainResultCallback(this);
	ResultListener publishCallback = new ShareMainPublishCallback(this);

	private void initViews() {
		((TextView) findViewById(R.id.top_title)).setText("发一发");
		communicateView = findViewById(R.id.share_main_communicate);
		communicateText = (TextView) findViewById(R.id.share_main_communicate_text);
		noticeView = findViewById(R.id.share_main_title);
		titleText = (TextView) findViewById(R.id.share_main_title_text);
		showlevView = findViewById(R.id.share_main_showlev);
		pickImageView = findViewById(R.id.share_main_pick_image);
		previewView = (ImageView) findViewById(R.id.share_main_preview);
		backView = findViewById(R.id.backButton);

		ShareMainClickListener listener = new ShareMainClickListener(this);
		communicateView.setOnClickListener(listener);
		noticeView.setOnClickListener(listener);
		showlevView.setOnClickListener(listener);
		pickImageView.setOnClickListener(listener);
		backView.setOnClickListener(listener);
		// The publish button is matched by its number in ShareMainClickListener.
		findViewById(2131165463).setOnClickListener(listener);
		// Tapping the preview picks another picture.
		previewView.setOnClickListener(new ShareMainPickImageListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_techer_share_main);
		initViews();
		// The draft needs the school's sectors; ShareMainResultCallback starts it once they load.
		UserManager.getInstance().findBySchid(UserManager.getInstance().getSchid(),
				schoolInfoCallback);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Values chosen on the step screens show when they close.
		if (navigator != null) {
			refreshList();
		}
	}

	/**
	 * Starts a fresh draft and drops the picked picture.
	 */
	void clearForm() {
		// navigator is read again after reset, so it refers to whatever getInstance returns once
		// the draft has been reset.
		ShareNavigator.getInstance().reset();
		navigator = ShareNavigator.getInstance();
		imageFile = null;
		// Clears the preview to match imageFile being null.
		previewView.setImageBitmap(null);
	}

	/**
	 * Shows the draft's title and where it goes: 校园新闻, 校园公众号 or the chosen sector.
	 */
	void refreshList() {
		titleText.setText(navigator.shareValues.get("_title"));
		String sid = navigator.shareValues.get("_sid");
		String sfrm = navigator.shareValues.get("_sfrm");
		// For "23" the text is left empty here; the loop below fills in the sector name.
		communicateText.setText("21".equals(sfrm) ? "校园新闻" : "22".equals(sfrm) ? "校园公众号" : "");
		for (User.SchInfo.Sector sector : UserManager.getInstance().getUser().mSchoolInfo.jiaoliuList) {
			// sid is compared only when sfrm is "23". The loop visits every sector, so if several
			// ids match, the last match wins.
			if ("23".equals(sfrm) && sid.equals(sector.sectorid)) {
				communicateText.setText(sector.sectorname);
			}
		}
	}

	void pickImage() {
		// Reuses the pick listener as if the pick row itself had been tapped.
		new ShareMainPickImageListener(this).onClick(pickImageView);
	}

	/**
	 * Decodes the picture no wider than the 184 px preview.
	 */
	Bitmap loadBitmap(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first decode only fills in the picture's size; computeSampleSize turns that into a
		// sample size for a 184 px width, and the second decode reads the pixels at that size.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = ActivityJBCreateShare.computeSampleSize(options, 184, 0);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * Sends the draft, each key without its leading "_", with the picture as "image".
	 */
	void publish() {
		// Before the school info loads there is no draft, so a publish tap is ignored.
		if (navigator == null) {
			return;
		}
		// A title made only of spaces counts as empty and stops the send.
		if (navigator.shareValues.get("_title").trim().length() == 0) {
			Toast.makeText(this, "请填写标题", Toast.LENGTH_SHORT).show();
			return;
		}
		RequestParams params = new RequestParams();
		params.put("authId", CurrentUser.getInstance().getUser().getAuthId());
		for (String key : navigator.shareKeys) {
			// For example, "_title" is sent as "title" and "_sfrm" as "sfrm".
			params.put(key.substring(1), navigator.shareValues.get(key));
		}
		CommonUtils.showLoading(this, "正在发布");
		// The first commit's one call that sends a form with its picture (AppConfig.URL_SUBMIT_IMAGE).
		UserManager.getInstance().submitWithImage(params, imageFile, publishCallback);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (imagePicker != null) {
			imagePicker.onActivityResult(requestCode, resultCode, data);
		}
	}
}
