/*
 * Finishes openJobSpace for another user's item once UserManager.loadUserWithAuth reports back.
 * onSuccess expects a Map holding a User under "user" and a string under "attstate". It first
 * stores attstate on the fragment, then opens ActivityJobSpace for that user as not self. This
 * happens only when attstate is non-empty and the user's rid, compared ignoring case, is none of
 * 05, 06, 07, 09 or 10.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.model.User;

import java.util.Map;

class JobSpaceCallback implements ResultListener {
    final AllListFragment fragment;

    JobSpaceCallback(AllListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        Map<String, Object> resultData = (Map<String, Object>) result;
        User obj = (User) resultData.get("user");
        fragment.attState = (String) resultData.get("attstate");
        if (fragment.attState != null && !fragment.attState.isEmpty()) {
            // obj.rid must be non-null once a user is present, because equalsIgnoreCase is called
            // on it.
            if (obj != null && !obj.rid.equalsIgnoreCase("05")
                    && !obj.rid.equalsIgnoreCase("06")
                    && !obj.rid.equalsIgnoreCase("07")
                    && !obj.rid.equalsIgnoreCase("09")
                    && !obj.rid.equalsIgnoreCase("10")) {
                Intent jobspace = new Intent(fragment.getActivity(),
                        ActivityJobSpace.class);
                Bundle data = new Bundle();
                // type goes in through a Bundle and putExtras while the other values are set
                // directly; all of them end up in the same Intent extras.
                data.putInt("type", obj.mUserType);
                jobspace.putExtras(data);
                jobspace.putExtra("uid", obj.uid);
                jobspace.putExtra("is_self", false);
                jobspace.putExtra("attstate", resultData.get("attstate")
                        + "");
                fragment.startActivity(jobspace);
            }
        }
    }

    @Override
    public void onFailure(Object msg) {
    }
}
