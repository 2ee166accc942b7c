/*
 * Starts request tasks on TaskExecutor's pool and returns at once. The two static methods run
 * AsyncRequestTask, which passes the full reply on success, or AsyncPostTask, which passes just
 * "0". The instance method runs DelayedRequestTask, which also tells this object's listener about
 * a success. Results arrive later on whatever thread the pool runs the task on.
 */
package com.brarerio.android.colleague.data;

import java.util.ArrayList;
import java.util.Vector;

import org.apache.http.NameValuePair;

/***
 *API请求异步启动器
 */

public class RequestSender {
	ResultCallback listener;

	public static void requestAsync(ArrayList<NameValuePair> params, String actionUrl, ResultListener callback) {
		AsyncRequestTask task = new AsyncRequestTask(params, actionUrl, callback);
		TaskExecutor.getPool().execute(task);
	}

	public static void requestAsyncAlt(ArrayList<NameValuePair> params, String actionUrl, ResultListener callback) {
		AsyncPostTask task = new AsyncPostTask(params, actionUrl, callback);
		TaskExecutor.getPool().execute(task);
	}

	/**
	 * The task reads this field only when it finishes, so a change made while a delayed request is
	 * in flight still applies to it.
	 */
	public void setListener(ResultCallback listener) {
		this.listener = listener;
	}

	public void requestAsyncDelayed(Vector<NameValuePair> params, String actionUrl, ResultListener resultListener) {
		DelayedRequestTask task = new DelayedRequestTask(this, actionUrl, params, resultListener);

		TaskExecutor.getPool().execute(task);
	}

}
