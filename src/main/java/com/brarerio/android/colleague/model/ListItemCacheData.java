/*
 * Pairs a page of rows with the server's total. The raw Vector has no element type, so readers
 * cast each row, and totalRows reads 0 until it is set.
 */
package com.brarerio.android.colleague.model;

import java.util.Vector;

/**
 * Rows handed from a list source to its listener, with the total row count the server reported.
 */
public class ListItemCacheData {
	public Vector listItemData;
	public int totalRows;
}
