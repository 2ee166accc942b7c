/*
 * On click, when the fragment has a profile user, reads that user's nick, avatar URL and login
 * name and checks the session status. A user who is not logged in gets a toast asking them to log
 * in before sending messages.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.brarerio.android.colleague.data.UserManager;

class ReplyClickListener implements OnClickListener
{
	final ProfileTabsFragment fragment;

	ReplyClickListener(ProfileTabsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		// Without a loaded profile user, the click is ignored.
		if (fragment.user != null)
		{
			String nick = fragment.user.nick;
			String avatar = fragment.user.nipicurl;

			String hisUid = fragment.user.loginname;
			boolean active = UserManager.getInstance().isStatusActive();

			if (!active)
			{
				String msg = "请先登录再发消息！";

				Toast.makeText(fragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
