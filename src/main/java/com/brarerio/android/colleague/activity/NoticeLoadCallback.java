package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.model.SchoolNoticeBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a page of notices; with refresh the list is replaced, otherwise new items are appended
 * after the existing ones.
 */
class NoticeLoadCallback implements ResultListener {

  final ActivitySchoolNotice activity;
  private final boolean refresh;

  NoticeLoadCallback(ActivitySchoolNotice paramActivitySchoolNotice, boolean paramBoolean)
  {
    this.activity = paramActivitySchoolNotice;
    this.refresh = paramBoolean;
  }

  public void onFailure(Object paramObject)
  {
    // A failed refresh posts the refresh runnable to complete it; a failed append posts the fail runnable.
    if (!this.refresh)
      this.activity.runOnUiThread(new NoticeListFailRunnable(this));
    else
      this.activity.runOnUiThread(new NoticeListRefreshRunnable(this));
  }

  public void onSuccess(Object paramObject)
  {
    if (!this.activity.isFinishing())
    {
      JSONObject localJSONObject = (JSONObject)paramObject;
      if (localJSONObject.has("data"))
        try
        {
          JSONArray localJSONArray = localJSONObject.getJSONArray("data");
          // The list is cleared only after the data array parsed, so a refresh whose response
          // lacks data keeps the old list.
          if (this.refresh)
            this.activity.notices.removeAllElements();
          for (int i = 0; ; i++)
          {
            // The UI is told to refresh after every item is added; a JSONException midway
            // posts it from the catch and keeps the items already added.
            if (i >= localJSONArray.length())
            {
              this.activity.runOnUiThread(new NoticeListRefreshRunnable(this));
              break;
            }
            SchoolNoticeBean localSchoolNoticeBean = new SchoolNoticeBean();
            localSchoolNoticeBean.uid = localJSONArray.getJSONObject(i).getString("uid");
            localSchoolNoticeBean.lid = localJSONArray.getJSONObject(i).getString("lid");
            localSchoolNoticeBean.nick = localJSONArray.getJSONObject(i).getString("nick");
            localSchoolNoticeBean.nipicurl = localJSONArray.getJSONObject(i).getString("nipicurl");
            localSchoolNoticeBean.department = localJSONArray.getJSONObject(i).getString("department");
            localSchoolNoticeBean.createdate = localJSONArray.getJSONObject(i).getString("createdate");
            localSchoolNoticeBean.hint = localJSONArray.getJSONObject(i).getString("hint");
            localSchoolNoticeBean.noticemsg = localJSONArray.getJSONObject(i).getString("noticemsg");
            localSchoolNoticeBean.iknow = localJSONArray.getJSONObject(i).getString("iknow");
            localSchoolNoticeBean.leavemsgnum = localJSONArray.getJSONObject(i).getString("leavemsgnum");
            this.activity.notices.add(localSchoolNoticeBean);
          }
        }
        catch (JSONException localJSONException)
        {
          localJSONException.printStackTrace();
          this.activity.runOnUiThread(new NoticeListRefreshRunnable(this));
        }
      // page advances on every success while the activity is alive, even with no data or a parse
      // error.
      ActivitySchoolNotice localActivitySchoolNotice = this.activity;
      localActivitySchoolNotice.page = (1 + localActivitySchoolNotice.page);
    }
  }
}
