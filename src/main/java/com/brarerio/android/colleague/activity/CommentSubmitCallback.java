/*
 * Handles the result of submitting a comment. Both outcomes hide the loading indicator and show a
 * toast, and success also raises the activity's comment count and resets the input.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.ToastUtil;

class CommentSubmitCallback implements ResultListener {
	final ActivityShareFragmentPicInfo2 activity;
	CommentSubmitCallback(ActivityShareFragmentPicInfo2 activity){
		this.activity =activity;
	}
	@Override
	public void onSuccess(Object result) {
		if (activity.isFinishing()) {
			return;
		}
		CommonUtils.dismissLoading();
		Toast.makeText(activity, "提交评论完成", Toast.LENGTH_SHORT).show();
		//刷新评论数
		activity.commentCount ++;
		// The count label may be hidden at this point; after the increment it is made visible
		// again.
		if(activity.commentCountText.getVisibility()==View.INVISIBLE){
			activity.commentCountText.setVisibility(View.VISIBLE);
		}
		if (activity.commentCount==0) {
			activity.commentCountText.setVisibility(View.INVISIBLE);
		}
		// Sets the label from the updated count, so 4 becomes "5", then empties and unfocuses the
		// input so the next comment starts blank.
		activity.commentCountText.setText(activity.commentCount+"");
		activity.commentInput.setText("");
		activity.commentInput.clearFocus();
	}
	@Override
	public void onFailure(Object result) {
		if (activity.isFinishing()) {
			return;
		}
		CommonUtils.dismissLoading();
		ToastUtil.showToast(activity, "提交评论失败");
	}
}
