/*
 * Builds a dialog whose content is a rounded white row holding an indeterminate spinner and
 * optional text. The private constructor forces creation through create, which returns the dialog
 * without showing it.
 */
package com.brarerio.android.colleague.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框: a spinning progress bar with a message, shown while a request runs
 * (CommonUtils.showLoading / dismissLoading). The view is built in code.
 */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context) {
        super(context);
        // Done in the constructor because a window feature has to be requested before content is
        // set, which create does later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * A dialog showing message beside the progress bar; an empty message shows the bar alone.
     */
    public static LoadingDialog create(Context context, String message) {
        LoadingDialog dialog = new LoadingDialog(context);
        float density = context.getResources().getDisplayMetrics().density;
        // 16dp truncated to pixels, for example 44 at density 2.75; it is used for the outer
        // padding and for the gap before the text.
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        root.addView(progress);

        TextView text = new TextView(context);
        text.setTextColor(Color.BLACK);
        text.setPadding(pad, 0, 0, 0);
        // With a null or empty message the text view is built but never added, so the spinner
        // stands alone.
        if (message != null && message.length() > 0) {
            text.setText(message);
            root.addView(text);
        }

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets only the rounded white root show, not the
            // window's own background.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }
}
