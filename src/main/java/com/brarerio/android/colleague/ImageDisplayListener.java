/*
 * Shows a loaded bitmap scaled to the height of its ImageView and centred across, by setting an
 * image matrix. When the view has no size yet, it reposts the work on the main handler every 100
 * ms until layout gives the view a width and height.
 */
package com.brarerio.android.colleague;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public final class ImageDisplayListener implements BitmapDisplayer {
	final MyApplication application;

	public ImageDisplayListener(MyApplication application) {
		this.application = application;
	}
	@Override
	public void display(Bitmap bitmap, ImageAware imageAware,
			LoadedFrom loadedFrom) {
		if (imageAware.getWrappedView() == null ||!(imageAware.getWrappedView() instanceof ImageView))
			return;
		ImageView imgView=(ImageView)imageAware.getWrappedView();
		// A zero width or height means the view is not laid out yet, so the default avatar fills
		// it in the meantime.
		if (imgView.getWidth() == 0 || imgView.getHeight() == 0) {
			imgView.setImageResource(R.drawable.default_user_avatar);
			application.mainHandler.postDelayed(new DelayedDisplayTask(this, bitmap, imageAware, loadedFrom), 100);
		} else {
			displayBitmap(bitmap, imageAware, loadedFrom, null);
		}
	}

	void displayBitmap(Bitmap bitmap, ImageAware imageAware,
			LoadedFrom loadedFrom, Runnable task ) {
		if (imageAware.getWrappedView() == null ||!(imageAware.getWrappedView() instanceof ImageView))
			return;
		ImageView imgView=(ImageView)imageAware.getWrappedView();
		if (imgView.getWidth() != 0 && imgView.getHeight() != 0) {
			imgView.setScaleType(ImageView.ScaleType.MATRIX);

			Matrix m = imgView.getImageMatrix();
			RectF rectDim = new RectF();
			RectF rectIV = new RectF();

			rectDim.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
			// The width keeps the aspect ratio at the view's height and is worked out in int
			// arithmetic: a 100x200 bitmap in a 300x150 view gives 100*150/200 = 75.
			rectIV.set(0, 0, bitmap.getWidth() * imgView.getHeight() / bitmap.getHeight(), imgView.getHeight());
			// For that example dx = (300 - 75) / 2 = 112.5, so the image spans 112.5 to 187.5
			// across and sits at the top.
			float dx = (imgView.getWidth() - rectIV.width()) / 2;
			float dy = 0;
			rectIV.set(dx, dy, rectIV.width() + dx, rectIV.height() + dy);
			m.setRectToRect(rectDim, rectIV, Matrix.ScaleToFit.CENTER);
			imgView.setImageMatrix(m);
			imgView.setImageBitmap(bitmap);
		} else if (task != null) {
			application.mainHandler.postDelayed(task, 100);
		} else {
			application.mainHandler.postDelayed(new DelayedDisplayRunnable(this, bitmap, imageAware, loadedFrom), 100);
		}
	}
}
