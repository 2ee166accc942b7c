/*
 * Fragment that only inflates the fragment_comments layout and passes it to an empty initViews
 * hook; it keeps no state of its own.
 */
package com.brarerio.android.colleague.activity;

import com.brarerio.android.colleague.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PlaceholderFragment
    extends BaseFragment
{

    public PlaceholderFragment()
    {
    }

    public static PlaceholderFragment newInstance()
    {
        return new PlaceholderFragment();
    }

    void initViews(View view)
    {
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The layout is inflated with a null parent, so layout parameters from the container are
        // not applied to its root.
        View view = layoutinflater.inflate(R.layout.fragment_comments, null);
        initViews(view);
        return view;
    }
}
