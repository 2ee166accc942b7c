/*
 * Only afterTextChanged acts: after each edit, including paste or clear, it asks
 * WebCommentFragment to recompute the submit button. The other two callbacks are empty.
 */
package com.brarerio.android.colleague.feed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the submit button's label ("取消" / "提交") in step with the input box.
 */
class CommentTextWatcher implements TextWatcher {
    final WebCommentFragment f;

    CommentTextWatcher(WebCommentFragment f) {
        super();
        this.f = f;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        f.updateSubmitButton();
    }
}
