package com.brarerio.android.colleague.activity;

import java.util.Vector;

/**
 * ImagePicker选图完成后回调，传入选中图片的地址（file://或content://开头，或本地路径）
 */
interface UploadResultListener {
	void onImagesSelected(Vector<String> paths);
}
