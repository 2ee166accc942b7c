package com.brarerio.android.colleague.model;

import com.brarerio.android.colleague.data.CurrentUser;

/**
 * 在线状态：进入当前登录用户自己的空间
 */
public class OnlineStatus extends UserStatusBase {

	@Override
	public String enterSpace() {
		ColleagueUser user = CurrentUser.getInstance().getUser();
		return user != null ? user.getUserid() : null;
	}
}
