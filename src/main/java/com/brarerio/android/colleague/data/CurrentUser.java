/*
 * Holds the signed-in user in one process-wide instance and mirrors it to AppConfig's user data.
 * setUser stores and persists the user, and reloadUser restores it from the saved encoding.
 * getUser and hasUser read only the in-memory copy, so after a restart they see nothing until
 * reloadUser runs.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.util.CommonUtils;

import java.io.IOException;

public class CurrentUser {
	private static CurrentUser instance;
	private ColleagueUser user;
	
	private CurrentUser() {
		
	}
	
	public static CurrentUser getInstance() {
		if (instance == null)
		{
			synchronized (CurrentUser.class) {
				if (instance == null)
				{
					instance = new CurrentUser();
				}
			}
		}
		
		return instance;
	}
	
	private void saveUser() {
		try {
			AppConfig.setUserData(CommonUtils.encodeUser(user));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private ColleagueUser loadUser() {
		try {
			// On a decode error user keeps its previous value, which reloadUser then assigns back
			// to itself.
			user = CommonUtils.decodeUser(AppConfig.getUserData());
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return user;
	}
	
	public void setUser(ColleagueUser user) {
		this.user = user;
		saveUser();
	}
	
	public ColleagueUser getUser() {
		return this.user;
	}
	
	public void reloadUser() {
		this.user = loadUser();
	}
	
	public boolean hasUser() {
		return user != null;
	}
}
