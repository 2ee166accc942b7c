/*
 * Shows the friend list: a FriendsFragment added to the container, under a title bar whose back
 * button closes the screen.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.feed.FriendsFragment;

/**
 * 好友: hosts FriendsFragment under a title bar whose back button closes the screen.
 */
public class ActivityFriendList extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_list);

        ((TextView) findViewById(R.id.top_title)).setText("好友");
        findViewById(R.id.back).setOnClickListener(new FriendListCloseListener(this));

        // Only on a fresh start. After recreation the fragment manager has already restored the
        // fragment, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new FriendsFragment()).commit();
        }
    }
}
