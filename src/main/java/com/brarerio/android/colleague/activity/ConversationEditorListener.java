/*
 * Makes the IME send action, or an Enter key-down, call sendTextMessage on the conversation
 * screen.
 */
package com.brarerio.android.colleague.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's send key (or Enter) on the input sends the typed text, like the send button.
 */
class ConversationEditorListener implements TextView.OnEditorActionListener {
	final ActivityColleagueConversation activity;

	ConversationEditorListener(ActivityColleagueConversation activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the key-down half of Enter counts, so one press sends once. event can be null,
		// which is why it is checked first.
		boolean enterDown = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
				&& event.getAction() == KeyEvent.ACTION_DOWN;
		if (actionId == EditorInfo.IME_ACTION_SEND || enterDown) {
			activity.sendTextMessage();
			// Returning true consumes the action; any other action returns false and keeps the
			// default handling.
			return true;
		}
		return false;
	}
}
