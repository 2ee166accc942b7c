/*
 * Handles failures for a JsonListLoader request by reporting null to the loader's DataListener.
 * Its success path is empty, so parsed data arrives only through JsonListLoader.onResult.
 */
package com.brarerio.android.colleague.data;

class JsonListLoaderCallback implements ResultListener {
	final JsonListLoader owner;
	JsonListLoaderCallback(JsonListLoader owner) {
		this.owner = owner;
	}
	@Override
	public void onSuccess(Object o) {
		
	}

	@Override
	public void onFailure(Object o) {
		if(owner.callback != null) {
			owner.callback.onDataReady(null);
		}
	}
}
