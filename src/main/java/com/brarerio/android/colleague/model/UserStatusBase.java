package com.brarerio.android.colleague.model;

/**
 * 用户在线状态，UserManager按当前状态进入空间
 */
public abstract class UserStatusBase {

	/**
	 * @return 要进入的空间的用户id，不能进入时返回null
	 */
	public abstract String enterSpace();
}
