/*
 * Handles the server result of deleting one picture from the viewer. On success it drops the entry
 * at the given position and hands the remaining photos back as the activity result. It then either
 * closes the viewer or refreshes the pager, counter and description.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;

import java.io.Serializable;

class DeletePicCallback implements ResultListener {
    final ActivityShowPic activity;
    private final int position;
    DeletePicCallback(ActivityShowPic activity,int position){
        this.activity =activity;
        this.position =position;
    }
    @Override
    public void onSuccess(Object result) {
        CommonUtils.dismissLoading();
        Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Fragments and photos are removed at the same index so that pager pages and photo data
        // stay aligned.
        activity.fragments.remove(position);
        activity.photos.remove(position);
        bundle.putSerializable("picdata", (Serializable) activity.photos);
        intent.putExtras(bundle);
        // Result 150 carries the remaining photos; when nothing is left it is replaced by 160 with
        // no data before finishing.
        activity.setResult(150, intent);
        //如果已经全部图片都删除了，直接返回列表页面
        if(activity.fragments.size()==0){
            activity.setResult(160);
            activity.finish();
        } else {
            //否则刷新界面内容
            activity.pagerAdapter.notifyDataSetChanged();
            activity.pageCountText.setText((activity.currentIndex + 1) + "/" + activity.getPhotoCount());
            // A description stored as the literal text "null" counts as missing, and the
            // placeholder prompt is shown instead.
            if (!activity.photos.get(activity.currentIndex).getPhotodescription().equals("null")) {
                activity.descriptionText.setText(activity.photos.get(activity.currentIndex).getPhotodescription());
            } else {
                activity.descriptionText.setText("为图片添加描述哦");
            }
        }
    }

    @Override
    public void onFailure(Object result) {
        CommonUtils.dismissLoading();
        Toast.makeText(activity, result.toString(), Toast.LENGTH_SHORT).show();
    }
}
