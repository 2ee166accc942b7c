/*
 * Validates ActivitySendMail's form and starts sending the résumé mail. isSending blocks repeat
 * taps: it is set first and cleared on every validation failure. Otherwise it stays set until
 * MailSuccessRunnable or MailErrorRunnable clears it after MailCallback reports back. Both email
 * fields must be non-empty and pass isValidEmail, and the position must be non-empty. The reviewer
 * name and mark may be empty.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * 发送简历
 */
class SendMailClickListener3 implements View.OnClickListener
{
    final ActivitySendMail activity;

    SendMailClickListener3(ActivitySendMail activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View v) {

        if (activity.isFinishing()) {
            return;
        }
        if (activity.isSending) {
            return;
        }
        activity.isSending = true;

        User currentUser = UserManager.getInstance().getUser();

        String receiverEmail = activity.receiverEdit.getText().toString();
        if (receiverEmail == null || receiverEmail.length() == 0) {
            Toast.makeText(activity, "请输入收件人！", Toast.LENGTH_SHORT).show();
            activity.isSending = false;
            return;
        }
        if (!activity.isValidEmail(receiverEmail)) {
            Toast.makeText(activity, "请输入正确有效的邮箱！", Toast.LENGTH_SHORT).show();
            activity.isSending = false;
            return;
        }
        String reviewerName = activity.reviewerEdit.getText().toString();

        String positionRequest = activity.positionEdit.getText().toString();
        if (positionRequest == null || positionRequest.length() == 0) {
            Toast.makeText(activity, "请填写想投递的职位！", Toast.LENGTH_SHORT).show();
            activity.isSending = false;
            return;
        }

        String mark = activity.markText.getText().toString();
        String myEmail = activity.myEmailEdit.getText().toString();
        if (myEmail == null || myEmail.length() == 0) {
            Toast.makeText(activity, "请输入个人邮箱！", Toast.LENGTH_SHORT).show();
            activity.isSending = false;
            return;
        }
        if (!activity.isValidEmail(myEmail)) {
            Toast.makeText(activity, "请输入正确有效的个人邮箱！", Toast.LENGTH_SHORT).show();
            activity.isSending = false;
            return;
        }

        // resumeFlag selects type "00" when true and "01" when false.
        String resumeType = activity.resumeFlag ? "00" : "01";

        // Each of the two codes stays an empty string when its user field, location or fwplace, is
        // null or empty. Otherwise it is looked up through CityCodeUtil.getCode.
        String workAreaCode = "";
        if (currentUser.location != null && !currentUser.location.isEmpty()) {
            workAreaCode = CityCodeUtil.getCode(currentUser.location);
        }
        String workYearsCode = "";
        if (currentUser.fwplace != null && !currentUser.fwplace.isEmpty()) {
            workYearsCode = CityCodeUtil.getCode(currentUser.fwplace);
        }

        // The Mail runnables dismiss the loading shown here. uid becomes a string by
        // concatenation, and activity.mailCallback receives the outcome.
        CommonUtils.showLoading((Context) activity, "发送中...");
        UserManager.getInstance().updateMailInfo(currentUser.uid + "", myEmail, receiverEmail, reviewerName,
                mark, positionRequest, resumeType, workAreaCode, workYearsCode, activity.mailCallback);
    }
}
