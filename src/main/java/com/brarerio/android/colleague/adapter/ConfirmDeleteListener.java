/*
 * Runs when the user confirms deleting a conversation. It deletes the conversation and its stored
 * messages through the chat manager, removes the list entry at the position captured at long-press
 * time, and refreshes the adapter.
 */
package com.brarerio.android.colleague.adapter;

import com.hyphenate.chat.EMClient;
import com.brarerio.android.colleague.util.DataCallback;

class ConfirmDeleteListener implements DataCallback {
    private final String conversationId;
    private final int position;
    final ConversationLongClickListener parent;

    ConfirmDeleteListener(ConversationLongClickListener listener, String id, int pos) {
        this.parent = listener;
        conversationId = id;
        position = pos;
    }

    @Override
    public void onResult(Object result) {
        EMClient.getInstance().chatManager().deleteConversation(conversationId, true);
        this.parent.adapter.conversations.remove(position);
        this.parent.adapter.notifyDataSetChanged();
    }
}
