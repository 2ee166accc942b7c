package com.brarerio.android.colleague.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.Data;
import com.brarerio.android.colleague.model.PhotoWall;
import com.brarerio.android.colleague.util.CommonUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

//上传照片墙
public class ActivityPhotoWall extends BaseActivity {
	GridView photoGrid;

	PhotoWallAdapter photoAdapter;

	ColleagueUser currentUser;

	boolean uploading = false;

	/**
	 * Holds the paths from the last picker result.
	 */
	ArrayList<String> selectedPaths = new ArrayList<String>();

	String descriptions = "";

	ArrayList<String> photoPaths = new ArrayList<String>();

	ArrayList<Data> photoItems = new ArrayList<Data>();

	int insertPos = -1;
	long lastClickTime = 0L;
	// 上传相关的两个回调
	ResultListener uploadCallback = new PhotoWallUploadCallback(this);

	ResultListener saveCallback = new PhotoWallResultCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_wall);

		loadData();
		initViews();

	}

	private void loadData() {
		currentUser = CurrentUser.getInstance().getUser();
		Intent intent = this.getIntent();
		// Expects the intent to carry extras. "data" is a list of Data, and when it is absent the
		// "photo" list is converted below.
		ArrayList<Data> photos = (ArrayList<Data>) intent.getExtras()
				.getSerializable("data");
		// The photo wall and its share menu send the wall's photos as PhotoWall under "photo".
		List<PhotoWall> wall = (List<PhotoWall>) intent.getExtras().getSerializable("photo");
		// Runs only when "data" is absent, copying each wall entry's id, URL and description into
		// a Data marked as selected.
		for (int i = 0; photos == null && wall != null && i < wall.size(); i++) {
			Data data = new Data();
			data.photowallid = wall.get(i).lid;
			data.setPhotourl(wall.get(i).photourl);
			data.setPhotodescription(wall.get(i).photodescription);
			data.isUserSelectedPic = true;
			photoItems.add(data);
		}
		// A "data" list becomes photoItems itself, and every entry is marked selected.
		if (photos != null) {
			photoItems = photos;
			for (Data data : photoItems) {
				data.isUserSelectedPic = true;
			}
		}
		// 向集合中添加一个空的选项
		setPhotos(null);
		// Counted after the placeholder is added, so three wall photos give a size and an
		// insertPos of 4.
		insertPos = photoItems.size();
	}

	@SuppressLint("ResourceAsColor")
	private void initViews() {
		TextView mTextView = (TextView) findViewById(R.id.tv_title);
		mTextView.setText("照片墙设置");
		TextView mButtonUp = (TextView) findViewById(R.id.mButtonUp);

		mButtonUp.setOnClickListener(new PhotoWallUploadClickListener(this));
		((ImageButton) findViewById(R.id.btn_up)).setOnClickListener(new PhotoWallCloseListener(this));
		photoGrid = (GridView) findViewById(R.id.mGridViewPhotoWall);
		photoAdapter = new PhotoWallAdapter(this);
		photoGrid.setAdapter(photoAdapter);

	}

	// 完成照片的上传
	void showPhotoFiles(File[] photoFiles) {
		// runOnUiThread lets this be called from a worker thread, while the task itself runs on
		// the UI thread.
		runOnUiThread(new PhotoWallSubmitTask(this, photoFiles));
	}

	// 将照片上传
	final void uploadPhotos(String photoUrls) {
		runOnUiThread(new PhotoWallUploadSuccessToast(this));

		RequestParams params = new RequestParams();
		params.put("authId", currentUser.getAuthId());
		params.put("photourls", photoUrls);
		params.put("photodescriptions", descriptions);
		// descriptions is "" unless something sets it before this call.
		UserManager.getInstance().addPhotowall(params, saveCallback);

	}

	final void hideProgress() {
		hideLoading(false);
	}

	// 关闭加载提示，需要时延时执行后续任务
	void hideLoading(boolean refresh) {
		CommonUtils.dismissLoading();
		if (refresh) {
			// Waits 300 ms after the dialog is dismissed before running PhotoWallResultTask.
			new Handler().postDelayed(new PhotoWallResultTask(this), 300L);
		}
	}

	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
			int reqHeight) {
		// 图片原始大小
		final int height = options.outHeight;
		final int width = options.outWidth;
		// Only width decides. A 2000 px wide image with reqWidth 640 gives round(3.125) = 3, an
		// 800 px one gives round(1.25) = 1, and widths up to 640 keep 1.
		int inSampleSize = 1;

		if (width > reqWidth) {

			// 只按宽度计算缩放比例
			final int widthRatio = Math.round((float) width / reqWidth);

			inSampleSize = widthRatio;
		}

		return inSampleSize;
	}

	// 缩放照片到指定大小
	public static Bitmap decodeSampledBitmap(String path) {
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, this decode returns no bitmap and only fills outWidth and
		// outHeight.
		BitmapFactory.decodeFile(path, options);

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, 640, 0);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 100 carries picked file paths: the previous pick is removed from insertPos on, and
		// the new paths are appended. Every branch here expects data to be non-null.
		if (resultCode == 100) {
			Bundle bundle = data.getExtras();
			ArrayList<String> pendingPhotos = bundle
					.getStringArrayList("data");

			if (pendingPhotos != null) {
				removePicked();
				selectedPaths = pendingPhotos;
				if (selectedPaths.size() > 0) {
					addPhotos(insertPos, new Vector<String>(pendingPhotos));
				}
			}
		} else if (resultCode == 1) {
			// Code 1 replaces the list with the returned one, then a placeholder goes in at index
			// 0 even when no list came back.
			Bundle bundle = data.getExtras();
			ArrayList<Data> pendingPhotos = (ArrayList<Data>) bundle
					.getSerializable("data");

			if (pendingPhotos != null) {
				setPhotos(pendingPhotos);

			}

			setPhotos(null);
		} else if (resultCode == 150) {
			Bundle bundle = data.getExtras();
			ArrayList<Data> pendingPhotos = (ArrayList<Data>) bundle
					.getSerializable("picdata");
			// Code 150 works like code 1 with the "picdata" key, and also keeps the "isSelected"
			// paths as the new selectedPaths.
			selectedPaths = data.getStringArrayListExtra("isSelected");

			if (pendingPhotos != null)
				setPhotos(pendingPhotos);

			setPhotos(null);
		} else if (resultCode == 10) {
			// Code 10 replaces the list without adding a placeholder.
			Bundle bundle = data.getExtras();
			ArrayList<Data> pendingPhotos = (ArrayList<Data>) bundle
					.getSerializable("photo");

			if (pendingPhotos != null)
				setPhotos(pendingPhotos);
		}

	}

	void addPhotos(int position, Vector<String> paths) {
		// A negative position adds nothing and skips the grid refresh.
		if (position >= 0) {

			for (int i = 0; i < paths.size(); i++) {

				if (paths.get(i) != null) {
					// Null and empty paths are skipped, but their index still counts toward the
					// limit below.
					if (paths.get(i).isEmpty()) {
						continue;
					}

					if (!paths.get(i).startsWith("file://")) {
						// The prefix is written back into the caller's vector.
						paths.set(i, "file://" + paths.get(i));
					}
					// Stops once position + i reaches 100. For example, at position 98 with five
					// paths only the first two are added.
					if ((position + i) >= 100) {
						break;
					}

					Data mData = new Data();
					mData.mUrl = paths.get(i);
					mData.isUserSelectedPic = true;
					photoItems.add(mData);

				}

			}

			if (photoItems.size() < 100) {
				// A placeholder is added again only when the list holds fewer than 100 items and
				// none of them has isUserSelectedPic false.
				if (!hasUnselectedPhoto()) {

					setPhotos(null);
				}
			}
			photoAdapter.notifyDataSetChanged();
		}
	}

	void setPhotos(ArrayList<Data> photos) {

		// A non-null list becomes photoItems itself and the grid refreshes. Null inserts an
		// unselected placeholder at index 0 without a refresh, with its photourl set to the text
		// "null".
		if (photos != null) {
			this.photoItems = photos;
			photoAdapter.notifyDataSetChanged();
		} else {
			Data mData = new Data();
			mData.mUrl = null;
			mData.mDescription = null;
			mData.isUserSelectedPic = false;
			mData.setPhotourl("null");
			this.photoItems.add(0, mData);
		}
	}

	// 判断是否有未选中的照片
	boolean hasUnselectedPhoto() {
		boolean hasUnselected = false;
		for (Data data : photoItems) {
			if (!data.isUserSelectedPic) {
				hasUnselected = true;
				break;
			}
		}
		return hasUnselected;
	}

	// 移除之前添加到集合中的已选照片
	void removePicked() {
		// Picks are appended after insertPos (PhotoWallAdapter shows i >= insertPos as picks), so
		// every entry from insertPos on belongs to the last pick, however many of its paths were added.
		while (insertPos >= 0 && photoItems.size() > insertPos) {
			// Removes one item from the end on each pass, so insertPos 4 with seven items removes
			// three.
			this.photoItems.remove(photoItems.size() - 1);
		}
	}

	/**
	 * 将图片压缩后保存到sd卡
	 */
	public File saveBitmapToFile(Bitmap source, int number) {
		// Named by number at the root of external storage, so calls with the same number write to
		// the same file.
		File file = new File(Environment.getExternalStorageDirectory()
				.toString() + File.separator + number + ".jpg");
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			source.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			// Quality starts at 100 and drops by 10 on each pass while the size in whole
			// kilobytes, found by integer division, exceeds 100. A 103000-byte result gives 100,
			// so the loop stops.
			int options = 100;
			while ((baos.toByteArray().length / 1024) > 100) { // 循环判断所压缩的图片是否小于100kb,不大于100kb时停止压缩
				baos.reset();// 重置baos即清空baos
				options -= 10;// 每次都减少10
				source.compress(Bitmap.CompressFormat.JPEG, options, baos);
			}

			BufferedOutputStream bos = new BufferedOutputStream(
					new FileOutputStream(file));
			bos.write(baos.toByteArray());
			bos.flush();
			bos.close();

		} catch (IOException e) {
			// On an IOException the trace is printed and the file is still returned, possibly
			// empty.
			e.printStackTrace();
		}

		return file;

	}

}
