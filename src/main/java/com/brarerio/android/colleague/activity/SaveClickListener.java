/*
 * Handles save on the plain input screen. With a field name, it sends the text as one field
 * through UserManager, and the activity's callback handles the outcome. Otherwise it just prepares
 * the result and closes.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.HtmlEscaper;

class SaveClickListener implements View.OnClickListener {
	final ActivityInput activity;

	SaveClickListener(ActivityInput mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isFinishing()) {
			if (activity.fieldName != null && activity.fieldName.length() != 0) {
				String inputValue = activity.inputView.getText().toString();
				// Empty text is sent only for "职业理想"; any other field asks for input.
				if (inputValue != null && inputValue.length() > 0) {
					CommonUtils.showLoading((Context) activity, "保存中...");
					// Escaping happens only on the non-empty path, so empty text is always sent as
					// is.
					if (activity.escapeHtml) {
						HtmlEscaper escaper = new HtmlEscaper();
						inputValue = escaper.escape(inputValue);
					}
					UserManager.getInstance().updateSingleField(activity.fieldName, inputValue, activity.callback);
				} else {
					if (activity.inputType.equals("职业理想")) {
						CommonUtils.showLoading((Context) activity, "保存中...");
						UserManager.getInstance().updateSingleField(activity.fieldName, inputValue, activity.callback);
					} else {
						Toast.makeText(activity, "请输入", Toast.LENGTH_LONG).show();
					}
				}
			} else {
				// With no field name there is nothing to send, so the result is built locally and
				// the activity finishes at once.
				activity.prepareResult();
				activity.finish();
			}
		}
	}
}
