/*
 * Wraps a caller's ResultListener around a favorite submission. On success it logs the reply,
 * records the favorite locally through FavoriteManager, then reports success with null. On failure
 * it forwards the failure object unchanged.
 */
package com.brarerio.android.colleague.data;

import android.util.Log;

class FavoriteCallback implements ResultListener {
	final FavoriteManager owner;
	private final ResultListener callback;
	private final String itemId;
	private final int favoriteType;
	FavoriteCallback(FavoriteManager owner,String n,int req,ResultListener callBack) {
		this.owner = owner;
		this.callback = callBack;
		this.itemId = n;
		this.favoriteType = req;
	}
	@Override
	public void onSuccess(Object o) {
		Log.e("TAG", o+"");
		owner.saveFavoriteLocal(itemId,favoriteType);
		if(callback != null) {
			callback.onSuccess(null);
		}
	}

	@Override
	public void onFailure(Object o) {
		if(callback != null) {
			callback.onFailure(o);
		}
	}

}
