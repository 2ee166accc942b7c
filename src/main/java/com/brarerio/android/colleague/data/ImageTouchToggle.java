/*
 * Holds the state shared by an image's touch handling and the showing and hiding of the
 * surrounding bars: view, Context, optional top and bottom layouts, tag, Handler, pending
 * ToggleRunnable and a visibility flag. Each constructor installs an ImageZoomListener on the
 * image, which reads these fields and posts toggleTask. The first constructor takes a top and a
 * bottom bar. The second leaves layoutTop null and sets a tag instead.
 */
package com.brarerio.android.colleague.data;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ImageTouchToggle implements View.OnTouchListener {
    Context context;
    String tag;
    ImageView imageView;
    RelativeLayout layoutTop;
    RelativeLayout layoutBottom;

    /**
     * A no-argument Handler binds to the constructing thread's Looper, so toggleTask runs on that
     * thread.
     */
    Handler handler = new Handler();
    Runnable toggleTask = new ToggleRunnable(this);

    /**
     * Starts true; ToggleRunnable flips it each time it hides or shows the bars.
     */
    boolean visible = true;

    public ImageTouchToggle(ImageView view, Context context,
                            RelativeLayout top, RelativeLayout bottom) {
        this.imageView = view;
        this.imageView.setOnTouchListener(new ImageZoomListener(this));

        this.context = context;
        this.layoutTop = top;
        this.layoutBottom = bottom;


        setupView(imageView);
    }

    public ImageTouchToggle(ImageView view, Context context, RelativeLayout bottom, String tag) {
        this.imageView = view;
        this.imageView.setOnTouchListener(new ImageZoomListener(this));

        this.context = context;
        this.tag = tag;
        this.layoutBottom = bottom;
        setupView(imageView);
    }

    private void setupView(ImageView view) {
        // Nothing to prepare on the view
    }

    /**
     * Neither constructor registers this listener, because they set an ImageZoomListener on the
     * view instead; it returns false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }


}
