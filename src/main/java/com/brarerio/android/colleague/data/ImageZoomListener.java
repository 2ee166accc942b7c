/*
 * Gives the owner's ImageView drag, two-finger zoom and double-tap zoom by editing a Matrix, and
 * schedules the owner's bar toggle on a short single tap. A down event saves the current image
 * matrix and touch point. Moves rebuild the matrix from that saved copy, so each move is relative
 * to the gesture's start, not to the previous move. Pinch zoom is limited to a running scale
 * between 1 and 2. After each event the matrix is set on the view while the scale is above 1.
 */
package com.brarerio.android.colleague.data;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

final class ImageZoomListener implements View.OnTouchListener {
    /*图片缩放*/
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private int mode = NONE;
    private PointF downPoint = new PointF();
    private Matrix matrix;
    private Matrix savedMatrix;
    private PointF midPoint;
    private float startSpread;
    private float scale;
    private long clickTime;//最后一次点击时间
    private long lastClickTime;
    private boolean flag;
    final ImageTouchToggle owner;
    private long downTime;
    private long upTime;

    ImageZoomListener(ImageTouchToggle owner) {
        this.owner = owner;
        this.matrix = new Matrix();
        this.savedMatrix = new Matrix();
        this.clickTime = 0;
        this.flag = false;
        this.scale = 1;
    }

    /**
     * Distance between the first two pointers; it needs at least two pointers down, which holds in
     * the pointer-down case and in zoom mode.
     */
    private float spacing(MotionEvent event) {
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
        return FloatMath.sqrt((dx * dx + dy * dy));
    }

    private PointF midpoint(MotionEvent event) {
        return new PointF((event.getX(1) + event.getX(0)) / 2f, (event.getY(1) + event.getY(0)) / 2f);
    }

    public boolean onTouch(View view, MotionEvent event) {
        this.owner.imageView.setScaleType(ImageView.ScaleType.MATRIX);
        float spread;
        // Masking with 255 strips the pointer index, so 0 is a first finger down, 1 the last
        // finger up, 2 a move, 5 another finger down and 6 a non-last finger up.
        switch(event.getAction() & 255) {
            case 0: {
                this.mode = DRAG;
                downTime = System.currentTimeMillis();

                this.savedMatrix.set(this.owner.imageView.getImageMatrix());
                this.downPoint.set(event.getX(), event.getY());
                break;
            }
            // Lifting one of two fingers leaves mode NONE, so later moves change nothing until a
            // new down or second-finger down.
            case 6: {
                this.mode = NONE;
                break;
            }
            case 2: {
                if (this.mode == DRAG) {
                    float dx = event.getX() - this.downPoint.x;
                    float dy = event.getY() - this.downPoint.y;
                    this.matrix.set(this.savedMatrix);
                    this.matrix.postTranslate(dx, dy);
                } else if (this.mode == ZOOM) {
                    spread = spacing(event);
                    // Moves with the fingers 10 px apart or less leave the matrix as it was.
                    if (spread > 10f) {
                        float ratio = spread / this.startSpread;

                        // Scales only when the result stays within 1 to 2: at scale 1.5 a ratio of
                        // 1.2 gives 1.8 and is applied, while 1.5 would give 2.25 and is skipped.
                        if ((ratio > 1.0f && (this.scale * ratio < 2.0 || this.scale * ratio == 2.0))
                                || (ratio < 1.0f && (this.scale * ratio > 1.0 || this.scale * ratio == 1.0))) {
                            this.matrix.set(this.savedMatrix);
                            this.matrix.postScale(ratio, ratio, this.midPoint.x, this.midPoint.y);
                            this.scale = ratio * this.scale;
                        }
                    }
                }
                break;
            }
            case 5: {
                // Below 10 px zoom does not start and the midpoint and saved matrix keep their
                // earlier values.
                this.startSpread = spacing(event);
                if(this.startSpread > 10f) {
                    this.mode = ZOOM;
                    this.midPoint = midpoint(event);

                    this.savedMatrix.set(this.owner.imageView.getImageMatrix());
                }
                break;
            }
            case 1: {
                // clickTime is updated on every final up, so two ups less than 400 ms apart count
                // as a double tap, whatever happened between them.
                this.lastClickTime = clickTime;
                this.clickTime = System.currentTimeMillis();
                upTime = System.currentTimeMillis();

                if (this.clickTime - this.lastClickTime < 400) {
                    // Below 2 the image zooms to exactly 2: at scale 1.25 the factor is 1.6. At 2
                    // or more it halves, taking 2 back to 1.
                    if (this.scale < 2) {
                        float factor = 2.0f / this.scale;
                        this.scale = 2.0f;
                        this.matrix.postScale(factor, factor, event.getX(), event.getY());
                    } else {
                        this.scale = this.scale * 0.5f;
                        this.matrix.postScale(0.5f, 0.5f, event.getX(), event.getY());
                    }

                    this.owner.imageView.setImageMatrix(this.matrix);
                    // Cancels a toggle still queued by the first tap of the pair, so a double tap
                    // does not also hide or show the bars; a toggle that already ran is not
                    // undone.
                    this.owner.handler.removeCallbacks(this.owner.toggleTask);

                } else if(upTime - downTime < 200){
                    this.owner.handler.postDelayed(this.owner.toggleTask, 200);
                }
                break;
            }
        }
        // The matrix reaches the view here only above scale 1, so a drag at scale 1 shows nothing;
        // both branches report the event as handled.
        if(this.scale > 1) {
            this.owner.imageView.setImageMatrix(this.matrix);
            return true;
        }
        else {
            return true;
        }
    }
}
