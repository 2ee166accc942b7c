/*
 * Opens the send-mail screen only when the logged-in user has both a name and a portrait url;
 * otherwise a toast asks for them.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;

class SendMailClickListener2 implements View.OnClickListener {
    final ActivityJobSpace activity;

    SendMailClickListener2(ActivityJobSpace activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isFinishing()) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        // Null and empty count the same here. Either missing field blocks the mail screen and
        // leaves the popup open.
        if (user.name == null || user.name.isEmpty() || user.napicsurl == null || user.napicsurl.isEmpty()) {
            Toast.makeText(activity, "请填写您的真实姓名和真实头像", Toast.LENGTH_SHORT).show();
        } else {
            Intent mailIntent = new Intent(activity, ActivitySendMail.class);
            activity.startActivity(mailIntent);
            if (activity.menuPopup != null)
                activity.menuPopup.dismiss();
        }
    }
}
