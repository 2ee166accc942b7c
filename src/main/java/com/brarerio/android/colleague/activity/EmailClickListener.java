/*
 * Click listener in ActivitySendMail that opens ActivityInput_forSendMail to edit the email field,
 * prefilled with the current user's email. Unless the activity is finishing, it waits for the
 * result under request code 1.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;

class EmailClickListener implements View.OnClickListener {
    final ActivitySendMail activity;

    EmailClickListener(ActivitySendMail activitysendmail) {
        activity = activitysendmail;
    }

    @Override
    public void onClick(View view) {
        if (!activity.isFinishing()) {
            User user = UserManager.getInstance().getUser();
            Intent intent = new Intent(activity, ActivityInput_forSendMail.class);
            intent.putExtra("title", "个人邮箱");
            intent.putExtra("input_field_name", "email");
            intent.putExtra("default_input", user.email);
            // The other ActivitySendMail input listeners use the same request code 1.
            activity.startActivityForResult(intent, 1);
        }
    }
}
