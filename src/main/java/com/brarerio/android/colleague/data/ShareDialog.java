/*
 * A popup offering three share actions, each row wired in onCreate to a small listener class that
 * calls back into this dialog. Each action starts an activity for result from the host Activity
 * and then dismisses the dialog, so the context passed in must be an Activity. With a null context
 * the rows do nothing and the dialog stays open.
 */
package com.brarerio.android.colleague.data;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityJBCreateShare;
import com.brarerio.android.colleague.activity.ActivityPhotoWall;
import com.brarerio.android.colleague.activity.ActivityTeacherShareMain;
import com.brarerio.android.colleague.activity.PhotoWallFragment;

import java.io.Serializable;

public class ShareDialog extends Dialog {

	Context context;
	PhotoWallFragment shareInfo;
	public ShareDialog(Context context, int theme,PhotoWallFragment shareInfo) {
		super(context, theme);
		this.context = context;
		this.shareInfo = shareInfo;
	}
	
	
	/**
	 * Request code 1 lets the host tell the create-share result apart from the other two actions,
	 * which both use 250.
	 */
	void onCreateShareClick(View v) {
		Activity a;
		Intent intent;
		if(context != null) {
			a = (Activity)context;
			intent = new Intent(a,ActivityJBCreateShare.class);
			a.startActivityForResult(intent, 1);
			this.dismiss();
		}
	}
	void onPhotoWallClick(View v) {
		Activity a;
		Intent intent;
		if(context!=null) {
			a = (Activity)context;
			intent = new Intent(a,ActivityPhotoWall.class);
			Bundle b = new Bundle();
			// shareInfo must be non-null and its photos Serializable, or this line throws before
			// the activity starts.
			b.putSerializable("photo", (Serializable) shareInfo.photos);
			intent.putExtras(b);
			a.startActivityForResult(intent, 250);
			this.dismiss();
		}
	}
	
	void onMainClick(View v) {
		Activity a;
		Intent intent;
		if(context!=null) {
			a = (Activity)context;
			intent = new Intent(a, ActivityTeacherShareMain.class);
			a.startActivityForResult(intent, 250);
			this.dismiss();
		}
	}
	/**
	 * Views are looked up after setContentView, so the layout must contain all three row ids.
	 */
	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		this.setContentView(R.layout.layout_popup_share);
		RelativeLayout rl1 = (RelativeLayout)this.findViewById(R.id.rl_share_create);
		RelativeLayout rl2 = (RelativeLayout)this.findViewById(R.id.rl_share_photo);
		RelativeLayout rl3 = (RelativeLayout)this.findViewById(R.id.rl_share_main);
		rl1.setOnClickListener(new ShareCreateListener(this));
		rl2.setOnClickListener(new PhotoWallListener(this));
		rl3.setOnClickListener(new ShareMainListener(this));
	}
}
