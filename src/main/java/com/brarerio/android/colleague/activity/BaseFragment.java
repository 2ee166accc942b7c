/*
 * Base for the app's fragments: it decides whether this instance is the page the user sees, turns
 * lifecycle and pager visibility changes into overridable hooks, and adds a slide transition to
 * activities started through startActivity(Intent) when AppConfig.animationEnabled is set. The
 * visibility check walks from the host activity to its root fragment and, for tab roots, to their
 * current page. onCreate runs initData before onFragmentReady, so ready code can rely on that
 * data.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.brarerio.android.colleague.AppConfig;

public abstract class BaseFragment extends Fragment {
    /**
     * Bound to the looper of the thread that constructs the fragment, so anything posted through
     * it runs there.
     */
    Handler handler = new Handler();

    public BaseFragment() {
    }

    /**
     * True only when this fragment is the one on screen. That means the current fragment of
     * ActivityMain, the event list of ActivityMyEvent or the tabs of ActivityFragmentContainer, or
     * the current page when that root is a tab fragment. It is false when detached, finishing or hosted elsewhere.
     */
    public boolean isCurrentFragment() {
        // Starts true and is only cleared; it stays true when the root is this fragment or a tab
        // root whose current page is this.
        boolean isCurrentFragment = true;
        Activity activity = this.getActivity();
        if(activity != null && !activity.isFinishing()) {
            BaseFragment root = null;
            if(activity instanceof ActivityMain) {
                Fragment loadData = ((ActivityMain)activity).getCurrentFragment();
                if(loadData instanceof BaseFragment) {
                    root = (BaseFragment)loadData;
                }
            } else if(activity instanceof ActivityMyEvent) {
                root = ((ActivityMyEvent)activity).getEventList();
            } else if(activity instanceof ActivityFragmentContainer) {
                root = ((ActivityFragmentContainer)activity).getCurrentFragment();
            }

            if(root != null) {
                // ProfileTabsFragment is tested before TabFragment, so a root matching both takes
                // this branch.
                if(root instanceof ProfileTabsFragment) {
                    isCurrentFragment = ((ProfileTabsFragment)root).getCurrentPage() == this;
                } else if(root instanceof TabFragment) {
                    if(((TabFragment)root).getCurrentPage() != this) {
                        isCurrentFragment = false;
                    }
                } else if(root != this) {
                    isCurrentFragment = false;
                }
            } else {
                isCurrentFragment = false;
            }
        } else {
            isCurrentFragment = false;
        }

        return isCurrentFragment;
    }

    public void onFragmentShown() {
    }

    public void onFragmentHidden() {
    }

    public void onFragmentReady() {
    }

    void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initData();
        this.onFragmentReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each hint change fires one hook, so a repeated hint of the same value fires it again.
        if(isVisibleToUser) {
            this.onFragmentShown();
        } else {
            this.onFragmentHidden();
        }

    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Skipped when detached, since overridePendingTransition needs the activity.
        if(AppConfig.animationEnabled && this.getActivity() != null) {
            this.getActivity().overridePendingTransition(R.anim.sliding_in_right2left, R.anim.sliding_out_right2left);
        }

    }
}
