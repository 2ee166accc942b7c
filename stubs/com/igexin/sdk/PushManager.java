// Stand-in for the push service (not rebuilt): initialising it gives this install a client id,
// which getClientid hands out afterwards; no message is ever pushed.
package com.igexin.sdk;

import android.content.Context;

import java.util.UUID;

/**
 * Unlike the service, whose client id comes later from its server, initialize sets one at once.
 */
public class PushManager {
	private static final PushManager instance = new PushManager();
	private String clientId;

	public static PushManager getInstance() {
		return instance;
	}

	public void initialize(Context context) {
		if (clientId == null) {
			clientId = UUID.randomUUID().toString().replace("-", "");
		}
	}

	public String getClientid(Context context) {
		return clientId;
	}
}
