/*
 * Form row whose value is a code picked from a list; the stored code becomes a display name at
 * construction, and bindView makes the row open the picker.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;

public class SelectableFormItem extends BaseAvatarItem {
    public boolean isRegister = false;
    boolean isLocation;

    SelectableFormItem(int requestCode, int parentId, String title, String fieldName, String defaultInput, boolean isLocation, boolean isRegister) {
        super(requestCode, parentId, title, fieldName, defaultInput);
        this.isRegister = isRegister;
        this.isLocation = isLocation;
        if(this.defaultValue != null && this.defaultValue.length() > 0) {
            // Location codes use their first six characters for the region name; other fields look
            // the code up in the dictionary named by fieldName.
            if(this.isLocation) {
                this.value = SchoolRegionLookup.getRegionName(this.defaultValue.substring(0, 6));
            } else {
                this.value = DictionaryManager.getInstance().getDictionaryByKey(fieldName).getNameByCode(this.defaultValue);
            }
        }

    }

    @Override
    public void bindView(View parent, BaseActivity activity) {
        super.bindView(parent, activity);
        SelectableFormItemListener listener = new SelectableFormItemListener(this, activity);
        this.view.setOnClickListener(listener);
    }
}
