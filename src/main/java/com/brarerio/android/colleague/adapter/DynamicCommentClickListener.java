/*
 * Row click handler for DynamicFeedAdapter that looks up the DynamicModel at its stored position
 * and starts ActivityWebComment with that item's fields as extras.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityWebComment;
import com.brarerio.android.colleague.model.DynamicModel;

class DynamicCommentClickListener implements View.OnClickListener {
    final DynamicFeedAdapter owner;
    private final int position;

    DynamicCommentClickListener(DynamicFeedAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public void onClick(View v) {
        // The item is fetched when the click happens, not when the row was bound, so the listener
        // uses whatever owner.items holds at that index at that moment.
        DynamicModel dynamic = (DynamicModel) owner.items.get(this.position);
        Intent intent = new Intent(owner.context, ActivityWebComment.class);
        intent.putExtra("type", dynamic.type);
        intent.putExtra("distype", dynamic.distype);
        intent.putExtra("userid", dynamic.userid);
        intent.putExtra("newid", dynamic.newid);
        // Concatenating with an empty string makes the lid extra a String, whatever lid's own type
        // is.
        intent.putExtra("lid", dynamic.lid + "");
        intent.putExtra("name", dynamic.name);
        intent.putExtra("news_name", dynamic.news_name);
        intent.putExtra("news_userid", dynamic.news_userid);
        intent.putExtra("napicurl", dynamic.news_napicurl);
        intent.putExtra("url", dynamic.contenturl);
        intent.putExtra("contenttext", dynamic.contenttext);
        // commentcnt is sent as an int. Integer.parseInt throws NumberFormatException, which ends
        // the click before the activity starts, if the field is not a decimal integer.
        intent.putExtra("commentcnt", Integer.parseInt(dynamic.commentcnt));
        owner.context.startActivity(intent);
    }
}
