/*
 * After a successful save: dismisses loading, refreshes the stored collection data, toasts
 * success, and returns result code 2 with the entered name under "backname" before finishing
 * ActivityCollectPerson.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.widget.Toast;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.util.CommonUtils;

class CollectSuccessRunnable implements Runnable {

	final CollectCallback collectCallback;

	CollectSuccessRunnable(CollectCallback callback) {
		collectCallback = callback;
	}

	@Override
	public void run() {
		if (!collectCallback.personActivity.isFinishing()){
			CommonUtils.dismissLoading();
			AppConfig.refreshCollection(collectCallback.personActivity, collectCallback.personActivity.collectData);
			Toast.makeText(collectCallback.personActivity, "收藏成功",
					0).show();
			Intent backit = new Intent();
			backit.putExtra("backname", collectCallback.personActivity.nameText);
			// setResult comes before finish so the caller receives code 2 and the intent in
			// onActivityResult.
			collectCallback.personActivity.setResult(2, backit);
			collectCallback.personActivity.finish();
		}
	}

}
