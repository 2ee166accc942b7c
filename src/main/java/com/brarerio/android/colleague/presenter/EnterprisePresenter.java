/*
 * Runs enterprise registration as two chained requests. uploadFiles sends the files, then
 * EnterpriseImageCallback stores the returned URLs in keyword and calls submitEnterprise, which
 * registers the company with them. setListener must be called before uploadFiles, because both
 * callbacks report through listener.
 */
package com.brarerio.android.colleague.presenter;

import android.content.Context;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.EnterpriseInfo;

public class EnterprisePresenter {

	/**
	 * Holds the URLs returned by the upload; it stays null until that step succeeds.
	 */
	String keyword = null;
	
	Context context;

	EnterpriseListener listener;
	
	private EnterpriseInfo enterprise;

	public EnterprisePresenter(EnterpriseInfo enterprise, Context context) {
		this.enterprise = enterprise;
		
		this.context = context;
	}


	//图片上传完以后回调函数
	public void submitEnterprise() {
		UserManager.getInstance().registerCompany(enterprise, keyword, new EnterpriseUploadCallback(this));
	}

	public void setListener(EnterpriseListener listener) {
		this.listener = listener;
	}

	public void uploadFiles() {

		//回调函数在EnterpriseImageCallback里面
		UserManager.getInstance().uploadFiles(enterprise.getFiles(), enterprise.getOldurls(), "03",new EnterpriseImageCallback(this));

	}
}
