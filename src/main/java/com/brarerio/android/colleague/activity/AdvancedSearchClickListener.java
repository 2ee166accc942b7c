/*
 * Click handler for the position list's header hint that opens the fragment container screen with
 * the title "高级搜索" (advanced search) and type 1.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.view.View;

class AdvancedSearchClickListener implements View.OnClickListener {
    final PositionAdapter adapter;

    AdvancedSearchClickListener(PositionAdapter a) {
        adapter = a;
    }

    @Override
    public void onClick(View view) {
        // Returns early when the fragment is detached or its activity is finishing, because the
        // intent needs a live activity as its context.
        if (adapter.fragment.getActivity() == null
                || adapter.fragment.getActivity().isFinishing()) {
            return;
        }
        Intent intent = new Intent(adapter.fragment.getActivity(), ActivityFragmentContainer.class);
        intent.putExtra("title", "高级搜索");
        intent.putExtra("type", 1);
        adapter.fragment.startActivity(intent);
    }
}
