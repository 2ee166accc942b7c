/*
 * Save button listener of ActivitySetTips that copies the edited text into the description of the
 * photo at photoIndex. It then either sends that description to the server, with the activity's
 * callback handling the reply, or returns the whole photo list to the caller at once with result
 * code 150.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.PhotoWall;

class SetTipsSaveClickListener implements android.view.View.OnClickListener {
    final ActivitySetTips activity;

    SetTipsSaveClickListener(ActivitySetTips activitysettips) {
        activity = activitysettips;
    }

    public void onClick(View view)
    {
        if(!activity.isFinishing())
        {
            String s = activity.descriptionEdit.getText().toString();
            if(s == null || s.length() == 0)
                ((PhotoWall)activity.photos.get(activity.photoIndex)).photodescription = "";
            else
                ((PhotoWall)activity.photos.get(activity.photoIndex)).photodescription = s;
            // Only the text true, in any letter case, sends the update to the server; any other
            // value takes the local path.
            if(activity.updateOnServer.equalsIgnoreCase("true"))
                UserManager.getInstance().updateLidDescription(((PhotoWall)activity.photos.get(activity.photoIndex)).lid, ((PhotoWall)activity.photos.get(activity.photoIndex)).photodescription, activity.callback);
            else
            {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("photo", activity.photos);
                intent.putExtras(bundle);
                activity.setResult(150, intent);
                activity.finish();
            }
        }
    }
}
