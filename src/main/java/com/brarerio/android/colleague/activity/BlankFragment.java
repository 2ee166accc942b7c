/*
 * Fragment with no logic of its own: it only inflates the fragment_blank layout and returns it as
 * its view.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.android.colleague.R;

public class BlankFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With a null parent the layout root's XML layout parameters are not applied, and the view
		// is not attached here; the fragment framework adds it to the container later.
		return inflater.inflate(R.layout.fragment_blank, null);
	}
}
