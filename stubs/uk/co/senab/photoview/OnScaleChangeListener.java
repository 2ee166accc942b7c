// Stand-in for PhotoView (not served): OnScaleChangeListener, the zoom changed by
// scaleFactor around focusX/focusY.
package uk.co.senab.photoview;

public interface OnScaleChangeListener {

	void onScaleChange(float scaleFactor, float focusX, float focusY);
}
