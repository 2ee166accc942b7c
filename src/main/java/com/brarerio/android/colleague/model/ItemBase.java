/*
 * Carries the fields that every paged row shares; all four are public Strings and stay null until
 * filled.
 */
package com.brarerio.android.colleague.model;

/**
 * A row of a paged list. The list sources fill the fields by name from the JSON row; id is the
 * key rows are told apart by. A bare ItemBase is the placeholder for a header row.
 */
public class ItemBase extends JSONModel {
	public String id;
	public String link;
	public String img;
	public String title;

	/**
	 * An explicit no-arg constructor that every subclass calls implicitly.
	 */
	public ItemBase() {
	}
}
