/*
 * Hosts a ColleagueWorkFragment for one colleague and passes results from opened notes into it.
 * The colleague's id is read from the intent in onCreate and exposed through getColleagueUserId; a
 * reply to request 100 with a news id updates the matching item through updateWorkItem.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.feed.ColleagueWorkFragment;

/**
 * A colleague's work notes. The "userid" extra names the colleague; the list is a
 * ColleagueWorkFragment, and a note opened from it (request 100) reports its new comment count
 * and praise state back here.
 */
public class ActivityColleagueWorkList extends BaseActivity {

    private String userId;
    private ColleagueWorkFragment workFragment;

    public String getColleagueUserId() {
        return userId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colleague_work_list);
        userId = getIntent().getStringExtra("userid");

        // Looking the container up first reuses a fragment the system restored after recreation,
        // instead of adding a second list on top.
        workFragment = (ColleagueWorkFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (workFragment == null) {
            workFragment = new ColleagueWorkFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, workFragment);
            // commitAllowingStateLoss lets the add go through even after state was saved, instead
            // of throwing.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen sends newsid, commentcnt and isPrise (1 praised, 2 praise taken back).
        if (requestCode == 100 && data != null && data.getStringExtra("newsid") != null) {
            // Missing counts read as 0, and an isPrise of 0 is neither of the two values the
            // detail screen sends.
            workFragment.updateWorkItem(data.getStringExtra("newsid"), data.getIntExtra("repostCnt", 0),
                    data.getIntExtra("commentcnt", 0), data.getIntExtra("isPrise", 0));
        }
    }
}
