/*
 * Shows the signed-in user's fans. onCreate wires the title, the back button and a
 * FriendFansAdapter, then requests the fans asynchronously; FriendFansListCallback handles the
 * reply. buildDisplayFans orders allFans against the stored fansName string. It caches that string
 * in storedFansNames until the field is set back to null.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.RequestSender;
import com.brarerio.android.colleague.model.FriendFans;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.CommonUtils;

import java.util.ArrayList;
import java.util.Vector;

import org.apache.http.NameValuePair;

/**
 * 粉丝列表. Fans whose names are not yet stored under "fansName" are shown first and marked;
 * tapping a row stores its name and redraws the list.
 */
public class ActivityFriendFans extends BaseActivity {

    static final String FANS_URL = "http://api.app.example/findAllFans";

    /** Every fan in server order. */
    Vector<FriendFans> allFans = new Vector<FriendFans>();
    /** The list as shown: unseen fans first. */
    Vector<FriendFans> displayFans = new Vector<FriendFans>();
    Vector<String> fansNames = new Vector<String>();
    /** Cached UserPrefs "fansName" string; null makes the next reader load it again. */
    String storedFansNames;

    FriendFansAdapter adapter;
    String attState;
    User user;

    /**
     * Orders allFans the way FriendFansListCallback does: stored names keep server order at the
     * end, every unseen fan is put in front.
     */
    Vector<FriendFans> buildDisplayFans() {
        // Read once; later calls reuse the cached string until something sets it to null.
        if (storedFansNames == null) {
            storedFansNames = UserPrefs.getStoredName(this, "fansName");
        }
        Vector<FriendFans> fans = new Vector<FriendFans>();
        for (FriendFans item : allFans) {
            // A stored string equal to the literal "null" counts every fan as seen. Otherwise the
            // test is a substring match against the whole stored string.
            if (storedFansNames.equals("null") || storedFansNames.contains(item.name + "")) {
                fans.add(item);
            } else {
                // Each unseen fan goes to the front, so unseen fans end up in reverse server
                // order. For example, with allFans A, B, C and only A stored, the result is C, B,
                // A.
                fans.insertElementAt(item, 0);
            }
        }
        return fans;
    }

    /**
     * Shows a loading indicator and sends an empty parameter list; the reply goes to
     * FriendFansListCallback.
     */
    private void loadFans() {
        CommonUtils.showLoading(this, "数据查询中...");
        // ApiClient adds the signed-in user's authId.
        RequestSender.requestAsync(new ArrayList<NameValuePair>(), FANS_URL, new FriendFansListCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_fans);

        ((TextView) findViewById(R.id.top_title)).setText("粉丝");
        findViewById(R.id.back).setOnClickListener(new FriendFansCloseListener(this));

        ListView listView = (ListView) findViewById(R.id.listview);
        adapter = new FriendFansAdapter(this);
        listView.setAdapter(adapter);

        loadFans();
    }
}
