/*
 * Lists the users that the signed-in user follows. onCreate sets the title and the back button,
 * attaches a FriendActiveAdapter built with this activity to the list view, and then starts one
 * asynchronous request. FriendActiveCallback, also built with this activity, handles the reply.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.RequestSender;
import com.brarerio.android.colleague.model.FriendActive;
import com.brarerio.android.colleague.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 我的关注: the users I follow. Tapping a row opens a conversation with that user.
 */
public class ActivityFriendActive extends BaseActivity {

    static final String CONCERNS_URL = "http://api.app.example/findAllConcerns";

    /** Rows in server order; FriendActiveCallback appends to it. */
    List<FriendActive> friendActives = new ArrayList<FriendActive>();
    FriendActiveAdapter adapter;
    String attState;

    /**
     * Shows a loading indicator, then sends an empty parameter list to the concerns endpoint. The
     * call returns at once, and the reply reaches FriendActiveCallback.
     */
    private void loadConcerns() {
        CommonUtils.showLoading(this, "数据查询中...");
        // ApiClient adds the signed-in user's authId.
        RequestSender.requestAsync(new ArrayList<NameValuePair>(), CONCERNS_URL, new FriendActiveCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_active);

        ((TextView) findViewById(R.id.top_title)).setText("关注");
        findViewById(R.id.back).setOnClickListener(new ActiveCloseListener(this));

        ListView listView = (ListView) findViewById(R.id.listview);
        // The adapter is attached before loading starts, so the list is in place when the reply
        // arrives.
        adapter = new FriendActiveAdapter(this);
        listView.setAdapter(adapter);

        loadConcerns();
    }
}
