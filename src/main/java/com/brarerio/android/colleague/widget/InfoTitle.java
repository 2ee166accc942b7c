/*
 * Builds the whole title bar in code from the constructor, placing three children and a divider
 * with RelativeLayout rules, and then offers setters that act on those views. Every setter relies
 * on initViews having run, which both constructors ensure.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 信息页标题栏：左边返回按钮，中间标题，右边按钮，底部一条分割线。子控件在构造时创建。
 */
public class InfoTitle extends RelativeLayout {

    private ImageView btnLeft;
    private ImageView btnRight;
    private TextView title2;
    private View splitLine;

    public InfoTitle(Context context) {
        this(context, null);
    }

    public InfoTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private void initViews(Context context) {
        // 48dp buttons with 12dp padding on every side leave a 24dp area for each icon.
        int buttonSize = dp(48);
        int padding = dp(12);

        btnLeft = new ImageView(context);
        btnLeft.setPadding(padding, padding, padding, padding);
        btnLeft.setImageResource(android.R.drawable.ic_menu_revert);
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        leftParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(btnLeft, leftParams);

        // The right button gets no image here, and this class offers no click listener for it;
        // callers control only its visibility.
        btnRight = new ImageView(context);
        btnRight.setPadding(padding, padding, padding, padding);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(btnRight, rightParams);

        title2 = new TextView(context);
        title2.setGravity(Gravity.CENTER);
        title2.setSingleLine(true);
        title2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title2.setTextColor(Color.BLACK);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centered on the whole bar rather than between the buttons, so its position does not
        // depend on whether the right button is shown.
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(title2, titleParams);

        // Added last, so it is drawn over the other children where they meet at the bottom.
        splitLine = new View(context);
        splitLine.setBackgroundColor(Color.LTGRAY);
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f)));
        lineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(splitLine, lineParams);

        // Keeps a wrap_content bar at least as tall as one button.
        setMinimumHeight(buttonSize);
    }

    /**
     * 以资源（颜色或图片）作为整个标题栏的背景
     */
    public void setBackground(int resId) {
        // Takes a resource id, so it overloads View.setBackground(Drawable) rather than overriding
        // it.
        setBackgroundResource(resId);
    }

    public void setTitle2(String text) {
        title2.setText(text);
    }

    public void setTitle2TextColor(int color) {
        title2.setTextColor(color);
    }

    /**
     * 分割线颜色
     */
    public void setSplitLineBackground(int color) {
        splitLine.setBackgroundColor(color);
    }

    public void setBtnRightVisiblity(int visibility) {
        btnRight.setVisibility(visibility);
    }

    public void setBtnLeftOnClickListener(View.OnClickListener listener) {
        btnLeft.setOnClickListener(listener);
    }
}
