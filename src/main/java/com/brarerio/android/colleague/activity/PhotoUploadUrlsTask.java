/*
 * Reads the "urls" string from the upload reply and passes it to the activity's uploadPhotos.
 */
package com.brarerio.android.colleague.activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 上传图片成功之后  并且读取 url
 *
 */
class PhotoUploadUrlsTask implements Runnable {
	private final Object obj;
	final PhotoWallUploadCallback callback;

	PhotoUploadUrlsTask(PhotoWallUploadCallback callback, Object obj) {
		super();
		this.callback = callback;
		this.obj = obj;
	}

	@Override
	public void run() {
		// obj must be a JSONObject. A reply without "urls" only prints the exception, and
		// uploadPhotos is not called.
		JSONObject jObj = (JSONObject) obj;
		try {
			String urls = jObj.getString("urls");
			callback.activity.uploadPhotos(urls);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
