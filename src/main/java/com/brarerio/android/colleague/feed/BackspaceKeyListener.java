/*
 * Clears a pending reply prefix when the delete key is pressed while the comment box holds nothing
 * but that prefix, so a single backspace drops the whole reply lead-in.
 */
package com.brarerio.android.colleague.feed;

import android.view.KeyEvent;
import android.view.View;

class BackspaceKeyListener implements View.OnKeyListener {
    final WebCommentFragment f;

    BackspaceKeyListener(WebCommentFragment f) {
        super();
        this.f = f;
    }

    @Override
    public boolean onKey(View arg0, int keyCode, KeyEvent arg2) {
        // 判断用户点击了删除按钮,并且editText 和回复的字符串相等
        if (keyCode == KeyEvent.KEYCODE_DEL && f.replyPrefix != null) {
            if (f.commentEditText.getText().toString().equals(f.replyPrefix.toString())) {
                f.commentEditText.setText("");
                f.replyPrefix = null;
            }
        }
        // Returns false so the key event still reaches the edit text's normal deletion handling.
        return false;
    }
}
