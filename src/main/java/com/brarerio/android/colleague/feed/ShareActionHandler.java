/*
 * Routes the row actions of ShareListAdapter into ShareListFragment. It first stores the action in
 * the fragment's actionType field, which applyShareChange reads later. For praise and forward it
 * builds praiseParams through prepareParams and sends them. For comment it opens the comment
 * dialog and remembers the share.
 */
package com.brarerio.android.colleague.feed;

import com.brarerio.android.colleague.callback.PositionCallback;
import com.brarerio.android.colleague.model.ShareModel;

class ShareActionHandler implements PositionCallback {
	final ShareListFragment fragment;

	ShareActionHandler(ShareListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onActionSelected(Object obj, int action) {
		fragment.actionType = action;
		ShareModel selectedModel = (ShareModel) obj;

		// Action 2 sends a praise with code 1, so the callback later adds one to the praise count,
		// e.g. 5 becomes 6.
		if (fragment.actionType == 2) {
			String newid = selectedModel.getNewid();
			String userid = selectedModel.getUserid();
			fragment.prepareParams(newid, userid);
			fragment.praiseParams.put("upflg", "00");
			fragment.praiseParams.put("touid", userid);
			fragment.sendPraiseRequest(fragment.praiseParams, 1, newid, userid);
		} else if (fragment.actionType == 1) {
			// Opens the comment dialog; the remembered share is what the submit button posts to.
			fragment.checkNetworkAndLoad();
			fragment.getSubmitClickListener().setSelectedModel(selectedModel);
		} else if (fragment.actionType == 3) {
			String newid = selectedModel.getNewid();
			String userid = selectedModel.getUserid();
			fragment.prepareParams(newid, userid);
			// Overrides the "01" type set by prepareParams to mark a forward.
			fragment.praiseParams.put("type", "03");
			fragment.praiseParams.put("upflg", "00");
			fragment.praiseParams.put("touid", userid);
			fragment.sendPraiseRequest(fragment.praiseParams, 3, newid, userid);
		}
	}

	@Override
	public void onActionCancelled(Object obj, int action) {
		fragment.actionType = action;
		ShareModel removeModel = (ShareModel) obj;
		String newid = removeModel.getNewid();
		String userid = removeModel.getUserid();
		fragment.prepareParams(newid, userid);
		fragment.praiseParams.put("upflg", "01");
		fragment.praiseParams.put("touid", "");
		fragment.sendPraiseRequest(fragment.praiseParams, 2, newid, userid);
	}

}
