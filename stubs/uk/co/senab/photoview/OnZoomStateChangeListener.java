// Stand-in for PhotoView (not served), a listener with no counterpart in the library's API:
// told when the zoom state changes (PhotoViewAttacher.STATE_IDLE when back at 1x,
// PhotoViewAttacher.STATE_ZOOMED while zoomed in).
package uk.co.senab.photoview;

public interface OnZoomStateChangeListener {

	void onZoomStateChange(int newState);
}
