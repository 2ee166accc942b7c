/*
 * Handles the avatar source dialog on ActivityColleagueSpace: button 0 starts the camera writing
 * into a new file, button 1 opens the image picker, and any other index does nothing.
 */
package com.brarerio.android.colleague.activity;

import android.content.DialogInterface;
import android.os.Environment;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.util.CommonUtils;

import java.io.File;

class AvatarPickDialogListener implements DialogInterface.OnClickListener {

	final ActivityColleagueSpace spaceActivity;

	AvatarPickDialogListener(ActivityColleagueSpace activity) {
		spaceActivity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		// Stored on the activity so SpaceAvatarUploadCallback can dismiss it once the upload
		// succeeds.
		spaceActivity.dialog = dialog;
		if (whichButton == 0) {
			AppConfig.setLockEnabled(spaceActivity, false);
			// The name is the current time in milliseconds plus ".jpg", e.g. 1700000000000.jpg, in
			// the external storage root; the file is kept on the activity for later use.
			spaceActivity.cameraFile = new File(Environment
					.getExternalStorageDirectory(), String
					.valueOf(System.currentTimeMillis())
					+ ".jpg");
			CommonUtils.capturePhoto(spaceActivity, spaceActivity.cameraFile);

		} else if (whichButton == 1) {
			AppConfig.setLockEnabled(spaceActivity, false);
			CommonUtils.pickImage(spaceActivity);

		}

	}

}
