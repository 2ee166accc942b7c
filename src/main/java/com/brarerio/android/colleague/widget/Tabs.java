/*
 * A tab bar inflated from XML. Once inflation finishes, it binds its labels, red dots and refresh
 * indicators, and attaches one shared click listener to all four tab containers. setCurSelected
 * stores the chosen index and marks only that tab's label as selected. The other setters toggle
 * badges and refresh icons. Any setter that touches a view needs onFinishInflate to have run
 * first.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.MineCountData;

/**
 * TAB
 */
public class Tabs extends RelativeLayout {

    private TextView firstTabLabel;
    private TextView secondTabLabel;
    private TextView thirdTabLabel;
    private TextView fourthTabLabel;
    /**
     * Public so callers can set the title text directly.
     */
    public TextView titleLabel;
    private TextView discoverReddot;
    private TextView mineTabReddot;
    private TextView messageReddot;

    private ImageView zhixunRefreshIcon;
    private ImageView jihuiRefreshIcon;
    private TextView noticeRefreshDot;
    private TextView shareRefreshDot;
    /**
     * Index 0..3 of the selected tab; only setCurSelected writes it.
     */
    int curSelected;

    HintSettingCallback hintSettingListener = null;

    TabClickCallback tabClickCallback = null;

    public Tabs(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void bindViews() {
        firstTabLabel = (TextView) findViewById(R.id.firstTabLabel);
        secondTabLabel = (TextView) findViewById(R.id.secondTabLabel);
        thirdTabLabel = (TextView) findViewById(R.id.thirdTabLabel);
        fourthTabLabel = (TextView) findViewById(R.id.fourthTabLabel);
        titleLabel = (TextView) findViewById(R.id.titleLabel);

        noticeRefreshDot = (TextView) findViewById(R.id.notice_refresh);
        shareRefreshDot = (TextView) findViewById(R.id.share_refresh);
        discoverReddot = (TextView) findViewById(R.id.discover_reddot);
        mineTabReddot = (TextView) findViewById(R.id.mine_tab_reddot);
        messageReddot = (TextView) findViewById(R.id.message_reddot);
        zhixunRefreshIcon = (ImageView) findViewById(R.id.zhixun_refresh_dot);
        jihuiRefreshIcon = (ImageView) findViewById(R.id.jihui_refresh_dot);
        RelativeLayout firstTab = (RelativeLayout) findViewById(R.id.firstTab);
        RelativeLayout secondTab = (RelativeLayout) findViewById(R.id.secondTab);
        RelativeLayout thirdTab = (RelativeLayout) findViewById(R.id.thirdTab);
        RelativeLayout fourthTag = (RelativeLayout) findViewById(R.id.fourthTag);
        // Every container shares clickListener, which already exists because field initializers
        // run at construction, before inflation finishes.
        firstTab.setOnClickListener(clickListener);
        secondTab.setOnClickListener(clickListener);
        thirdTab.setOnClickListener(clickListener);
        fourthTag.setOnClickListener(clickListener);

    }

    void clearSelection() {
        // Null checks let layouts that lack some labels still clear selection.
        if (firstTabLabel != null) firstTabLabel.setSelected(false);
        if (secondTabLabel != null) secondTabLabel.setSelected(false);
        if (thirdTabLabel != null) thirdTabLabel.setSelected(false);
        if (fourthTabLabel != null) fourthTabLabel.setSelected(false);
    }

    ActivityHolder clickListener = new ActivityHolder(this);

    /**
     * badges must not be null. New visits show the mine dot, new friends or fans the message dot.
     */
    public void applyBadgeData(MineCountData badges) {
        // Example: accessDelta 2 shows the mine dot. friendsDelta 0 plus funsDelta 3 gives 3 and
        // shows the message dot, while -1 plus 1 gives 0 and hides it.
        int mine = badges.accessDelta;
        mineTabReddot.setVisibility(mine > 0 ? VISIBLE : GONE);
        int msg = (badges.friendsDelta + badges.funsDelta);
        messageReddot.setVisibility(msg > 0 ? VISIBLE : GONE);
    }

    public void refreshHint() {
        // Does nothing until setHintSetting has supplied a callback.
        if (hintSettingListener == null) {
            return;
        }
        hintSettingListener.refreshHint();
    }

    public int getCurSelected() {
        return curSelected;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    public void setCurSelected(int curSelected) {
        this.curSelected = curSelected;
        // Clearing first means at most one label stays selected.
        clearSelection();
        setOneSelected(curSelected);
    }

    public void setHintSetting(HintSettingCallback callback) {
        this.hintSettingListener = callback;
    }

    public void setJihuiRefreshVisiable(boolean b) {
        if (b) {
            // Picks one of two fixed drawable resources by the flag; the icon must already be
            // bound.
            jihuiRefreshIcon.setImageResource(2130838765);
        } else {
            jihuiRefreshIcon.setImageResource(2130838766);
        }
    }

    public void setMineTabReddotVisiable(boolean visiable) {
        mineTabReddot.setVisibility(visiable ? VISIBLE : GONE);
    }

    public void setNoticeRefresh(boolean flag) {
        noticeRefreshDot.setVisibility(flag ? VISIBLE : GONE);
    }

    void setOneSelected(int key) {
        // Keys outside 0..3 leave every label unselected.
        if (firstTabLabel != null && key == 0) {
            firstTabLabel.setSelected(true);
        } else if (secondTabLabel != null && key == 1) {
            secondTabLabel.setSelected(true);
        } else if (thirdTabLabel != null && key == 2) {
            thirdTabLabel.setSelected(true);
        } else if (fourthTabLabel != null && key == 3) {
            fourthTabLabel.setSelected(true);
        }
    }

    public void setShareRefresh(boolean flag) {
        shareRefreshDot.setVisibility(flag ? VISIBLE : GONE);
    }

    public void setTabClickCallback(TabClickCallback tabClickCallback) {
        this.tabClickCallback = tabClickCallback;
    }

    /**
     * Same two drawables as the other refresh icon, chosen by the flag.
     */
    public void setZhixunRefreshVisiable(boolean b) {
        if (b) {
            zhixunRefreshIcon.setImageResource(2130838765);
        } else {
            zhixunRefreshIcon.setImageResource(2130838766);
        }
    }
}
