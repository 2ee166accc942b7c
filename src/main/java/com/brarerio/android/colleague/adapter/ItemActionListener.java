/*
 * Callback contract for reporting an action, identified by an int type, on a list item's object.
 */
package com.brarerio.android.colleague.adapter;

public interface ItemActionListener {
	void onItemAction(int type, Object object);
}
