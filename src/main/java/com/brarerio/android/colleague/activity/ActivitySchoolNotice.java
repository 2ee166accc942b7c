/*
 * Lists school notices in a pull-to-refresh list that can be pulled both ways. loadNotices sends
 * the auth id, the school id and the current page, and NoticeLoadCallback gets the reply together
 * with the refresh flag. notices, noticeAdapter and page are package-visible to those callbacks.
 * markRead posts a read mark for one notice, and onCreate only schedules NoticeRefreshDoneRunnable
 * 300 ms after layout.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.http.RequestHelper;
import com.brarerio.android.colleague.model.SchoolNoticeBean;

import java.util.Vector;

/**
 * The school's notice board: a pull-to-refresh list of notices. Pulling down reloads page 1,
 * pulling up appends the next page; tapping a notice's unread icon marks it read.
 */
public class ActivitySchoolNotice extends BaseActivity {

  /** Notice list of the school, page by page */
  static final String NOTICE_LIST_URL = "http://api.service.example/findSchoolNoticesList";
  /** Marks one notice (lid) as read by the current user */
  static final String NOTICE_READ_URL = "http://api.service.example/updateNoticesIknow";

  Vector<SchoolNoticeBean> notices = new Vector<SchoolNoticeBean>();
  NoticeAdapter noticeAdapter;
  PullToRefreshListView refreshView;
  /** Page the next load asks for; NoticeLoadCallback moves it on after each load */
  int page = 1;

  /**
   * A refresh starts again at page 1 and replaces the list when the reply comes; otherwise the
   * next page is appended.
   */
  static void loadNotices(ActivitySchoolNotice activity, boolean refresh) {
    // Only a refresh resets page; loading more uses whatever page NoticeLoadCallback left behind.
    if (refresh) {
      activity.page = 1;
    }
    RequestParams params = new RequestParams();
    params.put("authId", AppConfig.getAuthId());
    String schid = UserManager.getInstance().getSchid();
    // A null or empty school id is replaced with the fixed id "00001", so the request always
    // carries one.
    if (schid == null || schid.isEmpty()) {
      schid = "00001";
    }
    params.put("schid", schid);
    // The page goes as a string, for example "1" on a refresh.
    params.put("pageNo", String.valueOf(activity.page));
    RequestHelper.sendRequest(NOTICE_LIST_URL, params, new NoticeLoadCallback(activity, refresh));
  }

  /**
   * Tells the server the notice was read. The tapped unread icon goes away a second later; the
   * row keeps its unread look until the server confirms.
   */
  void markRead(String lid, View clicked, TextView content, int position) {
    RequestParams params = new RequestParams();
    params.put("authId", AppConfig.getAuthId());
    params.put("lid", lid);
    params.put("iknow", "01");
    // MarkReadCallback gets the lid, content view and position so that the reply can be applied to
    // the right row.
    RequestHelper.sendRequest(NOTICE_READ_URL, params, new MarkReadCallback(this, lid, content, position));
    // Only a tap on an ImageView starts the delayed removal; any other view just sends the
    // request.
    if (clicked instanceof ImageView) {
      new ImageDelayThread(this, (ImageView) clicked).start();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_school_notice);
    ((TextView) findViewById(R.id.top_title)).setText("学校通知");
    findViewById(R.id.backButton).setOnClickListener(new BackClickListener2(this));
    refreshView = (PullToRefreshListView) findViewById(R.id.listview);
    // Mode.BOTH allows pulling down and up, which drive the refresh and load-more paths.
    refreshView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
    noticeAdapter = new NoticeAdapter(this);
    refreshView.setAdapter(noticeAdapter);
    refreshView.setOnRefreshListener(new NoticePullListener(this));
    // The first page comes through the pull listener once the list is laid out.
    new Handler().postDelayed(new NoticeRefreshDoneRunnable(this), 300);
  }
}
