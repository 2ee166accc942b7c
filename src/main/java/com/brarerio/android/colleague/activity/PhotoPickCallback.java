/*
 * Receives images picked through the AvatarPicker's photoPicker and shows the first one in the
 * host's avatarView. It then resolves that image to a File and uploads it with updateUserPic,
 * passing the host's teacher flag and uploadCallback. A loading indicator and a long toast are
 * shown while the upload runs.
 */
package com.brarerio.android.colleague.activity;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

class PhotoPickCallback implements UploadResultListener{
	private final BaseActivity activity;
		final PhotoPickClickListener2 clickListener;

		PhotoPickCallback(PhotoPickClickListener2 clickListener, BaseActivity activity){
			this.clickListener = clickListener;
			this.activity = activity;
		}

		@Override
		public void onImagesSelected(Vector<String> imagePathList) {

			// Only the first path is used; any others are ignored.
			String imagePath = imagePathList.get(0);
			Uri imageUri = Uri.parse(imagePath);
			Bitmap bitmap;
			// If the bitmap cannot be read, the error is only logged, the avatar view is left as
			// it was, and the upload below still runs.
			try {
				bitmap = MediaStore.Images.Media.getBitmap(MyApplication.getInstance().getContentResolver(), imageUri);
				 clickListener.host.avatarView.setImageBitmap(bitmap);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			File file;
			if(imagePath.startsWith("content://")){
				Uri selectedImage = Uri.parse(imagePath);


				String[] filePathColumn = { MediaStore.Images.Media.DATA };

				Cursor cursor = activity.managedQuery(selectedImage,filePathColumn, null, null, null);
				int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();

				String filePath = cursor.getString(column_index);
				file = new File(filePath);
			}else if(imagePath.startsWith("file://")){
				file = new File(imagePath.replaceFirst("file://",""));
			}else{
				file = new File(imagePath);
			}

			CommonUtils.showLoading(activity,"请稍等");
			UserManager.getInstance().updateUserPic(clickListener.host.isTeacherAvatar,file,clickListener.host.uploadCallback);
			Toast.makeText(activity, "头像后台上传中，请稍候！", Toast.LENGTH_LONG).show();
		}

	}
