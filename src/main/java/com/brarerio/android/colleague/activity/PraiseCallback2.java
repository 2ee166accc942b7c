/*
 * Applies a praise toggle on ActivityColleagueSpace once the server accepts it; praiseStatus is
 * the state before the request.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ResultListener;

/**
 * 点赞回调
 */
class PraiseCallback2 implements ResultListener {

	final ActivityColleagueSpace spaceActivity;
	private final String praiseStatus;

	PraiseCallback2(ActivityColleagueSpace activity, String praiseStatus) {
		spaceActivity = activity;
		this.praiseStatus = praiseStatus;
	}

	@Override
	public void onSuccess(Object obj) {
		// From "00" the count rises, e.g. 7 becomes 8 and the label reads "/8赞", the status
		// becomes "01" and the praised icon shows; "01" does the reverse; any other status changes
		// nothing.
		if (praiseStatus.equals("00")) {
			spaceActivity.praiseNum++;
			spaceActivity.praiseCountView
					.setText("/" + spaceActivity.praiseNum + "赞");
			spaceActivity.userInfo.setPraisestatus("01");
			spaceActivity.praiseButton
					.setImageResource(R.drawable.draw_praised);
		} else if (praiseStatus.equals("01")) {
			spaceActivity.praiseNum--;
			spaceActivity.praiseCountView
					.setText("/" + spaceActivity.praiseNum + "赞");
			spaceActivity.userInfo.setPraisestatus("00");
			spaceActivity.praiseButton
					.setImageResource(R.drawable.draw_praise);
		}
	}

	@Override
	public void onFailure(Object obj) {
		Toast.makeText(spaceActivity, obj.toString(), Toast.LENGTH_SHORT)
				.show();
	}

}
