/*
 * Opens a share's detail screen when its picture grid is touched on a blank spot, so empty grid
 * space acts like the row's footer; the touch event itself is not used.
 */
package com.brarerio.android.colleague.adapter;

import android.view.MotionEvent;

import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.widget.OnTouchBlankPositionListener;

class BlankTouchListener implements OnTouchBlankPositionListener {
    final ShareListAdapter2 adapter;
    private final  ShareModel shareModel;

    BlankTouchListener(ShareListAdapter2 adapter, ShareModel shareModel) {
        this.adapter = adapter;
        this.shareModel= shareModel;
    }

    @Override
    public void onBlankTouch(MotionEvent event) {
        adapter.openDetail(shareModel);
    }
}
