/*
 * Opens the portrait viewer for the given user, passing the user's nipicsurl as the image and head
 * as the type.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.model.User;

class PortraitClickListener2 implements View.OnClickListener {
    private final User user;
    final ActivityJobSpace activity;

    PortraitClickListener2(ActivityJobSpace activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        // A null or empty nipicsurl is sent as an empty string, so the viewer never receives a
        // null extra.
        String napicsurl = "";
        if (user.nipicsurl != null && !user.nipicsurl.isEmpty())
            napicsurl = user.nipicsurl;
        Intent imageViewIntent = new Intent(activity,
                ActivityShowPortrait.class);
        imageViewIntent.putExtra("nipicsurl", napicsurl);
        imageViewIntent.putExtra("type", "head");
        activity.startActivity(imageViewIntent);
    }
}
