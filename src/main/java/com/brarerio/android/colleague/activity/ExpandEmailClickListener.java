/*
 * Toggles an expandable section of ActivitySendMail, with the activity's expanded flag holding the
 * current state. Opening swaps the icon and shows both layouts. Closing hides them and refreshes
 * the email view from the current user. When that email is null or empty, closing also sets
 * needEmailInput and opens an input screen to ask for it.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;

class ExpandEmailClickListener implements View.OnClickListener {
    final ActivitySendMail activity;

    ExpandEmailClickListener(ActivitySendMail activitysendmail) {
        activity = activitysendmail;
    }

    @Override
    public void onClick(View view) {
        if (!activity.isFinishing()) {
            // The opening branch returns early, so the email check below runs only when the
            // section collapses.
            if (!activity.expanded) {
                activity.expandIcon.setImageResource(2130837640);
                activity.expandableLayout.setVisibility(View.VISIBLE);
                activity.expandableLayout2.setVisibility(View.VISIBLE);
                activity.expanded = true;
                return;
            }
            User user = UserManager.getInstance().getUser();
            activity.expandIcon.setImageResource(2130837639);
            activity.expandableLayout.setVisibility(View.GONE);
            activity.expandableLayout2.setVisibility(View.GONE);
            activity.emailView.setText(user.email);
            if (user.email == null || user.email.length() == 0) {
                activity.needEmailInput = true;
                Intent intent = new Intent(activity, ActivityInput.class);
                intent.putExtra("title", "个人邮箱");
                intent.putExtra("input_field_name", "email");
                intent.putExtra("default_input", user.email);
                // Unlike EmailClickListener, this opens ActivityInput rather than
                // ActivityInput_forSendMail, with the same request code 1.
                activity.startActivityForResult(intent, 1);
            }
            activity.expanded = false;
        }
    }
}
