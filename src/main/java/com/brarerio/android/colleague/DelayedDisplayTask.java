package com.brarerio.android.colleague;

import android.graphics.Bitmap;

import com.d.a.b.a.g;
import com.d.a.b.e.a_2;

class DelayedDisplayTask implements Runnable {
	final ImageDisplayListener owner;

	DelayedDisplayTask(ImageDisplayListener owner, Bitmap bitmap, a_2 imageAware,
	        g loadedFrom) {
	    this.owner = owner;
	    this.bitmap = bitmap;
	    this.imageAware = imageAware;
	    this.loadedFrom = loadedFrom;
	}

	private final Bitmap bitmap;
	private final a_2 imageAware;
	private final g loadedFrom;

	@Override
	public void run() {
	    // Passes itself as the task, so later waits re-post this same object rather than a new
	    // one.
	    owner.displayBitmap(bitmap, imageAware, loadedFrom, this);
	}
}
