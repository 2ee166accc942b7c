/*
 * Pairs a folder name with its photos; the list is kept by reference, not copied, so changes to it
 * show up here.
 */
package com.brarerio.android.colleague.model;

import java.util.ArrayList;

/**
 * 照片目录：本地相册里的一个文件夹及其照片
 */
public class PhotoDirectory {

	private String name;
	private ArrayList<Photo> photos;

	public PhotoDirectory(String name, ArrayList<Photo> photos) {
		this.name = name;
		this.photos = photos;
	}

	public String getName() {
		return name;
	}

	public ArrayList<Photo> getPhotos() {
		return photos;
	}

	/**
	 * 封面取目录里的第一张。
	 * 空目录没有封面，返回null。
	 */
	public String getCoverPath() {
		if (photos == null || photos.isEmpty()) {
			return null;
		}
		// The result is also null when the first photo's path was never set.
		return photos.get(0).getPath();
	}
}
