/*
 * Holds one parsed API reply: the whole JSON object, a status and a retry delay. parse keeps
 * statuses 0, 2 and 4, and maps any other value, a missing status field or unparsable text to 5,
 * without throwing.
 */
package com.brarerio.android.colleague.http;

import org.json.JSONObject;

public class ApiResult {
    /**
     * The default is 5, so text that fails to parse leaves the status at 5 and the data null.
     */
    private int status = 5;
    /**
     * Milliseconds that ApiClient sleeps before resending after a status 1 reply.
     */
    private int mRetryDelay;
    private JSONObject data;

    public static ApiResult parse(String responseText) {
        ApiResult result = new ApiResult();
        try {
            JSONObject json = new JSONObject(responseText);
            // The data is set before the status is read, so a reply whose status is not an integer
            // keeps its data while the status stays 5.
            result.setData(json);
            if (json.has("status")) {
                int statusInt = json.getInt("status");
                if (statusInt == 0) {
                    result.setStatus(0);
                } else if (2 == statusInt) {
                    result.setStatus(2);
                } else if (4 == statusInt) {
                    result.setStatus(4);
                } else {
                    result.setStatus(5);
                }
            } else {
                result.setStatus(5);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }

    public int getRetryDelay() {
        return mRetryDelay;
    }
}
