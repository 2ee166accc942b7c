/*
 * Bare paged data source with a static instance field that clearInstance resets to null.
 */
package com.brarerio.android.colleague.data;

public class ModelHolder extends PagedDataSource {
	private static ModelHolder instance = null;

	public static void clearInstance() {
		if(instance != null) {
			instance = null;
		}
	}
}
