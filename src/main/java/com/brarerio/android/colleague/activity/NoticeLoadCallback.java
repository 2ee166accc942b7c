/*
 * Handles one page of school notices. On success it parses the "data" array into SchoolNoticeBean
 * objects, replacing the list on a refresh or appending to it otherwise, and then advances the
 * activity's page counter. A failure, or a response that has a "data" key, posts a runnable that
 * redraws the list and ends the pull-to-refresh animation.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.model.SchoolNoticeBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NoticeLoadCallback implements ResultListener {

  final ActivitySchoolNotice activity;
  private final boolean refresh;

  NoticeLoadCallback(ActivitySchoolNotice activity, boolean refresh)
  {
    this.activity = activity;
    this.refresh = refresh;
  }

  public void onFailure(Object error)
  {
    // A failed refresh posts the refresh runnable to complete it; a failed append posts the fail runnable.
    if (!this.refresh)
      this.activity.runOnUiThread(new NoticeListFailRunnable(this));
    else
      this.activity.runOnUiThread(new NoticeListRefreshRunnable(this));
  }

  public void onSuccess(Object result)
  {
    // Once the activity is finishing, nothing is parsed and page is not advanced.
    if (!this.activity.isFinishing())
    {
      JSONObject json = (JSONObject)result;
      // Without a "data" key, nothing is added and no runnable is posted, but page still advances.
      if (json.has("data"))
        try
        {
          JSONArray data = json.getJSONArray("data");
          // The list is cleared only after the array has been read, so a response whose "data" is
          // not an array keeps the old notices.
          if (this.refresh)
            this.activity.notices.removeAllElements();
          for (int i = 0; ; i++)
          {
            // The UI is told to refresh after every item is added; a JSONException midway
            // posts it from the catch and keeps the items already added.
            if (i >= data.length())
            {
              this.activity.runOnUiThread(new NoticeListRefreshRunnable(this));
              break;
            }
            SchoolNoticeBean notice = new SchoolNoticeBean();
            // Every field is read with getString, so a missing key in any item throws at that
            // item.
            notice.uid = data.getJSONObject(i).getString("uid");
            notice.lid = data.getJSONObject(i).getString("lid");
            notice.nick = data.getJSONObject(i).getString("nick");
            notice.nipicurl = data.getJSONObject(i).getString("nipicurl");
            notice.department = data.getJSONObject(i).getString("department");
            notice.createdate = data.getJSONObject(i).getString("createdate");
            notice.hint = data.getJSONObject(i).getString("hint");
            notice.noticemsg = data.getJSONObject(i).getString("noticemsg");
            notice.iknow = data.getJSONObject(i).getString("iknow");
            notice.leavemsgnum = data.getJSONObject(i).getString("leavemsgnum");
            this.activity.notices.add(notice);
          }
        }
        catch (JSONException e)
        {
          e.printStackTrace();
          this.activity.runOnUiThread(new NoticeListRefreshRunnable(this));
        }
      ActivitySchoolNotice noticeActivity = this.activity;
      // page advances after any response handled here, including one that failed to parse; for
      // example, page 1 becomes 2.
      noticeActivity.page = (1 + noticeActivity.page);
    }
  }
}
