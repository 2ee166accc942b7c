/*
 * Handles a successful login reply. It stores the login phone, decrypts the reply's "data" field
 * and builds a new ColleagueUser on the owning UserManager by binding fields from the top-level
 * object and then from seven nested objects. It then publishes the user to CurrentUser, refreshes
 * the manager, saves the auth id and raw login data, and updates the boot image URL. Last, it
 * hands the decrypted object to the wrapped callback. Any exception on the way becomes onFailure
 * with the exception's text, and request failures are passed straight through.
 */
package com.brarerio.android.colleague.data;

import android.util.Log;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.ColleagueUserData;

import org.json.JSONObject;

class LoginCallback implements ResultListener {
    final UserManager owner;
    private final ColleagueUserData userData;
    private final ResultListener callback;

    LoginCallback(UserManager owner, ColleagueUserData form, ResultListener cb) {
        this.owner = owner;
        this.userData = form;
        this.callback = cb;
    }

    public void onSuccess(Object jsonObj) {
        try {
            // Runs before decryption, so the phone is kept even when the rest of the reply fails
            // to parse.
            AppConfig.saveLoginPhone(this.userData.getLoginphone());
            JSONObject response = (JSONObject) jsonObj;
            String jsonString = MyApplication.getInstance().decrypt(response.getString("data"));
            JSONObject jsonObject = new JSONObject(jsonString);
            // getJSONObject throws when a key is absent, so all seven sections must be present for
            // the login to succeed.
            JSONObject usercominfo = jsonObject.getJSONObject("usercominfo");
            JSONObject userinfo = jsonObject.getJSONObject("userinfo");
            JSONObject user = jsonObject.getJSONObject("user");
            JSONObject userzone = jsonObject.getJSONObject("userzone");
            JSONObject department = jsonObject.getJSONObject("department");
            JSONObject company = jsonObject.getJSONObject("company");
            JSONObject privacy = jsonObject.getJSONObject("privacy");

            this.owner.colleagueUser = new ColleagueUser();
            this.owner.colleagueUser = JsonModelBinder.bindFields(this.owner.colleagueUser, jsonObject);
            JsonModelBinder.bindFields(this.owner.colleagueUser, usercominfo);
            JsonModelBinder.bindFields(this.owner.colleagueUser, userinfo);
            JsonModelBinder.bindFields(this.owner.colleagueUser, user);
            JsonModelBinder.bindFields(this.owner.colleagueUser, userzone);
            JsonModelBinder.bindFields(owner.colleagueUser, department);
            JsonModelBinder.bindFields(this.owner.colleagueUser, company);
            JsonModelBinder.bindFields(owner.colleagueUser, privacy);

            Log.i("Tag123",this.owner.colleagueUser.accessmyshareflg+"-||-"+this.owner.colleagueUser.accessworkspace);


            // The user is published to CurrentUser before fillUserFromJson and refreshUser run,
            // and both of those read from the same decrypted object.
            CurrentUser.getInstance().setUser(this.owner.colleagueUser);
            this.owner.fillUserFromJson(jsonObject);
            // The chat account follows the user: RegisterThread, then the chat login.
            this.owner.refreshUser();
            AppConfig.saveAuthId(jsonObject.getString("authId"));
            AppConfig.saveLoginData(jsonString);

            String newUrl = owner.colleagueUser.getBootinterfaceurl();
            String oldUrl = AppConfig.getBootInterfaceUrl();
            // The new URL is stored first; the comparison below uses the old value, which was read
            // beforehand.
            AppConfig.setBootInterfaceUrl(newUrl);

            // Preload the new boot image when its address changed
            if ( !newUrl.equals(oldUrl)) {
                final  DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .cacheOnDisk(true)
                        .build();
                // No listener is attached, so nothing here waits for or uses the loaded image.
                ImageLoader.getInstance().loadImage(newUrl,  options,null);
            }


            this.callback.onSuccess(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
            this.callback.onFailure(e.toString());
        }
    }

    /**
     * Unlike the forwarding callbacks this has no null check, so the wrapped callback must be
     * non-null.
     */
    public void onFailure(Object errMsgObj) {
        callback.onFailure(errMsgObj);
    }
}
