/*
 * Submit button of ActivityCollectPerson: copies both inputs into the activity's fields, then
 * saves the favorite through UserManager when the user status is active, with CollectCallback
 * taking the result; otherwise a login toast is shown.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;

class CollectSubmitClickListener implements View.OnClickListener {

	final ActivityCollectPerson personActivity;

	CollectSubmitClickListener(ActivityCollectPerson activity) {
		personActivity = activity;
	}

	@Override
	public void onClick(View v) {
		// nameText is kept on the activity because CollectSuccessRunnable returns it as the
		// "backname" extra.
		personActivity.nameText = personActivity.nameInput.getText().toString();
		personActivity.noteText = personActivity.noteInput.getText().toString();
		User user = UserManager.getInstance().getUser();
		if (UserManager.getInstance().isStatusActive()) {
			// uid + "" turns the numeric id into the String the call takes.
			UserManager.getInstance().saveFavorite(
					user.uid + "", "0", "01",
					personActivity.personId, personActivity.personType,
					personActivity.nameText, personActivity.noteText, "", "",
					personActivity.collectCallback);
		} else {
			Toast.makeText(personActivity, "请先登录！", Toast.LENGTH_SHORT).show();
		}

	}

}
