/*
 * Handles the result of a user lookup for the collect list. A User result goes straight to
 * fragment.openJobSpace. A HashMap result carrying "user" and "attstate" records the attstate in
 * fragment.sourceKey and, unless filtered out, starts ActivityJobSpace for that user as someone
 * else's space. A failure shows the error text as a short toast. Both callbacks do nothing once
 * the fragment's activity is gone or finishing, so late results never touch a closed screen.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.widget.Toast;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.model.User;

import java.util.HashMap;
import java.util.Map;

class AttStateCallback implements ResultListener {

    final CollectListFragment fragment;

    AttStateCallback(CollectListFragment collectListFragment) {
        fragment = collectListFragment;
    }

    @Override
    public void onSuccess(Object obj) {
        if(fragment.getActivity() == null || fragment.getActivity().isFinishing()){ return; }
            if(obj instanceof User){
                User user = (User)obj;
                fragment.openJobSpace(user);
            }else if(obj instanceof HashMap){
                Map<String,Object> data = (Map<String,Object>)obj;
                User user = (User)data.get("user");
                String attstate = (String) data.get("attstate");
                // sourceKey is written before the checks below, so it changes even when no screen
                // is opened.
                fragment.sourceKey = attstate;
                // Nothing is launched when attstate is null or empty, or when the user's rid
                // matches one of the five listed codes, compared without regard to case.
                if (attstate == null || attstate.isEmpty() ||
                        user.rid.equalsIgnoreCase("05") ||
                        user.rid.equalsIgnoreCase("06")||
                        user.rid.equalsIgnoreCase("07")||
                        user.rid.equalsIgnoreCase("09")||
                        user.rid.equalsIgnoreCase("10")) {
                    return;
                }
                Intent intent = new Intent(fragment.getActivity(), ActivityJobSpace.class);
                intent.putExtra("type",user.mUserType);
                intent.putExtra("is_self",false);
                intent.putExtra("is_userlogined",true);
                intent.putExtra("uid",user.uid);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("attstate",fragment.sourceKey);
                fragment.startActivity(intent);
            }
    }

    @Override
    public void onFailure(Object obj) {
        if(fragment.getActivity() == null || fragment.getActivity().isFinishing()){ return; }
            // The failure payload must be a String; any other type throws ClassCastException here.
            String err = (String) obj;
            Toast.makeText(fragment.getActivity(),err,Toast.LENGTH_SHORT).show();
    }
}
