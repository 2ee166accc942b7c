/*
 * Builds notice publish requests from an ActivityJBCreateShare and sends them through
 * UserManager.addNotices, reporting to the activity's publishListener. Unlike the diary and share
 * requests, each one also carries the company id, the current time as publishdate, the cover photo
 * path, the category and three empty on-top fields. publishText and publishLink refuse an empty
 * title. No method may be called after detach, because each one reads the activity.
 */
package com.brarerio.android.colleague.presenter2;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityJBCreateShare;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.Data;
import com.brarerio.android.colleague.util.CommonUtils;

import org.json.JSONArray;

public class NoticePresenter implements CreatePresenter {

    ActivityJBCreateShare activity;

    public NoticePresenter(ActivityJBCreateShare activity) {
	this.activity = activity;
    }

    @Override
    public void detach() {
	activity = null;
    }

    @Override
    public void publish(Object object) {

	RequestParams params = new RequestParams();
	params.put("contenttext", activity.contentEdit.getText().toString());
	params.put("authId", activity.currentUser.getAuthId());
	params.put("title", activity.titleEdit.getText().toString());
	params.put("contentpicurl", object.toString());
	params.put("companyid", activity.currentUser.getCompanyid());
	params.put("publishdate", CommonUtils.currentDateTime());
	params.put("picurl", activity.photoPath);
	params.put("noticestype", activity.category);
	JSONArray jsonArray = new JSONArray();
	// As in the other presenters, the activity's list loses its last item when that item is not a
	// user-picked picture, and an empty list fails here.
	if (!activity.dataList.get(activity.dataList.size() - 1).isUserSelectedPic) {
	    activity.dataList.remove(activity.dataList.size() - 1);
	}
	for (int i = 0; i < activity.dataList.size(); i++) {
	    Data data = activity.dataList.get(i);
	    // A null description becomes an empty string, which keeps one array slot per remaining
	    // entry.
	    if (data.mDescription != null && !data.equals("")) {
		jsonArray.put(data.mDescription);
	    } else {
		jsonArray.put("");
	    }
	}
	params.put("contentpicdescrip", jsonArray.toString());
	params.put("title", activity.titleEdit.getText().toString());
	// Adds the three on-top fields before the distype is chosen, so every notice request carries
	// them.
	putCommonFields(params);
	if (activity.contentEdit.getText().toString().isEmpty()) {
	    params.put("distype", "02");
	} else {
	    params.put("distype", "03");
	}

	UserManager.getInstance().addNotices(params, null,
		activity.publishListener);
    }

    @Override
    public String getTitle() {
	return "\u53d1\u5e03\u901a\u544a";
    }

    /**
     * Called by all three publish paths to put ontopflg, ontopdate and ontopday as empty strings.
     */
    public void putCommonFields(RequestParams params) {
	params.put("ontopflg", "");
	params.put("ontopdate", "");
	params.put("ontopday", "");
    }

    @Override
    public void publishText() {
	// The title is trimmed only for the check, so a blank title is refused while the request later
	// sends the untrimmed text.
	String title = activity.titleEdit.getText().toString().trim();
	if (TextUtils.isEmpty(title) || "null".equals(title)) {
	    // Dismisses the loading indicator before the early return, since no request follows.
	    CommonUtils.dismissLoading();
	    Toast.makeText(
		    activity,
		    activity.getResources().getString(
			    R.string.title_cannot_be_empty), 0).show();
	    return;
	}
	RequestParams params = new RequestParams();
	params.put("contenttext", activity.contentEdit.getText().toString());
	params.put("distype", "01");
	params.put("title", activity.titleEdit.getText().toString());
	params.put("authId", activity.currentUser.getAuthId());
	params.put("companyid", activity.currentUser.getCompanyid());
	params.put("publishdate", CommonUtils.currentDateTime());
	params.put("picurl", activity.photoPath);
	params.put("noticestype", activity.category);
	putCommonFields(params);
	UserManager.getInstance().addNotices(params, null,
		activity.publishListener);
    }

    @Override
    public void publishLink() {
	// This title is not trimmed, so here a title made only of spaces passes the check.
	String title = activity.titleEdit.getText().toString();
	if (TextUtils.isEmpty(title) || "null".equals(title)) {
	    CommonUtils.dismissLoading();
	    Toast.makeText(
		    activity,
		    activity.getResources().getString(
			    R.string.title_cannot_be_empty), 0).show();
	    return;
	}
	RequestParams params = new RequestParams();
	params.put("contenttext", activity.contentEdit.getText().toString());
	params.put("title", activity.titleEdit.getText().toString());
	params.put("contenturl", activity.currentUrl);
	params.put("authId", activity.currentUser.getAuthId());
	params.put("companyid", activity.currentUser.getCompanyid());
	params.put("publishdate", CommonUtils.currentDateTime());
	params.put("picurl", activity.photoPath);
	params.put("noticestype", activity.category);
	putCommonFields(params);
	// The code depends only on the body: 04 when it is empty and 05 otherwise.
	if (activity.contentEdit.getText().toString().isEmpty()) {
	    params.put("distype", "04");
	} else {
	    params.put("distype", "05");
	}
	UserManager.getInstance().addNotices(params, null,
		activity.publishListener);
    }

    @Override
    public void showImageFields() {
	// Notices show both cover views, while the diary and share presenters hide them.
	activity.coverLayout.setVisibility(View.VISIBLE);
	activity.coverImage.setVisibility(View.VISIBLE);
    }

    @Override
    public String getTitleHint() {
	return "\u6807\u9898\uff08\u5fc5\u9009\uff09";
    }

    @Override
    public void onBackPressed() {
	// Text content is checked first. The picture prompt needs more than one item in picAdapter.
	// With neither, the activity simply finishes.
	if (activity.isContentReady()) {
	    CommonUtils.showActionDialog(activity, "", "\u662f\u5426\u653e\u5f03\u521b\u5efa\u901a\u544a\uff1f",
		    true, true, null, null, new NoticeExitListener(this),
		    new NoticeStayListener(this));
	} else if (activity.picAdapter.getCount() > 1) {
	    CommonUtils.showActionDialog(activity, "", "\u662f\u5426\u653e\u5f03\u521b\u5efa\u56fe\u7247\u901a\u544a\uff1f",
		    true, true, null, null, new NoticeImageExitListener(this),
		    new NoticeImageStayListener(this));
	} else {
	    activity.finish();
	}
    }

}
