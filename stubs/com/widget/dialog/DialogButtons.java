// Stand-in for the outside dialog library: the 取消 / 确定 row its dialogs share.
package com.widget.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

final class DialogButtons {
	private DialogButtons() {
	}

	/** Adds a row where 取消 cancels the dialog and 确定 runs ok. */
	static void addCancelOk(final Dialog dialog, LinearLayout root, View.OnClickListener ok) {
		LinearLayout buttons = new LinearLayout(dialog.getContext());
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		Button cancelButton = new Button(dialog.getContext());
		cancelButton.setText("取消");
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		Button okButton = new Button(dialog.getContext());
		okButton.setText("确定");
		okButton.setOnClickListener(ok);
		buttons.addView(cancelButton, new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		buttons.addView(okButton, new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		root.addView(buttons);
	}
}
