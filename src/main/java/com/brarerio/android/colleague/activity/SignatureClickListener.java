/*
 * Opens ActivityInput_forSendMail to edit the signature. It passes a title, the field name "mark"
 * and the current mark text as the default. It uses request code 1, so ActivitySendMail's
 * onActivityResult can identify this answer.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * 修改签名
 */
class SignatureClickListener implements View.OnClickListener{
    final ActivitySendMail activity;

    SignatureClickListener(ActivitySendMail activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isFinishing()) {
            Intent intent = new Intent(activity,
                    ActivityInput_forSendMail.class);
            intent.putExtra("title", "签名");
            intent.putExtra("input_field_name", "mark");
            intent.putExtra("default_input", activity.markText.getText()
                    .toString());
            activity.startActivityForResult(intent, 1);
        }
    }
}
