/*
 * Describes one album folder. The fields are set only by the constructor and have no setters, so
 * an instance never changes.
 */
package com.brarerio.android.colleague.model;

/**
 * 相册文件夹：名称、第一张图片的路径和图片数量
 */
public class ImageBean {

	private String topImagePath;
	private String folderName;
	private int imageCounts;

	/**
	 * The name comes first and the cover path second, the reverse of the field order, so swapping
	 * them still compiles but shows the path as the name.
	 */
	public ImageBean(String folderName, String topImagePath, int imageCounts) {
		this.folderName = folderName;
		this.topImagePath = topImagePath;
		this.imageCounts = imageCounts;
	}

	public String getTopImagePath() {
		return topImagePath;
	}

	public String getFolderName() {
		return folderName;
	}

	public int getImageCounts() {
		return imageCounts;
	}
}
