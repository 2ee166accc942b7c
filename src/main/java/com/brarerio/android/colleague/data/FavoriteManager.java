/*
 * Tracks favorites as per-user local flags keyed by item id and type. It submits favorite changes
 * through UserManager, and the attached FavoriteCallback saves the local flag once the remote call
 * succeeds.
 */
package com.brarerio.android.colleague.data;

import android.content.Context;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.model.User;

public class FavoriteManager {

	private Context context;
	public FavoriteManager(Context c) {
		this.context = c;
	}
	/**
	 * For uid 42, id 7 and type 3 this builds favorite42_7_3; with no logged-in user the uid part
	 * is left out, giving favorite_7_3.
	 */
	private String buildFavoriteKey(String id,int type) {
		String key = "favorite";
		User u = UserManager.getInstance().getUser();
		if(u!=null) {
			key += u.uid;
		}
		key += "_" + id + "_" + type;
		System.out.println(key+"---------");
		return key;
	}
	private String getFavoriteFlag(String id,int req) {
		return (isFavorite(id,req))?"1":"0";
	}
	final void saveFavoriteLocal(String id,int type) {
		String key = buildFavoriteKey(id,type);
		AppConfig.saveFlag(context, key);
	}
	public void submitFavorite(final String id,final int req,final ResultListener callback) {
		// Sends 1 when the item is already flagged locally and 0 otherwise.
		String yesno = getFavoriteFlag(id,req);
		UserManager.getInstance().addShareRecord(id, req, yesno, new FavoriteCallback(this,id,req,callback));
	}
	
	public boolean isFavorite(String id,int req) {
		String key = buildFavoriteKey(id,req);
		return AppConfig.hasFlag(context, key);
	}
}
