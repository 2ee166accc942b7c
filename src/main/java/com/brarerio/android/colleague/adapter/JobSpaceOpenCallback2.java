/*
 * Receives the map a user load returns, with a User under "user" and a string under "attstate",
 * and opens that user's job space. The User reaches ActivityJobSpace through its static spaceUser
 * field, while its type, uid, is_self false and attstate go as Intent extras; privacylevel and
 * attstate are then stored in ConfigHolder.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Intent;
import android.os.Bundle;

import com.brarerio.android.colleague.activity.ActivityJobSpace;
import com.brarerio.android.colleague.data.ConfigHolder;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.model.User;

import java.util.Map;

class JobSpaceOpenCallback2 implements ResultListener {
	final SayHelloAdapter owner;

	JobSpaceOpenCallback2(SayHelloAdapter owner) {
		this.owner = owner;
	}
	@Override
	public void onSuccess(Object obj) {
		@SuppressWarnings("unchecked")
		final Map<String, Object> dat = (Map<String, Object>) obj;
		final User user = (User) dat.get("user");
		final String attstate = (String) dat.get("attstate");
		// Nothing opens for a null user or for one whose rid is 05, 06, 07, 09 or 10.
		if (user != null && !(user.rid.equals("05") || user.rid.equals("06") || user.rid.equals("07") || user.rid.equals("09") || user.rid.equals("10"))) {
			ActivityJobSpace.spaceUser = user;
			Intent intent = new Intent(owner.getContext(), ActivityJobSpace.class);
			Bundle bud = new Bundle();
			bud.putInt("type", user.mUserType);
			intent.putExtras(bud);
			intent.putExtra("uid", user.uid);
			intent.putExtra("is_self", false);
			// Concatenating with "" turns a missing attstate into the text "null".
			intent.putExtra("attstate", dat.get("attstate") + "");
			owner.getContext().startActivity(intent);
			// 把访问的firstCode放到ConfigHolder中
			ConfigHolder.getInstance().setFirstCode(user.privacylevel);
			// 把访问的secondCode放到ConfigHolder中
			ConfigHolder.getInstance().setSecondCode(attstate);
		}
	}

	@Override
	public void onFailure(Object obj) {
	}
}
