/*
 * A callback in which only onPop has to be implemented. The two default methods let the popup
 * always show and do nothing on close unless they are overridden.
 */
package com.brarerio.android.colleague.widget;

import android.view.View;

/**
 * MenuPopupWindow 的回调：弹出菜单的内容 view 创建后交给 onPop 绑定各项的点击。
 */
public interface OnPopListener {

    /**
     * 弹出菜单内容 view 已创建（只在第一次显示前调用一次）
     */
    void onPop(View view);

    /**
     * 显示前询问是否可以弹出，返回 false 时不显示
     */
    default boolean canShowPopup() {
        return true;
    }

    /**
     * 弹出菜单关闭后调用
     */
    default void onPopupHidden() {
    }
}
