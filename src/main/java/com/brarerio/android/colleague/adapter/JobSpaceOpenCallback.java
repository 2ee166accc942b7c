/*
 * Opens another user's job-space screen once a user lookup succeeds. onSuccess expects a Map with
 * a User under "user" and a String under "attstate". It does nothing if the map has no user, or if
 * the user's rid is one of five listed codes. Otherwise it stores the privacy level and attstate
 * in ConfigHolder, puts the user in ActivityJobSpace's static spaceUser field, and starts
 * ActivityJobSpace from the NewsAdapter's context. onFailure does nothing.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.os.Bundle;

import com.brarerio.android.colleague.activity.ActivityJobSpace;
import com.brarerio.android.colleague.data.ConfigHolder;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.model.User;

import java.util.Map;

class JobSpaceOpenCallback implements ResultListener {
    final NewsAdapter owner;

    JobSpaceOpenCallback(NewsAdapter owner) {
        this.owner = owner;
    }

    public void onSuccess(Object obj) {
        Map map = (Map) obj;
        User muser = (User) map.get("user");
        String attstate = (String) map.get("attstate");
        if (muser != null) {
            // Any rid not in this list, including unknown codes, opens the space.
            if (!muser.rid.equals("05") && !muser.rid.equals("06") && !muser.rid.equals("07") && !muser.rid.equals("09") && !muser.rid.equals("10")) {
                ConfigHolder.getInstance().setFirstCode(muser.privacylevel);
                ConfigHolder.getInstance().setSecondCode(attstate);
                ActivityJobSpace.spaceUser = muser;
                Intent jobIntent = new Intent(owner.getContext(), ActivityJobSpace.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", muser.mUserType);
                jobIntent.putExtras(bundle);
                jobIntent.putExtra("uid", muser.uid);
                jobIntent.putExtra("is_self", false);
                // Unlike the cast above, concatenating with "" turns a missing attstate into the
                // string "null" rather than null.
                jobIntent.putExtra("attstate", map.get("attstate") + "");
                owner.getContext().startActivity(jobIntent);
            }
        }
    }

    public void onFailure(Object obj) {
    }
}
