/*
 * Click handler for a date form field that opens the date option dialog, except that a "gradate"
 * field in date mode 0 is blocked with a toast once gradateflg reaches 2 and whitelist is not
 * "01".
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;

class GradateClickListener implements View.OnClickListener {
    private final BaseActivity activity;
    final DateField item;

    GradateClickListener(DateField item, BaseActivity activity) {
        this.item = item;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(!this.activity.isFinishing()) {
            // gradateflg is parsed only for that field and mode, e.g. "1" passes and "2" blocks.
            if(!item.fieldName.equals("gradate") || item.dateMode != 0 || Integer.parseInt(UserManager.getInstance().getUser().gradateflg) < 2 || UserManager.getInstance().getUser().whitelist.equals("01")) {
                this.activity.mode = 8;
                // mode 8 is set on the activity before the dialog opens; year is passed as 0 in
                // mode 0.
                CommonUtils.showOptionDialog(this.activity, null, false, item.dateMode, item.dateMode == 0?0:item.year, item.month, item.dateListener, item.dateMode == 2?170:0, item.dateMode);
            } else {
                Toast.makeText(MyApplication.getInstance().getApplicationContext(), "您已经修改过，不能再次修改", Toast.LENGTH_LONG).show();
            }
        }
    }
}
