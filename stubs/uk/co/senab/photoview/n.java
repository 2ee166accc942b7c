// Stand-in for PhotoView (not served), shortened name n = OnViewTapListener: a tap anywhere on the
// view; x and y are the tap point in view pixels.
package uk.co.senab.photoview;

import android.view.View;

public interface n {

	/** onViewTap(View, float, float) */
	void a(View view, float x, float y);
}
