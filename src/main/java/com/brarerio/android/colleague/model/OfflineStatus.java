package com.brarerio.android.colleague.model;

/**
 * 离线状态：网络断开或服务器状态改变后，不能进入任何空间
 */
public class OfflineStatus extends UserStatusBase {

	@Override
	public String enterSpace() {
		return null;
	}
}
