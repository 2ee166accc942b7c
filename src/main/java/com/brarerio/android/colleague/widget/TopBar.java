/*
 * A header bar that binds its title, search area and side buttons once inflation finishes. It then
 * resets them to a hidden title and invisible buttons. Callers reach each view through getters and
 * set it up per page; resetViews returns the bar to that starting state.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

public class TopBar extends RelativeLayout {
    /**
     * 左侧功能按钮
     */
    private ImageView btnLeft;
    /**
     * 右侧功能按钮
     */
    private ImageView btnRight;
    /**
     * 页面标题
     */
    private TextView title;

    private RelativeLayout rlSearch;
    private TextView searchTitle;

    private RelativeLayout backgroundRL;
    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void bindViews() {
        // The instanceof guards leave backgroundRL, btnLeft and btnRight null when their id is
        // absent or of another type, so those getters may return null. The title and search views
        // are cast without a check.
        if (findViewById(R.id.headerRL) instanceof RelativeLayout) {
            backgroundRL = (RelativeLayout) findViewById(R.id.headerRL);
        }
        title = (TextView) findViewById(R.id.tvTitle);
        searchTitle = (TextView) findViewById(R.id.search_title);
        rlSearch = (RelativeLayout) findViewById(R.id.rl_search);
        if (findViewById(R.id.btnLeft) instanceof ImageView) {
            btnLeft = (ImageView) findViewById(R.id.btnLeft);
        }
        if (findViewById(R.id.btnRight) instanceof ImageView) {
            btnRight = (ImageView) findViewById(R.id.btnRight);
        }
        // Resetting at inflation makes every page start from a blank bar.
        resetViews();
    }

    /**
     * 重置所有的控件为默认可见性
     */
    public void resetViews() {
        if (title != null) {
            // The title is emptied and set to GONE, which frees its space. The buttons become
            // INVISIBLE, which keeps their space, so the views placed around them do not move.
            title.setText("");
            title.setVisibility(View.GONE);
        }
        if (btnRight != null) {
            btnRight.setVisibility(View.INVISIBLE);
        }
        if (btnLeft != null) {
            btnLeft.setVisibility(View.INVISIBLE);
        }
    }

    public RelativeLayout getBackgroundRL() {
        return backgroundRL;
    }

    public ImageView getBtnLeft() {
        return btnLeft;
    }

    public ImageView getBtnRight() {
        return btnRight;
    }

    public RelativeLayout getRlSearch() {
        return rlSearch;
    }

    public TextView getSearchTitle() {
        return searchTitle;
    }

    public TextView getTitle() {
        return title;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }
}
