// Stand-in for PhotoView (not served): OnViewTapListener, a tap anywhere on the
// view; x and y are the tap point in view pixels.
package uk.co.senab.photoview;

import android.view.View;

public interface OnViewTapListener {

	void onViewTap(View view, float x, float y);
}
