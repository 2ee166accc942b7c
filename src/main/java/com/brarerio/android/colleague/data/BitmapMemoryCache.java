/*
 * An LRU bitmap cache that counts size in bytes, each entry costing rowBytes times height; for
 * example, 100 rows of 400 bytes count as 40000 against maxSize.
 */
package com.brarerio.android.colleague.data;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapMemoryCache extends LruCache<String,Bitmap> {
	final BitmapLoader owner;
	BitmapMemoryCache(BitmapLoader owner,int maxSize) {
		super(maxSize);
		this.owner = owner;
	}
	
	protected int bitmapSize(String url,Bitmap bitmap) {
		return bitmap.getRowBytes() * bitmap.getHeight();
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return bitmapSize(key,value);
	}
}
