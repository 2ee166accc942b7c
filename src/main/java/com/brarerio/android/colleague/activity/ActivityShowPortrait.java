/*
 * Shows a portrait full-screen and closes on any tap. onCreate reads the url and type, binds the
 * close listener to both the image and its layout, then showPortrait chooses between the network
 * image and the bundled default.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;

/**
 * 查看头像大图。extra "type" 为 "head" 时显示 "nipicsurl" 的头像，为 "defualt" 时显示默认图。
 * 点击任意处关闭。
 */
public class ActivityShowPortrait extends BaseActivity {

	private ImageView portraitImage;
	private String portraitUrl;
	private String type;

	private void readIntentExtras() {
		Intent intent = getIntent();
		portraitUrl = intent.getStringExtra("nipicsurl");
		type = intent.getStringExtra("type");
	}

	private void initViews() {
		portraitImage = (ImageView) findViewById(R.id.portrait_image);
		portraitImage.setOnClickListener(new PortraitCloseListener(this));
		// Both views close the screen, so a tap outside the image works too.
		findViewById(R.id.portrait_layout).setOnClickListener(new PortraitCloseListener(this));
	}

	private void showPortrait() {
		// 没有头像地址时（"defualt" 或地址为空）显示默认头像
		if ("head".equals(type) && portraitUrl != null && !portraitUrl.isEmpty()) {
			// Only type "head" with a non-empty url loads from the network. Any other type,
			// including a missing one, falls to the default below.
			ImageLoader.getInstance().displayImage(portraitUrl, portraitImage, MyApplication.getInstance().avatarOptions);
		} else {
			portraitImage.setImageResource(R.drawable.default_header);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_portrait);
		readIntentExtras();
		initViews();
		showPortrait();
	}
}
