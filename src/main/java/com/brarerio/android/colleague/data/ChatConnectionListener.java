/*
 * Receives connection events from the Hyphenate chat SDK and ignores both connect and disconnect,
 * including the error code.
 */
package com.brarerio.android.colleague.data;

import com.hyphenate.EMConnectionListener;

public class ChatConnectionListener implements EMConnectionListener{


	@Override
	public void onConnected() {
	}

	@Override
	public void onDisconnected(int error) {
	}

}
