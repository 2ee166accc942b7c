/*
 * Holds the file path of one local photo; the path is null until it is set.
 */
package com.brarerio.android.colleague.model;

/**
 * 本地相册里的一张照片
 */
public class Photo {

	private String path;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
