/*
 * TimerTask that, when its timer fires, asks the input method service to show the soft keyboard
 * for the activity's titleInput field.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShareTitleShowKeyboardTask extends TimerTask
{
	final ActivityTeacherShareTitle activity;
	ShareTitleShowKeyboardTask(ActivityTeacherShareTitle activity)
	{
		this.activity = activity;
	}
	@Override
	public void run(){
      InputMethodManager inputManager =
            (InputMethodManager) activity.titleInput.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 requests the keyboard without SHOW_IMPLICIT or SHOW_FORCED.
            inputManager.showSoftInput(activity.titleInput, 0);
      }
	
}
