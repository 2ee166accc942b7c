/*
 * Carries a bitmap and its target back into ImageDisplayListener.displayBitmap after a delay. It
 * passes itself along, so a further retry reposts this same runnable instead of building a new
 * one.
 */
package com.brarerio.android.colleague;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

class DelayedDisplayRunnable implements Runnable {
	final ImageDisplayListener owner;

	DelayedDisplayRunnable(ImageDisplayListener owner, Bitmap bitmap, ImageAware imageAware,
	        LoadedFrom loadedFrom) {
	    this.owner = owner;
	    this.bitmap = bitmap;
	    this.imageAware = imageAware;
	    this.loadedFrom = loadedFrom;
	}

	private final Bitmap bitmap;
	private final ImageAware imageAware;
	private final LoadedFrom loadedFrom;

	@Override
	public void run() {
	    owner.displayBitmap(bitmap, imageAware, loadedFrom, this);
	}
}
