/*
 * Wraps a PopupWindow around an inflated layout and leaves all behavior to an OnPopListener:
 * canShowPopup can stop the popup from showing, and onPopupHidden hears about every dismissal.
 * show works as a toggle, placing the popup either right-aligned below the anchor or as a plain
 * drop-down.
 */
package com.brarerio.android.colleague.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹出菜单：用给定布局创建内容 view，创建后交给 OnPopListener.onPop 绑定各项，
 * 点击外部或返回键关闭，关闭时通知 onPopupHidden。
 */
public class MenuPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    private final OnPopListener listener;

    /**
     * @param layout 菜单布局
     * @param style  动画样式，0 为默认
     */
    public MenuPopupWindow(LayoutInflater inflater, OnPopListener listener, int layout, int style, int width, int height) {
        // The final true makes the popup focusable, so it receives key events such as back while
        // it is shown.
        super(inflater.inflate(layout, null), width, height, true);
        this.listener = listener;
        if (style != 0) {
            setAnimationStyle(style);
        }
        // 有背景时点击外部和返回键才会关闭
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setOnDismissListener(this);
        // Runs last, once the window is fully set up; a null listener fails here.
        listener.onPop(getContentView());
    }

    /**
     * 在 anchor 下方显示；已显示时关闭。
     *
     * @param windowManager 不为空时按屏幕宽度让菜单右边与 anchor 右边对齐，为空时从 anchor 左下角弹出
     * @param x 水平偏移
     * @param y 垂直偏移
     */
    public void show(WindowManager windowManager, View anchor, int x, int y) {
        if (isShowing()) {
            dismiss();
            return;
        }
        if (!listener.canShowPopup()) {
            return;
        }
        if (windowManager != null) {
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // The gap from the anchor's right edge to the screen's right edge. With a 1080 px
            // screen and an anchor at x 900 that is 100 wide, right is 80; Gravity.RIGHT measures
            // x from the right side, so the popup's right edge lines up with the anchor's.
            int right = dm.widthPixels - location[0] - anchor.getWidth();
            showAtLocation(anchor, Gravity.RIGHT | Gravity.TOP, right + x, location[1] + anchor.getHeight() + y);
        } else {
            showAsDropDown(anchor, x, y);
        }
    }

    @Override
    public void onDismiss() {
        // Also runs when show closes an open popup, so toggling off reports onPopupHidden too.
        listener.onPopupHidden();
    }
}
