/*
 * Opens the remark-name editor, passing the activity's back name, nick and target uid as extras.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class RemarkNameClickListener implements View.OnClickListener {
    final ActivityJobSpace activity;

    RemarkNameClickListener(ActivityJobSpace activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent remarkIntent = new Intent(activity, ActivityRemarkName.class);
        remarkIntent.putExtra("backname", activity.backname);
        remarkIntent.putExtra("nick", activity.nick);
        remarkIntent.putExtra("uid", activity.targetUid);
        // This second put under the nick key replaces the first one, so the editor receives the
        // space user's nick.
        remarkIntent.putExtra("nick", ActivityJobSpace.spaceUser.nick);
        activity.startActivity(remarkIntent);
    }
}
