package com.brarerio.android.colleague.activity;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.Vector;

class ShareMainImageSelectedCallback implements UploadResultListener
{
	final ShareMainPickImageListener parent;
	ShareMainImageSelectedCallback(ShareMainPickImageListener parent)
	{
		this.parent = parent;
	}
	@Override
	public void onImagesSelected(Vector<String> paths) 
	{
		// Only the last entry is used. An empty vector makes lastElement throw
		// NoSuchElementException.
		String value = paths.lastElement();
		if(value.startsWith("content://")) 
		{
			Uri uri = Uri.parse(value);
			String[] proj = { MediaStore.Images.Media.DATA };
			Cursor cursor = parent.activity.managedQuery(uri, proj, null, null, null);
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			// Only the first row is read. The query must return a row with a DATA column, or
			// getColumnIndexOrThrow or getString fails.
			cursor.moveToFirst();
			String path = cursor.getString(column_index);
			parent.activity.imageFile = new File(path);
		    Bitmap bmp = parent.activity.loadBitmap(path);
		    parent.activity.previewView.setImageBitmap(bmp);
		}
		else if(value.startsWith("file://"))
		{
			parent.activity.imageFile = new File(value.replaceFirst("file://", ""));
		    Bitmap bmp = parent.activity.loadBitmap(value.replaceFirst("file://", ""));
		    parent.activity.previewView.setImageBitmap(bmp);
		}
		else
		{
			parent.activity.imageFile = new File(value);
		    Bitmap bmp = parent.activity.loadBitmap(value);
		    parent.activity.previewView.setImageBitmap(bmp);
		}
	}
}
