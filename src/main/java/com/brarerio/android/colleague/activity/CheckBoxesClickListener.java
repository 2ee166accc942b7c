/*
 * On click, closes the fragment's popup if one exists. It then copies each check box's checked
 * state into the fragment's checkedStates array, index by index.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

class CheckBoxesClickListener implements OnClickListener
{
	private final CheckBox[] checkBoxes;
	final ProfileTabsFragment fragment;

	CheckBoxesClickListener(ProfileTabsFragment fragment, CheckBox[] boxes)
	{
		this.fragment = fragment;
		checkBoxes = boxes;
	}

	@Override
	public void onClick(View v)
	{
		if (fragment.popupWindow != null)
		{
			fragment.popupWindow.dismiss();
		}

		// The loop runs over checkedStates' length, so the boxes array needs at least that many
		// entries or an ArrayIndexOutOfBoundsException is thrown.
		for (int i = 0; i < fragment.checkedStates.length; ++i)
		{
			fragment.checkedStates[i] = checkBoxes[i].isChecked();
		}
	}
}
