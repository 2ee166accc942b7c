/*
 * Keeps the nick and avatar URL of chat partners in an in-memory list and in the default
 * SharedPreferences, keyed by uid. updateChatUser rejects entries that are incomplete or that
 * match the signed-in user, then replaces or appends the cached entry and writes two preference
 * keys. Both methods are static synchronized, so they lock on the class and updates from different
 * threads run one at a time.
 */
package com.brarerio.android.colleague.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brarerio.android.colleague.model.ChatUserInfo;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.CommonUtils;

import java.util.Vector;

public class ChatUserCache {

    /**
     * Holds at most one entry per uid, because cacheChatUser replaces by uid instead of appending
     * a duplicate.
     */
    private static Vector<ChatUserInfo> cachedUsers = new Vector<>();

    /**
     * Linear scan by uid. The first match is replaced in place and keeps its position; otherwise
     * the entry goes at the end.
     */
    private static synchronized void cacheChatUser(ChatUserInfo chatUserInfo) {
        boolean isCached = false;
        for (int i = 0; i < cachedUsers.size(); i++) {
            if (cachedUsers.get(i).uid.equals(chatUserInfo.uid)) {
                // 用户信息已更新
                cachedUsers.set(i, chatUserInfo);
                isCached = true;
                break;
            }
        }
        if (!isCached) {
            // 第一次缓存用户信息
            cachedUsers.add(chatUserInfo);
        }
    }

    /**
     * Returns silently on every rejected case, so callers cannot tell whether anything was stored.
     */
    public static synchronized void updateChatUser(ChatUserInfo chatUserInfo, Context context) {
        User currUser = UserManager.getInstance().getUser();
        if (currUser == null) { // 用户已经退出
            return;
        }
        if (chatUserInfo.nick.isEmpty()) {
            return;
        }
        if (chatUserInfo.nipicurl.isEmpty()) {
            return;
        }
        if (chatUserInfo.nipicurl.equals(currUser.nipicurl)) {
            // 聊天对方上传的头像和自己一致，更新失败
            return;
        }
        // The user's own uid is compared as the md5 of the login name, so chat uids are expected
        // in that form.
        if (chatUserInfo.uid.equals(CommonUtils.md5(currUser.loginname))) {
            // 聊天对方上传的uid和自己一致，更新失败
            return;
        }

        // 缓存更新
        cacheChatUser(chatUserInfo);

        // SP更新
        String KEY_NICK = "NICK_" + chatUserInfo.uid;
        String KEY_NIPICURL = "NIPICURL_" + chatUserInfo.uid;

        SharedPreferences setting = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor send = setting.edit();
        send.putString(KEY_NICK, chatUserInfo.nick);
        send.putString(KEY_NIPICURL, chatUserInfo.nipicurl);
        // commit writes synchronously on the calling thread, while the class lock is still held.
        send.commit();
    }

}
