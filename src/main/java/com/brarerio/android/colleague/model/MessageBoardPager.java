/*
 * Paging numbers that accompany a MessageBoard list, each stored exactly as set and starting at 0.
 * Nothing here derives one value from another, so totalpages is never recalculated from totalrows
 * and pagesize. MessageBoard's shallow clone shares the same pager object.
 */
package com.brarerio.android.colleague.model;

/**
 * 名称：留言板 pager
 */
public class MessageBoardPager {

	private int startrow;
	private int totalpages;
	private int currentpage;
	private int pagesize;
	private int totalrows;
	public int getCurrentpage() {
		return currentpage;
	}
	public int getPagesize() {
		return pagesize;
	}
	public int getStartrow() {
		return startrow;
	}
	public int getTotalpages() {
		return totalpages;
	}
	public int getTotalrows() {
		return totalrows;
	}
	public void setCurrentpage(int currentpage) {
		this.currentpage = currentpage;
	}
	public void setPagesize(int pagesize) {
		this.pagesize = pagesize;
	}
	public void setStartrow(int startrow) {
		this.startrow = startrow;
	}
	public void setTotalpages(int totalpages) {
		this.totalpages = totalpages;
	}
	public void setTotalrows(int totalrows) {
		this.totalrows = totalrows;
	}

}
