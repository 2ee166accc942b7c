// Stand-in for PhotoView (not served): PhotoViewAttacher adds tap, long-press
// and pinch zoom to an ImageView. A small working replacement: a click on the view fires the tap
// listeners with the last touch point (the view's centre when the click did not come from a
// touch); pinch zoom scales the whole view between 1x and 3x.
package uk.co.senab.photoview;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener, View.OnClickListener {

	public static final int STATE_IDLE = 0;
	public static final int STATE_ZOOMED = 1;

	private static final float MIN_SCALE = 1f;
	private static final float MAX_SCALE = 3f;

	private ImageView imageView;
	private ScaleGestureDetector scaleDetector;
	private boolean zoomable = true;
	private boolean allowParentInterceptOnEdge = true;
	private float scale = MIN_SCALE;
	private float lastX = -1f, lastY = -1f;

	private OnPhotoTapListener photoTapListener;
	private OnViewTapListener viewTapListener;
	private OnScaleChangeListener scaleChangeListener;
	private OnZoomStateChangeListener stateListener;

	public PhotoViewAttacher(ImageView imageView) {
		this.imageView = imageView;
		imageView.setOnTouchListener(this);
		imageView.setOnClickListener(this);
		scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleListener());
	}

	/** Off resets the zoom. */
	public void setZoomable(boolean zoomable) {
		this.zoomable = zoomable;
		if (!zoomable) {
			setScale(MIN_SCALE, 0f, 0f);
		}
	}

	/** When off, a pager around the view never takes the drag. */
	public void setAllowParentInterceptOnEdge(boolean allow) {
		this.allowParentInterceptOnEdge = allow;
	}

	public void setOnLongClickListener(View.OnLongClickListener listener) {
		if (imageView != null) {
			imageView.setOnLongClickListener(listener);
		}
	}

	public void setOnPhotoTapListener(OnPhotoTapListener listener) {
		photoTapListener = listener;
	}

	public void setOnViewTapListener(OnViewTapListener listener) {
		viewTapListener = listener;
	}

	public void setOnScaleChangeListener(OnScaleChangeListener listener) {
		scaleChangeListener = listener;
	}

	/** The listener told when the zoom state changes (not the library's: a listener of this app's). */
	public void setOnZoomStateChangeListener(OnZoomStateChangeListener listener) {
		stateListener = listener;
	}

	/** Detaches from the view and drops the listeners. */
	public void cleanup() {
		if (imageView != null) {
			imageView.setOnTouchListener(null);
			imageView.setOnClickListener(null);
			imageView.setOnLongClickListener(null);
		}
		imageView = null;
		photoTapListener = null;
		viewTapListener = null;
		scaleChangeListener = null;
		stateListener = null;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			lastX = event.getX();
			lastY = event.getY();
		}
		if (zoomable) {
			scaleDetector.onTouchEvent(event);
		}
		// While zoomed in (or when told not to share drags), the surrounding pager keeps off.
		ViewParent parent = v.getParent();
		if (parent != null) {
			parent.requestDisallowInterceptTouchEvent(scale > MIN_SCALE || !allowParentInterceptOnEdge);
		}
		// A pinch in progress is ours; anything else goes on so clicks and long presses still work.
		return scaleDetector.isInProgress();
	}

	/**
	 * Taps arrive here as plain clicks, at once, whereas the library waits for a confirmed single
	 * tap so that a double tap can zoom.
	 */
	@Override
	public void onClick(View v) {
		float x = lastX >= 0 ? lastX : v.getWidth() / 2f;
		float y = lastY >= 0 ? lastY : v.getHeight() / 2f;
		lastX = lastY = -1f;
		if (viewTapListener != null) {
			viewTapListener.onViewTap(v, x, y);
		}
		if (photoTapListener != null) {
			float w = v.getWidth(), h = v.getHeight();
			// These fractions are of the view's size; the library instead measures the tap against
			// the bounds of the shown image.
			photoTapListener.onPhotoTap(v, w > 0 ? x / w : 0.5f, h > 0 ? y / h : 0.5f);
		}
	}

	private void setScale(float newScale, float focusX, float focusY) {
		if (imageView == null) {
			return;
		}
		float clamped = Math.max(MIN_SCALE, Math.min(MAX_SCALE, newScale));
		if (clamped == scale) {
			return;
		}
		float factor = clamped / scale;
		boolean wasZoomed = scale > MIN_SCALE;
		scale = clamped;
		// The whole view is scaled around the pinch focus, whereas the library changes the image's
		// matrix inside a view that keeps its size.
		imageView.setPivotX(focusX);
		imageView.setPivotY(focusY);
		imageView.setScaleX(scale);
		imageView.setScaleY(scale);
		if (scaleChangeListener != null) {
			scaleChangeListener.onScaleChange(factor, focusX, focusY);
		}
		boolean zoomed = scale > MIN_SCALE;
		if (stateListener != null && zoomed != wasZoomed) {
			stateListener.onZoomStateChange(zoomed ? STATE_ZOOMED : STATE_IDLE);
		}
	}

	/**
	 * Only pinch zoom is handled; the library also zooms on double tap and lets a zoomed image be
	 * panned and flung.
	 */
	private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			setScale(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
			return true;
		}
	}
}
