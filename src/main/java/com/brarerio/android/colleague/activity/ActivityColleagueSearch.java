/*
 * Hosts a SearchFragment in R.id.fragment_container. The fragment is added only on a fresh start,
 * because after recreation the FragmentManager restores the fragment it already holds.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.brarerio.android.colleague.R;

public class ActivityColleagueSearch extends BaseActivity {

    public void addSearchFragment() {
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        transaction.add(R.id.fragment_container, new SearchFragment());
        // Unlike commit, this does not throw if the activity state is already saved; the
        // transaction may then be lost.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colleague_search);
        if (savedInstanceState == null) {
            this.addSearchFragment();
        }
    }
}
