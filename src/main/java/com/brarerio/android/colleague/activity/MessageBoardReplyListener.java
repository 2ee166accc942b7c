/*
 * Routes gestures on the message list to the input box. A long press asks the activity to confirm
 * deleting that item. A tap on an item or a sub-item prefills a colored reply prefix, focuses the
 * field, moves the cursor to the end and opens the soft keyboard. Item taps mention the tapped
 * message's writer, while sub-item taps use a fixed mention and ignore both indices.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.inputmethod.InputMethodManager;

import com.brarerio.android.colleague.adapter.MessageBoardListener;
import com.brarerio.android.colleague.model.MessageBoardData;
import com.brarerio.android.colleague.util.ColorSpanUtil;

/**
 * Click listener for replying to a message and deleting.
 */
class MessageBoardReplyListener implements MessageBoardListener {
    final ActivityMessageBoard activity;

    MessageBoardReplyListener(ActivityMessageBoard activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongClick(int index) {
        activity.confirmDeleteMessage(index);
    }

    @Override
    public void onSubItemClick(int i, int j) {
        // The field is reset to the first segment before ColorSpanUtil.colorize styles it with the
        // three segments and their matching colors: dark gray, a blue shade, dark gray.
        activity.messageInput.setText("回复");
        activity.messageInput.requestFocus();
        ColorSpanUtil.colorize(new String[]{"回复", "@我", "："}, new int[]{Color.DKGRAY, 0xFF576B95, Color.DKGRAY}, activity.messageInput);
        // The cursor is moved to the end so typing continues after the prefix, e.g. a text of
        // length 5 puts it at 5.
        activity.messageInput.setSelection(activity.messageInput.getText().length());
        // showSoftInput with flag 0 requests the keyboard for the field; the requestFocus call
        // above is needed for the request to take effect.
        InputMethodManager imm = (InputMethodManager) activity.messageInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.messageInput, 0);
    }

    @Override
    public void onItemClick(int index) {
        // Same steps as onSubItemClick, mentioning the writer of the message.
        String name = ((MessageBoardData) activity.messageAdapter.getItem(index)).getName();
        // The writer's name is read from the adapter item at index before the text is reset. The
        // cast requires that item to be a MessageBoardData, and the mention becomes "@" followed
        // by that name.
        activity.messageInput.setText("回复");
        activity.messageInput.requestFocus();
        ColorSpanUtil.colorize(new String[]{"回复", "@" + name, "："}, new int[]{Color.DKGRAY, 0xFF576B95, Color.DKGRAY}, activity.messageInput);
        activity.messageInput.setSelection(activity.messageInput.getText().length());
        InputMethodManager imm = (InputMethodManager) activity.messageInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.messageInput, 0);
    }
}
