/*
 * Adds article text to ItemBase; comments and readNum are text, not numbers.
 */
package com.brarerio.android.colleague.model;

/**
 * A shared article.
 */
public class Share extends ItemBase {
	public String desc;
	public String from;
	public String comments;
	public String type;
	public String readNum;
}
