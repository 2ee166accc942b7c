/*
 * Story list fragment with one header row and a footer stub that shows a load hint.
 * onFragmentReady sets the header count, StoryListAdapter and ShareDefaults source before the
 * superclass runs; bindViews adds to the superclass's view binding by revealing the footer and
 * formatting its text.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ShareDefaults;

public class StoryListFragment extends PagedListFragment {
    public static StoryListFragment registerDataCallback() {
        StoryListFragment fragment = new StoryListFragment();
        return fragment;
    }
    @Override
    public void onFragmentReady() {
        headerCount = 1;
        adapter = new StoryListAdapter(this);
        dataSource = ShareDefaults.getInstance();
        super.onFragmentReady();
    }

    @Override
    void bindViews(View view) {
        super.bindViews(view);
        ViewStub stub = (ViewStub) view.findViewById(R.id.share_story_footer);
        // Making a ViewStub visible inflates its layout, which is why load_hint can be found in
        // the whole view on the next line.
        stub.setVisibility(View.VISIBLE);
        TextView hint = (TextView) view.findViewById(R.id.load_hint);
        hint.setText(String.format(getResources().getString(R.string.load_data_hint_2), 49214));
    }
}
