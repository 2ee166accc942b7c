/*
 * A lazily created singleton that shows at most one full-screen PopupWindow at a time, centred
 * over an activity's decor view. The popup field is the only state it shares between calls: show()
 * fills it, and the view's detach listener clears it. Once the old window has left the screen, a
 * later call can therefore build a new popup.
 */
package com.brarerio.android.colleague.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brarerio.android.colleague.R;

/**
 * 工作空间未开放时的提示弹窗（pop_job_space_lock），点击任意处关闭。
 */
public class PopupHelper {

    private static PopupHelper instance;

    private PopupWindow popup;

    public static PopupHelper getInstance() {
        if (instance == null) {
            instance = new PopupHelper();
        }
        return instance;
    }

    /**
     * Shows the notice centred over the activity; a second call while it shows does nothing.
     */
    public void show(Activity activity) {
        // A finishing or missing activity has no window worth showing over, so the call does
        // nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (popup != null && popup.isShowing()) {
            return;
        }
        // Inflated with no parent, so the popup itself supplies the size, MATCH_PARENT both ways;
        // the last constructor argument makes the window focusable.
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_job_space_lock, null);
        popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        view.setOnClickListener(new PopupDismissListener(popup));
        // shown pins this particular popup. The check in the listener stops a late detach of an
        // older popup from clearing a newer one that show() has stored in popup since.
        final PopupWindow shown = popup;
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (popup == shown) {
                    popup = null;
                }
            }
        });
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
