/*
 * A click listener whose onClick does nothing, so clicks are accepted without any effect.
 */
package com.brarerio.android.colleague.util;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
	}

}
