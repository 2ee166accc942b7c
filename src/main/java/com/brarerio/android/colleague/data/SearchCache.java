/*
 * Created on the first getInstance and dropped by clearInstance, after which the next getInstance
 * builds a new source; neither method synchronizes.
 */
package com.brarerio.android.colleague.data;

/**
 * Singleton join list of the search page (JoinListFragment type 2). It keeps its rows until
 * clearInstance, so the results come back when the page is opened again.
 */
public class SearchCache extends JoinModelConfig {
	private static SearchCache instance;

	public static PagedDataSource getInstance() {
		if (instance == null) {
			instance = new SearchCache();
		}
		return instance;
	}

	public static void clearInstance() {
		if (instance != null) {
			instance = null;
		}
	}
}
