/*
 * Long-press handler that opens the save-image dialog for the fragment's PhotoView and returns
 * true, which marks the long press as consumed so no click follows it.
 */
package com.brarerio.android.colleague.feed;

import android.view.View;

import com.brarerio.android.colleague.util.CommonUtils;

class PhotoLongClickListener implements View.OnLongClickListener {
    final PhotoFragment fragment;

    @Override
    public boolean onLongClick(View view) {
        CommonUtils.showSaveImageDialog(fragment.getActivity(),
                fragment.photoView);
        return true;
    }

    PhotoLongClickListener(PhotoFragment fragment) {
        this.fragment = fragment;
    }
}
