/*
 * Save handler of the tips screen. It writes the trimmed input as the current photo's description,
 * then either saves it to the server or returns the list as result 10.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brarerio.android.colleague.util.CommonUtils;

class SaveTipsClickListener implements View.OnClickListener {
    final ActivityShareSetTips activity;
    SaveTipsClickListener(ActivityShareSetTips activity){
        this.activity =activity;
    }
    @Override
    public void onClick(View v) {
        if(activity.isFinishing()){
            return;
        }
        String description = activity.descriptionInput.getText().toString().trim();
        //如果没有添加描述信息，那就设为空字符串
        if(description==null||description.length()==0){
            activity.photoList.get(activity.position).mDescription = "";
        } else {
            activity.photoList.get(activity.position).mDescription = description;
        }
        //如果是编辑状态，那就直接设置到网络上
        if(activity.type==10 && activity.photoList.get(activity.position).getPhotourl()!=null){
            CommonUtils.release(activity);
            activity.saveDescription(activity.photoList.get(activity.position).mDescription);
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("photo", activity.photoList);
            intent.putExtras(bundle);
            activity.setResult(10, intent);
            activity.finish();
        }
    }
}
