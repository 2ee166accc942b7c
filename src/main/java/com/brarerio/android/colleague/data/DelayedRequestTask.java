/*
 * Posts a prepared form to a URL on behalf of a RequestSender, pads the request time with a sleep
 * and reports the JSON reply. The reply goes through the callback and, on success, also through
 * the sender's listener. Status 0 succeeds with the whole reply. Any other status fails with
 * "errmsg" or a fixed fallback message, and exceptions fail with their class name.
 */
package com.brarerio.android.colleague.data;

import java.util.Vector;

import org.json.JSONObject;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.http.ApiClient;

class DelayedRequestTask implements Runnable {
	final RequestSender owner;
	private final String url;
	private final Vector params;
	private final ResultListener callback;

	DelayedRequestTask(RequestSender owner, String url, Vector params, ResultListener callback) {
		this.owner = owner;
		this.url = url;
		this.params = params;
		this.callback = callback;
	}

	public void run() {

		JSONObject response = null;
		try {
			long startTime = System.currentTimeMillis();
			response = new ApiClient().postForm(this.url, this.params).getData();
			// Padding happens before any callback fires; an interrupted sleep is printed and
			// processing carries on.
			if ((System.currentTimeMillis() - startTime) / 1000 < AppConfig.minRequestTime) {
				try {
					Thread.sleep(AppConfig.minRequestTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			if (response == null) {
				if (this.callback != null) {
					this.callback.onFailure("未知错误");
				}
				return;
			}
			String errKey = "errmsg";
			if (!response.has("status")) {
				if (this.callback != null) {
					this.callback.onFailure("未知错误");
				}
				return;
			}
			if (response.getInt("status") == 0) {
				if (this.callback == null) {
					return;
				}

				this.callback.onSuccess(response);
				// Reached only when callback is non-null because of the return above, so
				// owner.listener never hears of a success unless a callback was given; it reads
				// the sender's field at this moment.
				if (owner.listener != null) {
					owner.listener.onResult(response);
				}
			} else {
				if (this.callback == null) {
					return;
				}
				String errorMsg = "未知错误";
				if (response.has(errKey)) {
					errorMsg = response.getString(errKey);
				}
				this.callback.onFailure(errorMsg);

			}
		} catch (Exception e) {
			e.printStackTrace();
			if (this.callback == null) {
				return;
			}
			this.callback.onFailure(e.getClass().toString());
		}

	}


}
