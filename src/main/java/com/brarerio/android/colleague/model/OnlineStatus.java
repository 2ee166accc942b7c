/*
 * Stateless; enterSpace always returns the same fixed tag.
 */
package com.brarerio.android.colleague.model;

/**
 * 在线状态：CommonUtils.redirectByStatus 按它进入工作空间
 */
public class OnlineStatus extends UserStatusBase {

	@Override
	public String enterSpace() {
		return "onLineStatus";
	}
}
