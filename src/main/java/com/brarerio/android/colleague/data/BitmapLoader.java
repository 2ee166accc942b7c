/*
 * Loads bitmaps by URL through a process-wide singleton that first checks an LRU memory cache
 * sized at a quarter of the maximum heap. On a miss it queues a BitmapLoadThread on a two-thread
 * pool, and a BitmapLoadHandler carries the result back to the caller's callback.
 * decodeSampledFile and putInMemory are package-visible helpers, and putInMemory ignores null
 * bitmaps.
 */
package com.brarerio.android.colleague.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapLoader {

	private static BitmapLoader instance;
	private LruCache<String,Bitmap> memoryCache;
	private ExecutorService executor;
	private BitmapLoader() {
		// The budget is in bytes because BitmapMemoryCache measures entries in bytes; for example,
		// a 64 MB heap limit gives a 16 MB cache.
		int mem = (int)Runtime.getRuntime().maxMemory()/4;
		memoryCache = new BitmapMemoryCache(this,mem);
		initThreadPool();
	}
	/**
	 * Takes the smaller of the rounded width and height ratios, so the decoded image stays near or
	 * above the target in both dimensions. For example, 1000x800 into 200x200 gives ratios 5 and
	 * 4, so the result is 4. It returns 1 when either target is 0 or the image already fits, and a
	 * ratio below 0.5 rounds to 0, which the decoder treats like 1.
	 */
	private int computeSampleSize(BitmapFactory.Options options,
			int targetWidth,int targetHeight) {
		int inSampleSize = 1;
		if(targetWidth==0||targetHeight==0) {
			return inSampleSize;
		}
		int width = options.outWidth;
		int height = options.outHeight;
		if(width>targetWidth||height>targetHeight) {
			float x = width/(float)targetWidth;
			float y = height/(float)targetHeight;
			inSampleSize = Math.round(x);
			int tmp = Math.round(y);
			inSampleSize = (inSampleSize<tmp?inSampleSize:tmp);
		}
		return inSampleSize;
	}
	private Bitmap getFromMemory(String url) {
		return memoryCache.get(url);
	}
	Bitmap decodeSampledFile(String path,
			int reqWidth,int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions into options and allocates no pixels, so the
		// sample size can be chosen before the real decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path,options);
		options.inSampleSize = computeSampleSize(options,reqWidth,reqHeight);
		options.inJustDecodeBounds = false;
		// Returns null if the file can't be decoded.
		return BitmapFactory.decodeFile(path,options);
	}
	public static BitmapLoader getInstance() {
		// Locking on the class means concurrent first calls build only one instance.
		synchronized (BitmapLoader.class) {
			if(instance==null) {
				instance = new BitmapLoader();
			}
			return instance;
		}
	}
	final void putInMemory(String url,Bitmap bitmap) {
		if(bitmap!=null) {
			memoryCache.put(url, bitmap);
		}
	}
	
	private void initThreadPool() {
		executor = Executors.newFixedThreadPool(2);
	}
	/**
	 * Returns the cached bitmap at once, or null after queuing a background decode. The callback
	 * is reached only in the queued case, through the handler. The handler is constructed on the
	 * calling thread, so that thread needs a Looper, normally the UI thread.
	 */
	public Bitmap loadBitmap(String url,int width,int height,BitmapCallback callback){
		Bitmap bitmap = getFromMemory(url);
		BitmapLoadHandler handler = new BitmapLoadHandler(this,callback,url);
		if(bitmap==null) {
			// Decode off the UI thread; the handler delivers the result
			executor.execute(new BitmapLoadThread(this,url,width,height,handler));
			bitmap = null;
		}
		
		return bitmap;
	}

}
