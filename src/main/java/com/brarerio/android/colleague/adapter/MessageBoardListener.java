/*
 * Receives a message row's long press, tap and nested comment tap, each identified by the row
 * index.
 */
package com.brarerio.android.colleague.adapter;

public interface MessageBoardListener {
	void onItemLongClick(int index);
	void onItemClick(int index);
	void onSubItemClick(int index, int item);
}
