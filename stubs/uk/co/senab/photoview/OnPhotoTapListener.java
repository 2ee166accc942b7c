// Stand-in for PhotoView (not served): listener for a tap on the photo; x and y are the tap point
// as fractions (0..1) of the view's width and height.
package uk.co.senab.photoview;

import android.view.View;

public interface OnPhotoTapListener {

	void onPhotoTap(View view, float x, float y);
}
