/*
 * Applies an uploaded-image reply to the current user. From the "data" object it copies "imgsurl"
 * and "imgurl" into either the nipic pair or the napic pair, chosen by the constructor flag, then
 * reports success with null.
 */
package com.brarerio.android.colleague.data;

import org.json.JSONObject;

class PictureUrlCallback implements ResultListener {
    private final ResultListener callback;
    final UserManager manager;
    /**
     * true selects nipicsurl and nipicurl; false selects napicsurl and napicurl.
     */
    private final boolean isNipic;

    PictureUrlCallback(UserManager userManager, boolean z, ResultListener resultListener) {
        this.manager = userManager;
        this.isNipic = z;
        this.callback = resultListener;
    }

    @Override
    public void onSuccess(Object obj) {
        try {
            JSONObject jSONObject = (JSONObject) obj;
            // A reply without "data" still ends in onSuccess(null). Only a bad cast or a missing
            // key inside "data" reaches onFailure.
            if (jSONObject.has("data")) {
                JSONObject jsonObject = jSONObject.getJSONObject("data");
                // With no current user the reply is dropped, but success is still reported.
                if (this.manager.user != null) {
                    if (this.isNipic) {
                        this.manager.user.nipicsurl = jsonObject.getString("imgsurl");
                        this.manager.user.nipicurl = jsonObject.getString("imgurl");
                    } else {
                        this.manager.user.napicsurl = jsonObject.getString("imgsurl");
                        this.manager.user.napicurl = jsonObject.getString("imgurl");
                    }
                }
            }
            if (this.callback != null) {
                this.callback.onSuccess(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (this.callback != null) {
                this.callback.onFailure(e);
            }
        }
    }

    @Override
    public void onFailure(Object obj) {
        if (this.callback != null) {
            this.callback.onFailure(obj);
        }
    }
}
