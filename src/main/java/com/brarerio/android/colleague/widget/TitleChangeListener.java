package com.brarerio.android.colleague.widget;

/**
 * StickyNavLayout 滚动时通知标题变化：头部几乎收起时显示用户名，展开时显示默认标题。
 */
public interface TitleChangeListener {

    /**
     * 头部收起（超过 90%），标题显示所访问用户的名字
     */
    void onShowName();

    /**
     * 头部展开，标题恢复默认文字
     */
    void onShowDefault();
}
