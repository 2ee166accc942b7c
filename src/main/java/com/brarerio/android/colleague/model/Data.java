/*
 * Serves both picker cells and photo-wall photos in one type. The local fields mUrl, mDescription
 * and isUserSelectedPic and the bound photo fields are independent, and nothing here keeps them
 * consistent. isUserSelectedPic defaults to false.
 */
package com.brarerio.android.colleague.model;

import java.io.Serializable;

/**
 * 一张图片：本地选中的图片（mUrl为file://路径，mDescription为用户输入的描述），
 * 或照片墙里已上传的照片（photowallid、photourl、photodescription按json key绑定，
 * JsonModelBinder.bindFields）。
 */
public class Data extends JSONModel implements Serializable {

	/**
	 * Kept fixed so serialized instances still read back after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	/** 本地图片地址 */
	public String mUrl;
	/** 本地图片的描述 */
	public String mDescription;
	/** 用户选中的图片（而非占位的"添加"格子） */
	public boolean isUserSelectedPic;

	public String photowallid;
	public String photourl;
	public String photodescription;

	public String getPhotowallid() {
		return photowallid;
	}

	public String getPhotourl() {
		return photourl;
	}

	public void setPhotourl(String photourl) {
		this.photourl = photourl;
	}

	public String getPhotodescription() {
		return photodescription;
	}

	public void setPhotodescription(String photodescription) {
		this.photodescription = photodescription;
	}
}
