/*
 * Shows a short toast anchored at the top of the screen and moved down by 40% of the display
 * height, so 768 pixels on a 1920-pixel display.
 */
package com.brarerio.android.colleague.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

public class ToastUtil {
    /**
     * 显示提示信息
     *
     * @param context
     * @param str
     */


    @SuppressLint("ServiceCast")
    public static void showToast(Context context, String str) {
        Toast toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        toast.setGravity(Gravity.TOP, 0, (int) (height * 0.4));
        toast.show();
    }
}
