package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the settings (ActivitySetting).
 */
class SettingClickListener implements View.OnClickListener {
    final UserProfileFragment fragment;

    SettingClickListener(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), ActivitySetting.class);
        fragment.startActivity(intent);
    }
}
