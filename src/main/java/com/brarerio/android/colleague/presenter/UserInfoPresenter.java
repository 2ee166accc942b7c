/*
 * Requests a user's zone information with caller-supplied params and binds the answer into the
 * given ColleagueSpaceUserInfo through UserInfoCallback. setListener must be called before the
 * response arrives, because both outcomes are reported through listener.
 */
package com.brarerio.android.colleague.presenter;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.ColleagueSpaceUserInfo;
import com.brarerio.android.colleague.util.CommonUtils;

public class UserInfoPresenter {


	
	UserInfoListener listener;

	private Context context;
	
	ColleagueSpaceUserInfo userInfo;
	
	private RequestParams request;

	public UserInfoPresenter(RequestParams request, ColleagueSpaceUserInfo userInfo2, Context context) {
		this.request = request;
		
		this.userInfo = userInfo2;
		
		this.context = context;
	}

	public void loadUserInfo() {
		// Runs on every load, before the request is sent.
		CommonUtils.release(context);
		UserManager.getInstance().findZoneByUserid(request, new UserInfoCallback(UserInfoPresenter.this));

	}

	public void setListener(UserInfoListener listener) {
		this.listener = listener;

	}

}
