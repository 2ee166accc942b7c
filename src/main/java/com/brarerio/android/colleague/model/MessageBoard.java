/*
 * Wraps one message-board response: a status code, a pager and the list of entries. The clone
 * inherited from JSONModel is shallow, so a clone shares the same pager and list objects with the
 * original.
 */
package com.brarerio.android.colleague.model;

import java.util.List;

/**
 * 名称：留言板
 */
public class MessageBoard extends JSONModel{

	private MessageBoardPager pager;
	private int status;
	private List<MessageBoardData> data;

	public List<MessageBoardData> getData() {
		return data;
	}

	public MessageBoardPager getPager() {
		return pager;
	}

	public int getStatus() {
		return status;
	}

	public void setData(List<MessageBoardData> data) {
		this.data = data;
	}

	public void setPager(MessageBoardPager pager) {
		this.pager = pager;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
