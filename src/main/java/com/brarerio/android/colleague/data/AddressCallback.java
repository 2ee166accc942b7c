/*
 * Saves the result of a location lookup as one address string through AppConfig. The province,
 * city and district values are read from the JSON reply when present and joined with no separator;
 * failures are ignored.
 */
package com.brarerio.android.colleague.data;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.MyApplication;

import org.json.JSONObject;

class AddressCallback implements ResultListener {
    final UserManager manager;

    AddressCallback(UserManager userManager) {
        this.manager = userManager;
    }

    @Override
    public void onSuccess(Object data) {
        try {
            JSONObject json = (JSONObject) data;
            // Each missing key adds an empty string. For example, province "A", city "B" and no
            // district saves "AB", and a null reply saves an empty string.
            String province = "";
            if (json != null && json.has("province")) {
                province = json.getString("province");
            }
            String city = "";
            if (json != null && json.has("city")) {
                city = json.getString("city");
            }
            String standardAddress = "";
            if (json != null && json.has("district")) {
                standardAddress = json.getString("district");
            }
            AppConfig.saveAddress(MyApplication.getInstance().getApplicationContext(), province + city + standardAddress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Object obj) {
    }
}
