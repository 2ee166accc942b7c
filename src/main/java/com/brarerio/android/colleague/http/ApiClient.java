/*
 * Sends URL-encoded form posts synchronously through Apache HttpClient and turns each reply into
 * an ApiResult. postForm appends the current authId and resends after transport errors. In
 * recovery mode it also acts on the reply status: 2 refreshes the authId and resends, 1 waits and
 * resends, and 4 schedules a restart into ActivityHelp and exits the app. Network I/O and sleeps
 * block the caller, so these calls belong off the main thread.
 */
package com.brarerio.android.colleague.http;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.activity.ActivityHelp;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

@Deprecated
public class ApiClient {
    /**
     * Holds the last value given to setAuthId. refreshAuthId sends this field, whereas getAuthId
     * reads AppConfig.
     */
    private static String authId;
	public static String pendingAuthId = null;
	
    /**
     * A null value clears the field but is not saved, so AppConfig keeps its earlier authId.
     */
    public static void setAuthId(String authId) {
        synchronized ("") {
            ApiClient.authId = authId;
            if (authId != null) AppConfig.saveAuthId(authId);
        }
    }

    public static String getAuthId() {
        return AppConfig.getAuthId();
    }

    public ApiResult postForm(String url, List<NameValuePair> nameValuePairs) {
        return postForm(url, nameValuePairs, true, true);
    }

    /**
     * Returns null for an empty url. Every other failure, including the last transport exception,
     * is rethrown unchecked with its original type.
     */
    public ApiResult postForm(String url, List<NameValuePair> nameValuePairs, boolean appendAuthIdParam, boolean recoveryMode) {
        try {
            if (TextUtils.isEmpty(url)) {
                return null;
            }

            final HttpParams httpParams = new BasicHttpParams();
            // When a proxy host is configured, the connect and read timeouts are both 45 s instead
            // of 30 s.
            int timeOut = (MyApplication.getProxyHost()==null) ? 30000 : 45000;
            HttpConnectionParams.setConnectionTimeout(httpParams, timeOut);
            HttpConnectionParams.setSoTimeout(httpParams, timeOut);

            HttpClient httpClient = new DefaultHttpClient(httpParams);

            if (MyApplication.getProxyHost()!=null) {
				httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, MyApplication.getProxyHost());
			}
            
            HttpPost httpPost = new HttpPost(url);
            // Works on a copy, so adding or replacing the authId pair never touches the caller's
            // list. A null list just means there are no caller fields.
            List<NameValuePair> params = new ArrayList<>();
            if (nameValuePairs != null) {
                params.addAll(nameValuePairs);
            }
            // The pair is kept so that a later refresh can remove exactly this entry before adding
            // the new value.
            BasicNameValuePair authIdEntry = null;
            if (appendAuthIdParam) {
                authIdEntry = new BasicNameValuePair("authId", getAuthId());
                params.add(authIdEntry);
            }
            HttpEntity entity;
            entity = new UrlEncodedFormEntity(params, "UTF-8");
            httpPost.setEntity(entity);
            String responseText = null;
            BasicResponseHandler responseHandler = new BasicResponseHandler();
            // One budget is shared by transport errors and by status 1 or 2 replies, which allows
            // at most three sends. For example, status 2 three times sends three requests and
            // returns the third reply.
            int tryCount = 2;
            Exception exception = null;
            ApiResult result;
            while (true) {
                try {
                    responseText = httpClient.execute(httpPost, responseHandler);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The exception is recorded rather than thrown, so the check below can choose
                    // between retrying and giving up.
                    exception = e;
                }
                if (exception != null) {
                    if (tryCount > 0) {
                        // Cleared so that the next attempt is judged only on its own outcome.
                        exception = null;
                        Thread.sleep(1000);
                        tryCount--;
                        continue;
                    }
                    // With the retries used up, the outer catch rethrows this exception to the
                    // caller.
                    throw  exception;
                }
                // parse does not throw. Unparsable text yields status 5 with null data, which is
                // returned below.
                result = ApiResult.parse(responseText);
                if (!recoveryMode) {
                    return result;
                }
                int statusCode = result.getStatus();
                // Statuses 0 and 5 end the call at once. Status 5 also stands for unknown statuses
                // and unparsable replies.
                if (statusCode == 5 || statusCode == 0) {
                    return result;
                }
                // The comparison sees tryCount before the decrement, so once it has reached 0 the
                // next status 1 or 2 reply is returned unchanged.
                if ((statusCode == 2 || statusCode == 1) && tryCount-- <= 0) {
                    break;
                }
                if (statusCode == 2) {
                    Thread.sleep(500);
                    // The refresh runs even when appendAuthIdParam is false, and the request is
                    // then resent as it was.
                    refreshAuthId();
                    // 授权码刷新后，用新的authId重新构造请求参数
                    if (appendAuthIdParam) {
                        if (authIdEntry != null) {
                            params.remove(authIdEntry);
                        }
                        authIdEntry = new BasicNameValuePair("authId", getAuthId());
                        params.add(authIdEntry);
                        // UrlEncodedFormEntity encodes its pairs when it is constructed, so
                        // without a new entity the old authId would be sent again.
                        entity = new UrlEncodedFormEntity(params, "UTF-8");
                        httpPost.setEntity(entity);
                    }
                    
                } else if (statusCode == 1) {
                    Thread.sleep(result.getRetryDelay());
                }else if (statusCode == 4) {
                    // The restart is scheduled and this reply is returned rather than retried.
                    restartLogin();
                    break;
                } else {
                    break;
                }
            }

            return result;
        } catch (Throwable e) {
            throw ApiClient.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * Sets a one-shot RTC alarm that opens ActivityHelp about one second from now, then exits
     * through exitApp(true). The alarm is set first so that the relaunch outlives the exit.
     * FLAG_CANCEL_CURRENT replaces any earlier pending restart, and failures are only printed.
     */
    void restartLogin() {
    	 try {
            Intent intent = new Intent(MyApplication.getInstance().getApplicationContext(),
                    ActivityHelp.class);
            PendingIntent restartIntent = PendingIntent.getActivity(
                    MyApplication.getInstance().getApplicationContext(),0, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager alarmManager = (AlarmManager) MyApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
            alarmManager.set(AlarmManager.RTC,System.currentTimeMillis()+ 1000, restartIntent);
            MyApplication.getInstance().exitApp(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Posts the stored authId without recovery, so the nested call does not itself refresh on
     * status 2; a refused authId (status 4) still sends the user back to login. On any failure
     * the old value stays.
     */
    public synchronized void refreshAuthId() {
	ArrayList<NameValuePair> params = new ArrayList<>();
	// Uses the static field, which can differ from the AppConfig value that getAuthId returns.
	params.add(new BasicNameValuePair("authId", authId));
	ApiClient httpClient = new ApiClient();
	try {
	    ApiResult result = httpClient.postForm(AppConfig.authUrl,
		    params, true, false);
	    JSONObject data = result.getData();
	    // getData holds the whole reply, so the status is read at the top level and the new authId
	    // is read under data.
	    if (data != null && data.has("status")) {
		int refreshStatus = data.getInt("status");
		if (refreshStatus == 0 && data.has("data")) {
		    JSONObject dataData = data.getJSONObject("data");
		    if (dataData.has("authId")) {
			String newAuthId = dataData.getString("authId");
			// The server value is decrypted before setAuthId stores it.
			setAuthId(MyApplication.getInstance().decrypt(newAuthId));
		    }
		} else if (refreshStatus == 4) {
		    restartLogin();
		}

	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }

    /* 不声明受检异常而原样抛出 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erase the cast, so the throwable leaves with its real type. The declared
        // RuntimeException return only lets callers write throw, since the method never returns
        // normally.
        throw (T) thrown;
    }

}
