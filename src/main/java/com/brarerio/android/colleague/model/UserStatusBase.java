package com.brarerio.android.colleague.model;

/**
 * 用户在线状态，UserManager按当前状态进入空间
 */
public abstract class UserStatusBase {

	/**
	 * @return 状态名："onLineStatus" 或 "offLineStatus"
	 */
	public abstract String enterSpace();
}
