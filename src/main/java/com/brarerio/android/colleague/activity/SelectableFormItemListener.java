/*
 * Opens the list picker activity for a SelectableFormItem and waits for its result with request
 * code 1, passing title, field name, current code, and the location and register flags.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.data.UserManager;

class SelectableFormItemListener implements View.OnClickListener {
    private final BaseActivity activity;
    final SelectableFormItem item;

    SelectableFormItemListener(SelectableFormItem item, BaseActivity activity) {
        this.item = item;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Ignored while the activity is finishing.
        if(!this.activity.isFinishing()) {
            // Only the "grade" field is limited: gradeflg is parsed there, and 2 or more blocks
            // the edit with a toast unless whitelist is "01"; e.g. "2" with "00" is blocked.
            if(!this.item.fieldName.equals("grade") || Integer.parseInt(UserManager.getInstance().getUser().gradeflg) < 2 || UserManager.getInstance().getUser().whitelist.equals("01")) {
                // mode 4 is set on the activity before the picker starts.
                this.activity.mode = 4;
                Intent intent = new Intent(this.activity, ActivityInfoSelectCitys.class);
                intent.putExtra("title", this.item.title);
                intent.putExtra("input_field_name", this.item.fieldName);
                intent.putExtra("default_input", this.item.defaultValue);
                intent.putExtra("is_location", this.item.isLocation);
                intent.putExtra("isRegister", this.item.isRegister);
                this.activity.startActivityForResult(intent, 1);
            } else {
                Toast.makeText(MyApplication.getInstance().getApplicationContext(), "您已经修改过，不能再次修改", Toast.LENGTH_LONG).show();
            }
        }
    }
}
