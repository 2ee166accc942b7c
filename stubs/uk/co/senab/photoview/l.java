// Stand-in for PhotoView (not served), shortened name l: told when the zoom state changes
// (d.STATE_IDLE when back at 1x, d.STATE_ZOOMED while zoomed in).
package uk.co.senab.photoview;

public interface l {

	void a(int newState);
}
