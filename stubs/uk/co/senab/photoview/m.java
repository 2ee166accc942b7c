// Stand-in for PhotoView (not served), shortened name m = OnScaleChangeListener: the zoom changed by
// scaleFactor around focusX/focusY.
package uk.co.senab.photoview;

public interface m {

	/** onScaleChange(float, float, float) */
	void a(float scaleFactor, float focusX, float focusY);
}
