/*
 * Has no state; every instance returns the same fixed tag from enterSpace.
 */
package com.brarerio.android.colleague.model;

/**
 * 离线状态：网络或服务器状态改变后设置，CommonUtils.redirectByStatus 按它进入工作空间
 */
public class OfflineStatus extends UserStatusBase {

	@Override
	public String enterSpace() {
		return "offLineStatus";
	}
}
