/*
 * Click listener in ActivitySendMail that opens ActivityInput_forSendMail to edit the
 * wanted-position field. The field is prefilled with the text currently shown in wantView, and the
 * result comes back under request code 1.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

import com.brarerio.android.colleague.data.UserManager;

class WantPositionClickListener implements View.OnClickListener {
    final ActivitySendMail activity;

    WantPositionClickListener(ActivitySendMail activitysendmail) {
        activity = activitysendmail;
    }

    @Override
    public void onClick(View view) {
        if (!activity.isFinishing()) {
            UserManager.getInstance().getUser();
            Intent intent = new Intent(activity, ActivityInput_forSendMail.class);
            intent.putExtra("title", "投递职位");
            intent.putExtra("input_field_name", "want");
            // The default is taken from the view on screen, not from the user object.
            intent.putExtra("default_input", activity.wantView.getText().toString());
            activity.startActivityForResult(intent, 1);
        }
    }
}
