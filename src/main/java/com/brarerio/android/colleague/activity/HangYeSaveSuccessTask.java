/*
 * Runs on the handler after the server accepts the selection. It hides the loading dialog, shows a
 * success toast, rebuilds the selection text, and copies it into ActivityMain and the cached user
 * before finishing. The result code tells the opener which kind was saved: 1 for eindustry and 2
 * for expjob, each with the text under value_2.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.widget.Toast;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;

class HangYeSaveSuccessTask implements Runnable {
    final HangYeSaveCallback callback;
    
    HangYeSaveSuccessTask(HangYeSaveCallback saveCallback) {
    	super();
        callback = saveCallback;
    }

    @Override
	public void run() {
        if (!callback.activity.isFinishing()) {
            CommonUtils.dismissLoading();
            Toast.makeText(callback.activity, "\u4FDD\u5B58\u6210\u529F\uFF01", Toast.LENGTH_SHORT).show();
            // The text is rebuilt from the current check states, not taken from the request that
            // was sent.
            callback.activity.selectionText = callback.activity.buildSelection();
            Intent intent;
            if (callback.activity.selectionType.equals("eindustry")) {
                ActivityMain.industryTypes = callback.activity.selectionText;
                UserManager.getInstance().getUser().pfindustrytypes = callback.activity.selectionText;
                intent = new Intent(callback.activity, ActivityInfoSelect.class);
                intent.putExtra("value_2", callback.activity.selectionText);
                callback.activity.setResult(1, intent);
            } else
            if (callback.activity.selectionType.equals("expjob")) {
                ActivityMain.jobTypes = callback.activity.selectionText;
                UserManager.getInstance().getUser().pfjobtypes = callback.activity.selectionText;
                intent = new Intent(callback.activity, ActivityInfoSelect.class);
                intent.putExtra("value_2", callback.activity.selectionText);
                callback.activity.setResult(2, intent);
            }
            // The screen finishes even when the type matches neither branch, in which case no
            // result is set.
            callback.activity.finish();
        }
    }
}
