package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

/**
 * 选图：单选时从相册选一张，再按宽高比例aspectX:aspectY裁剪成outputX×outputY；
 * 多选时打开ActivitySelectImageTotal。结果交给pickImage传入的监听器。
 * 宿主Activity要把onActivityResult转给它。
 */
public class ImagePicker {

	/** Request codes kept clear of the ones the host screens use themselves (1, 2, 3, 100...). */
	static final int REQUEST_PICK = 7101;
	static final int REQUEST_CROP = 7102;
	static final int REQUEST_MULTI = 7103;

	private final Activity activity;
	/**
	 * Fixed for the picker's life and chooses which flow pickImage starts.
	 */
	private final boolean single;
	/**
	 * outputX through aspectY are read only by the crop intent. For example, aspect 1:1 with
	 * output 200×200 asks the cropper for a square 200-pixel image.
	 */
	private final int outputX;
	private final int outputY;
	private final int aspectX;
	private final int aspectY;
	/**
	 * Set by pickImage and read only by deliver; while it is null, results are dropped.
	 */
	private UploadResultListener listener;
	/**
	 * Target of the current crop. crop() sets it, and the REQUEST_CROP branch checks it, so a
	 * missing or unwritten file delivers nothing.
	 */
	private File cropFile;

	public ImagePicker(Activity activity, boolean single, int outputX, int outputY,
			int aspectX, int aspectY) {
		this.activity = activity;
		this.single = single;
		this.outputX = outputX;
		this.outputY = outputY;
		this.aspectX = aspectX;
		this.aspectY = aspectY;
	}

	/**
	 * Opens the gallery (single) or the multi-picture screen; the listener replaces any earlier
	 * one.
	 */
	public void pickImage(UploadResultListener l) {
		this.listener = l;
		if (single) {
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			activity.startActivityForResult(intent, REQUEST_PICK);
		} else {
			Intent intent = new Intent(activity, ActivitySelectImageTotal.class);
			// An empty list marks no picture as already selected.
			intent.putExtra("selected", new ArrayList<String>());
			activity.startActivityForResult(intent, REQUEST_MULTI);
		}
	}

	/**
	 * Results for other request codes are ignored, so hosts can pass every result on.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_PICK) {
			// A cancelled pick, or one without a Uri, ends silently and the listener is not
			// called.
			if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
				crop(data.getData());
			}
		} else if (requestCode == REQUEST_CROP) {
			// The cropper writes to cropFile through EXTRA_OUTPUT rather than returning data, so
			// success is judged by the file existing.
			if (resultCode == Activity.RESULT_OK && cropFile != null && cropFile.exists()) {
				Vector<String> paths = new Vector<String>();
				paths.add("file://" + cropFile.getAbsolutePath());
				deliver(paths);
			}
		} else if (requestCode == REQUEST_MULTI) {
			// ActivitySelectImageTotal returns 100 with the picked paths under "data".
			if (resultCode == 100 && data != null) {
				ArrayList<String> picked = data.getStringArrayListExtra("data");
				// A null or empty list delivers nothing, so this flow never hands the listener an
				// empty Vector.
				if (picked != null && !picked.isEmpty()) {
					Vector<String> paths = new Vector<String>();
					for (String p : picked) {
						paths.add("file://" + p);
					}
					deliver(paths);
				}
			}
		}
	}

	private void crop(Uri uri) {
		// The external cache is preferred; when getExternalCacheDir returns null the internal
		// cache is used.
		File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir()
				: activity.getCacheDir();
		// The millisecond stamp gives each crop a distinct file name; earlier crop files are not
		// removed here.
		cropFile = new File(dir, "pick_" + System.currentTimeMillis() + ".jpg");
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", aspectX);
		intent.putExtra("aspectY", aspectY);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("scale", true);
		// With return-data false and EXTRA_OUTPUT set, the cropper is asked to save to the file
		// instead of putting a bitmap in the result intent.
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
		intent.putExtra("outputFormat", "JPEG");
		activity.startActivityForResult(intent, REQUEST_CROP);
	}

	private void deliver(Vector<String> paths) {
		// Without a listener the paths are silently dropped.
		if (listener != null) {
			listener.onImagesSelected(paths);
		}
	}
}
