/*
 * Builds share publish requests from the fields of an ActivityJBCreateShare and sends them through
 * UserManager.addMyShare, with the activity's publishListener getting the outcome. It offers the
 * same three paths as the diary presenter (pictures, plain text and a link), each tagged with a
 * distype code, and it hides the cover views. No method may be called after detach, because each
 * one reads the activity.
 */
package com.brarerio.android.colleague.presenter2;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.activity.ActivityJBCreateShare;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.Data;
import com.brarerio.android.colleague.util.CommonUtils;

import org.json.JSONArray;

public class SharePresenter implements CreatePresenter {

    ActivityJBCreateShare activity;

    public SharePresenter(ActivityJBCreateShare activity) {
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
	params.put("contentpicurl", object.toString());
	JSONArray jsonArray = new JSONArray();
	// The trailing entry is removed from the activity's list when it is not a user-picked picture,
	// so that only chosen pictures get descriptions. An empty list fails here.
	if (!activity.dataList.get(activity.dataList.size() - 1).isUserSelectedPic) {
	    activity.dataList.remove(activity.dataList.size() - 1);
	}
	// Every remaining entry adds one array element: its description, or an empty string when that
	// is null.
	for (int i = 0; i < activity.dataList.size(); i++) {
	    Data data = activity.dataList.get(i);
	    if (data.mDescription != null && !data.equals("")) {
		jsonArray.put(data.mDescription);
	    } else {
		jsonArray.put("");
	    }
	}
	// For example, three pictures with text only on the first give ["first","",""].
	params.put("contentpicdescrip", jsonArray.toString());
	params.put("title",activity.titleEdit.getText().toString());
	// Only the body decides between 02 for an empty body and 03 otherwise, whatever the title
	// holds.
	if (activity.contentEdit.getText().toString().isEmpty()) {
	    params.put("distype", "02");
	} else {
	    params.put("distype", "03");
	}
	UserManager.getInstance().addMyShare(params, null,
		activity.publishListener);
    }

    @Override
    public String getTitle() {
	return "\u521b\u5efa\u5206\u4eab";
    }

    @Override
    public void publishText() {
	RequestParams params = new RequestParams();
	params.put("contenttext", activity.contentEdit.getText().toString());
	// A text-only share always sends 01 and carries no picture fields.
	params.put("distype", "01");
	params.put("title", activity.titleEdit.getText().toString());
	params.put("authId", activity.currentUser.getAuthId());
	UserManager.getInstance().addMyShare(params, null,
		activity.publishListener);
    }

    @Override
    public void publishLink() {
	RequestParams params = new RequestParams();
	params.put("contenttext", activity.contentEdit.getText().toString());
	params.put("title", activity.titleEdit.getText().toString());
	// The link is sent unchanged, and the body alone picks between 04 and 05 below.
	params.put("contenturl",activity.currentUrl);
	params.put("authId", activity.currentUser.getAuthId());
	if (activity.contentEdit.getText().toString().isEmpty()) {
	    params.put("distype", "04");
	} else {
	    params.put("distype", "05");
	}
	UserManager.getInstance().addMyShare(params, null,
		activity.publishListener);
    }

    @Override
    public void showImageFields() {
	// Both cover views go GONE and take no layout space.
	activity.coverLayout.setVisibility(View.GONE);
	activity.coverImage.setVisibility(View.GONE);
    }

    @Override
    public String getTitleHint() {
	return "\u6807\u9898\uff08\u53ef\u9009\uff09";
    }

    @Override
    public void onBackPressed() {
	// Unsaved text is checked first. The picture prompt needs more than one item in picAdapter.
	// Otherwise the activity finishes with no prompt.
	if (activity.isContentReady()) {
	    CommonUtils.showActionDialog(activity, "", "\u662f\u5426\u653e\u5f03\u521b\u5efa\u5206\u4eab\uff1f",
		    true, true, null, null, new ShareExitListener(this),
		    new ShareStayListener(this));
	} else if (activity.picAdapter.getCount() > 1) {
	    CommonUtils.showActionDialog(activity, "", "\u662f\u5426\u653e\u5f03\u521b\u5efa\u56fe\u7247\u5206\u4eab\uff1f",
		    true, true, null, null, new ShareImageExitListener(this),
		    new ShareImageStayListener(this));
	} else {
	    activity.finish();
	}
    }

}
