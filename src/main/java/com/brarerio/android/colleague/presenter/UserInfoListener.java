/*
 * Callbacks for UserInfoPresenter: onUserInfoLoaded gets the bound user info, and onDataLoaded
 * gets the failure data.
 */
package com.brarerio.android.colleague.presenter;

import com.brarerio.android.colleague.model.ColleagueSpaceUserInfo;

public interface UserInfoListener {
	public void onUserInfoLoaded(ColleagueSpaceUserInfo userinfo);

	public void onDataLoaded(Object data);
}
