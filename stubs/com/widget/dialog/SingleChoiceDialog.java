// Stand-in for the outside dialog library: a single-choice list dialog, headed by the word its
// callers pass to setOkText (the third constructor argument is not shown). Each tap on an item calls
// the confirm listener with the item's index; the 确定 button calls it with BUTTON_POSITIVE (-1) and
// closes the dialog. Its views take the dialog's own theme: the items read light on its dark panel,
// the checked one with its mark lit.
package com.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class SingleChoiceDialog extends Dialog {
	private final TextView titleView;
	private DialogInterface.OnClickListener confirmListener;

	public SingleChoiceDialog(Context context, boolean isCancelable, String title,
			ArrayList<String> items, int selection) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(isCancelable);
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

		LinearLayout root = new LinearLayout(getContext());
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);

		titleView = new TextView(getContext());
		titleView.setTextSize(18);
		titleView.setPadding(0, 0, 0, pad / 2);
		titleView.setVisibility(View.GONE);
		root.addView(titleView);

		ListView listView = new ListView(getContext());
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setAdapter(new ArrayAdapter<String>(getContext(),
				android.R.layout.simple_list_item_single_choice, items));
		if (selection >= 0 && selection < items.size()) {
			listView.setItemChecked(selection, true);
			listView.setSelection(selection);
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (confirmListener != null) {
					confirmListener.onClick(SingleChoiceDialog.this, position);
				}
			}
		});
		root.addView(listView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

		Button okButton = new Button(getContext());
		okButton.setText("确定");
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (confirmListener != null) {
					confirmListener.onClick(SingleChoiceDialog.this, DialogInterface.BUTTON_POSITIVE);
				}
				dismiss();
			}
		});
		root.addView(okButton, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		setContentView(root);
	}

	/** The dialog's heading; null or empty shows none. */
	public void setOkText(String text) {
		if (text != null && text.length() > 0) {
			titleView.setText(text);
			titleView.setVisibility(View.VISIBLE);
		}
	}

	public void setOnConfirmListener(DialogInterface.OnClickListener listener) {
		confirmListener = listener;
	}
}
