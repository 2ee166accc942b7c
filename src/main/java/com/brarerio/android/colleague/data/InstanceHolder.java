/*
 * Keeps a static InstanceHolder slot that clearInstance resets to null.
 */
package com.brarerio.android.colleague.data;

public class InstanceHolder extends PagedDataSource {
    
    private static InstanceHolder instance;
    
    public static void clearInstance(){
	if (instance != null) {
	    instance = null;
	}
	
    }

}
