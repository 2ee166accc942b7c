/*
 * Describes one photo-wall picture. The constructor sets lid and both addresses, and
 * photodescription and path stay null until they are assigned.
 */
package com.brarerio.android.colleague.model;

import java.io.Serializable;

/**
 * 照片墙里的一张照片。lid为照片id（修改描述时上传），photourl为大图地址，
 * photosurl为显示用的图片地址，photodescription为描述；
 * path为本地选中的图片路径（从相册新选的照片才有）。
 */
public class PhotoWall extends JSONModel implements Serializable {

	/**
	 * Kept fixed so serialized copies read back after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	public String lid;
	public String photourl;
	public String photosurl;
	public String photodescription;
	public String path;

	public PhotoWall(String lid, String photourl, String photosurl) {
		this.lid = lid;
		this.photourl = photourl;
		this.photosurl = photosurl;
	}
}
