/*
 * Relays every edit of the conversation input to ActivityColleagueConversation.updateSendButton.
 * The watcher holds no state, so the activity alone decides how the button looks.
 */
package com.brarerio.android.colleague.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recolors the send button whenever the input turns empty or non-empty.
 */
class ConversationTextWatcher implements TextWatcher {
	final ActivityColleagueConversation activity;

	ConversationTextWatcher(ActivityColleagueConversation activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only the after-edit hook acts, so the activity sees the final text whether the edit was
		// typing, pasting or deleting.
		activity.updateSendButton();
	}
}
