// Stand-in for the chat service: the callback an asynchronous call (login) answers with.
package com.hyphenate;

public interface EMCallBack {
	void onSuccess();

	void onError(int code, String error);

	void onProgress(int progress, String status);
}
