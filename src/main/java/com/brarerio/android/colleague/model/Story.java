/*
 * Plain data for one story thread in a list, adding three string fields to ItemBase.
 */
package com.brarerio.android.colleague.model;

/**
 * A story thread: title, the last reply, its author and the number of storeys.
 */
public class Story extends ItemBase {
	public String lastReply;
	public String author;
	public String height;
}
