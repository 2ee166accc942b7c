/*
 * Runs on the activity's handler after a successful save. It hides the loading dialog, shows a
 * success toast and looks up a display name for the saved code. It then returns the name, field
 * name and code to the caller with result -1 and finishes. Hierarchical screens take the name from
 * SchoolRegionLookup, and the others take it from the dictionary registered under the field name.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.widget.Toast;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;

class CitysSaveSuccessTask implements Runnable {
    final CitysSaveCallback callback;
    
    CitysSaveSuccessTask(CitysSaveCallback saveCallback) {
    	super();
        callback = saveCallback;
    }


    @Override
    public void run() {
        if (!callback.activity.isFinishing()) {
            if (callback.activity.fieldName.equals("grade")) {
                // For the grade field the cached user's gradeflg counter goes up by one, so "2"
                // becomes "3". A non-numeric gradeflg makes parseInt throw NumberFormatException.
                int i = 1 + Integer.parseInt(UserManager.getInstance().getUser().gradeflg);
                UserManager.getInstance().getUser().gradeflg = (new StringBuilder(String.valueOf(i))).toString();
            }
            CommonUtils.dismissLoading();
            Toast.makeText(callback.activity, "\u4FDD\u5B58\u6210\u529F\uFF01", Toast.LENGTH_SHORT).show();
            String name;
            if (callback.activity.hierarchical)
                name = SchoolRegionLookup.getRegionName(callback.activity.selectedValue);
            else
                name = DictionaryManager.getInstance().getDictionaryByKey(callback.activity.fieldName).getNameByCode(callback.activity.selectedValue);
            Intent intent = new Intent(callback.activity, ActivityMyInfo.class);
            intent.putExtra("default_input", name);
            intent.putExtra("input_field_name", callback.activity.fieldName);
            intent.putExtra("saved_value", callback.activity.selectedValue);
            callback.activity.setResult(-1, intent);
            callback.activity.finish();
        }
    }
}
