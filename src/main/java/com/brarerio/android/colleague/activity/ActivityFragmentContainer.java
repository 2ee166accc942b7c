/*
 * Hosts one ProfileTabsFragment under a title bar. The title extra labels the bar. The type extra,
 * 1 by default, goes into the fragment's arguments along with every other extra, and
 * getCurrentFragment exposes the fragment to callers.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

/**
 * Screen that shows one tab page under a title bar. The "title" extra is shown in the bar and the
 * "type" extra picks the tab page (1: positions with the job and industry filter).
 */
public class ActivityFragmentContainer extends BaseActivity {

    /**
     * Set from the new fragment on a fresh start, or found in the container after recreation.
     */
    private ProfileTabsFragment tabsFragment;

    /** The tab page holder, whose current page is the one on screen (BaseFragment.isCurrentFragment). */
    public BaseFragment getCurrentFragment() {
        return tabsFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        String title = getIntent().getStringExtra("title");
        int type = getIntent().getIntExtra("type", 1);
        ((TextView) findViewById(R.id.top_title)).setText(title);
        findViewById(R.id.backButton).setOnClickListener(new FragmentContainerCloseClickListener(this));

        if (savedInstanceState == null) {
            ProfileTabsFragment fragment = ProfileTabsFragment.newInstance();
            tabsFragment = fragment;
            Bundle args = new Bundle();
            // The page's other arguments (sub_type, is_self, mUid) come with the intent.
            if (getIntent().getExtras() != null) {
                args.putAll(getIntent().getExtras());
            }
            // Put after putAll so the resolved value wins; an intent without a type extra still
            // gives the fragment type 1.
            args.putInt("type", type);
            fragment.setArguments(args);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            // This commit does not throw if the activity state has already been saved.
            transaction.commitAllowingStateLoss();
        } else {
            // The fragment manager has already restored the fragment into the container, so only
            // the reference is taken here.
            tabsFragment = (ProfileTabsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
    }
}
