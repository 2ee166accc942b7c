/*
 * Shows recent visitors by placing VisitorListFragment2 in the container, under a titled bar with
 * a back button.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

/**
 * 最近访客: hosts VisitorListFragment2, which looks up this screen's title view activityTitle.
 */
public class ActivityFriendVistors extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_vistors);

        ((TextView) findViewById(R.id.activityTitle)).setText("最近访客");
        findViewById(R.id.back).setOnClickListener(new FriendVistorsCloseListener(this));

        // A fresh start adds the fragment; on recreation the fragment manager restores the one it
        // already holds.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, VisitorListFragment2.newInstance()).commit();
        }
    }
}
