/*
 * Handles the server result of saving a photo description. On success it writes the description
 * into the activity's photo list at the current position, returns the whole list under result 10
 * and closes. On failure it shows the error.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

class EditDescriptionCallback implements ResultListener {
    final ActivityShareSetTips activity;
    private final String description;
    EditDescriptionCallback(ActivityShareSetTips activity,String description){
        this.activity =activity;
        this.description =description;
    }
    @Override
    public void onSuccess(Object result) {
        CommonUtils.dismissLoading();
        Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
        // The local list changes only after the server confirms, so a failed save leaves the old
        // description in place.
        activity.photoList.get(activity.position).setPhotodescription(description);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("photo", activity.photoList);
        intent.putExtras(bundle);
        activity.setResult(10, intent);
        activity.finish();
    }

    @Override
    public void onFailure(Object result) {
        CommonUtils.dismissLoading();
        Toast.makeText(activity, result.toString(), Toast.LENGTH_SHORT).show();
    }
}
