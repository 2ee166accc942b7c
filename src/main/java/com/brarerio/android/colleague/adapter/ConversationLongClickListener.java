/*
 * A long press on a conversation row shows a confirm/cancel dialog. Confirming runs
 * ConfirmDeleteListener with this row's id and position, and cancel has no callback. The adapter's
 * context is cast to ActivityMessage, so it must be one. Returning true consumes the press.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;

import com.brarerio.android.colleague.activity.ActivityMessage;
import com.brarerio.android.colleague.util.CommonUtils;

class ConversationLongClickListener implements View.OnLongClickListener {
    final ConversationAdapter adapter;
    private final String conversationId;
    private final int position;

    ConversationLongClickListener(ConversationAdapter adapter, String id, int pos) {
        this.adapter = adapter;
        conversationId = id;
        position = pos;
    }

    @Override
    public boolean onLongClick(View view) {
        CommonUtils.showActionDialog((ActivityMessage) this.adapter.context, null,
                "确认删除？", true, true, "确定", "取消",
                new ConfirmDeleteListener(this, conversationId, position), null);
        return true;
    }
}
