/*
 * Applies a user-info JSON object to the current user held by UserManager. It first bumps the
 * user's edit-school counter. Then, only while UserManager reports an active status, it stores the
 * "uid_nobbssubscription" and "selfcommunity" arrays and the school info. Each array step catches
 * its own JSONException, so a missing array is printed and the next step still runs.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.model.User;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoParser {

    private void appendSchidFlag() {
        // Counted up by one on every applyUserInfo call, before any parsing.
        UserManager.getInstance().getUser().addEditSchoolCount();
    }

    private void parseUserExtras(JSONObject userInfo) {

        if(UserManager.getInstance().isStatusActive()) {
            try {
                parseBoundSubscriptions(userInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                parseSelfCommunities(userInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            parseSchoolInfo(userInfo);
        }
    }

    private void parseBoundSubscriptions(JSONObject userInfo) throws JSONException {
        // getJSONArray throws when the key is missing, and parseUserExtras catches that.
        UserManager.setUidNobbssubscription(UserManager.getInstance().getUser(), userInfo.getJSONArray("uid_nobbssubscription"));
    }

    private void parseSelfCommunities(JSONObject userInfo) throws JSONException {
        UserManager.setSelfcommunity(UserManager.getInstance().getUser(), userInfo.getJSONArray("selfcommunity"));
    }

    private void parseSchoolInfo(JSONObject userInfo) {
        // Runs whether or not either array was found, replacing any earlier school info on the
        // user.
        UserManager.getInstance().getUser().mSchoolInfo = User.SchInfo.createFromJSON(userInfo);
    }


    /**
     * UserManager must already hold a user, because getUser() is dereferenced before any parsing.
     */
    public void applyUserInfo(JSONObject userInfo) {
        appendSchidFlag();
        parseUserExtras(userInfo);
    }

}
