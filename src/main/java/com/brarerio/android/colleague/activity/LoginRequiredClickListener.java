/*
 * Opens a chat with the job space user when the viewer is logged in, and shows a login toast
 * otherwise. Nothing happens while the activity is finishing or while spaceUser is null.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;


class LoginRequiredClickListener implements View.OnClickListener {
    final ActivityJobSpace activity;

    LoginRequiredClickListener(ActivityJobSpace activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isFinishing() || ActivityJobSpace.spaceUser == null) {
            return;
        }
        if (activity.isLoggedIn) {
            // The chat id is the user id, as in the colleague space; the chat shows the remark name,
            // else the nick, else the name.
            String chatId = String.valueOf(ActivityJobSpace.spaceUser.uid);
            String chatName = ActivityJobSpace.spaceUser.backname;
            if (ActivityJobSpace.spaceUser.backname == null || ActivityJobSpace.spaceUser.backname.isEmpty()) {
                // For example, an empty backname with a null nick and a set name uses the name as
                // the chat title.
                chatName = ActivityJobSpace.spaceUser.nick == null || ActivityJobSpace.spaceUser.nick.isEmpty() ? ActivityJobSpace.spaceUser.name : ActivityJobSpace.spaceUser.nick;
            }
            Intent chatIntent = new Intent(activity, ActivityColleagueConversation.class);
            chatIntent.putExtra("userid", chatId);
            chatIntent.putExtra("usernick", chatName);
            // The head url is passed unchanged, including when it is null.
            chatIntent.putExtra("userhead", ActivityJobSpace.spaceUser.napicurl);
            activity.startActivity(chatIntent);
            // The popup menu is dismissed only after the chat screen has been started.
            if (activity.menuPopup != null)
                activity.menuPopup.dismiss();
        } else {
            Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
        }
    }
}
