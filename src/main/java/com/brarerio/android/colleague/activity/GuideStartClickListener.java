/*
 * Ends the guide: records through AppConfig that it was shown, opens ActivityMain with can_return
 * false, and finishes the guide so back does not return to it.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brarerio.android.colleague.AppConfig;

class GuideStartClickListener implements View.OnClickListener {
    final ActivityGuide activity;

    GuideStartClickListener(ActivityGuide act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        AppConfig.setGuideShown(activity, true);

        Intent mainIntent = new Intent(activity, ActivityMain.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("can_return", false);
        mainIntent.putExtras(bundle);
        activity.startActivity(mainIntent);

        activity.finish();
    }
}
