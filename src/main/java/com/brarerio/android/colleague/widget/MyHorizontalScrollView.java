/*
 * Lays every adapter item side by side in one horizontal LinearLayout, the scroll view's only
 * child, and tracks which item is current as the user scrolls. setAdapter rebuilds the children
 * and reports item 0, onScrollChanged works out the current index from child edges, and
 * notifyCurrentImage drops repeats so the listener hears each change once. Set the change listener
 * before calling setAdapter, or the first report goes to no one.
 */
package com.brarerio.android.colleague.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * 横向滑动的缩略图条。setAdapter后把adapter的每一项依次放进一个横向LinearLayout；
 * 滑动使最左边完整显示的一项变化时回调OnImageChangeListener，点击某一项时回调OnPhotoClickListener。
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    /**
     * Created in init before any adapter is set and never replaced; all item views live inside it.
     */
    private LinearLayout container;
    private PhotoGalleryAdapter adapter;
    private OnImageChangeListener imageChangeListener;
    private OnPhotoClickListener itemClickListener;
    /**
     * Index of the item last reported to the change listener, -1 before the first report.
     */
    private int currentIndex = -1;

    public MyHorizontalScrollView(Context context) {
        super(context);
        init(context);
    }

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
    }

    public void setCurrentImageChangeListener(OnImageChangeListener listener) {
        this.imageChangeListener = listener;
    }

    public void setOnItemClickListener(OnPhotoClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Builds one child per adapter item; the first item is reported as the current one.
     */
    public void setAdapter(PhotoGalleryAdapter adapter) {
        this.adapter = adapter;
        container.removeAllViews();
        // Reset so that the new adapter's first item is reported even if the old adapter's current
        // item was also 0.
        currentIndex = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Every item view is created up front with no recycled view to reuse.
            View item = adapter.getView(i, null, container);
            // The index is fixed when the listener is created, so it matches the item's place in
            // this adapter until the next setAdapter.
            item.setOnClickListener(new ItemClickListener(i));
            container.addView(item);
        }
        if (adapter.getCount() > 0) {
            notifyCurrentImage(0);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (adapter == null || container.getChildCount() == 0) {
            return;
        }
        // The current item is the first one whose right edge is still past the scroll position.
        int index = container.getChildCount() - 1;
        // Example: with items 100 px wide and l = 150, child 0's right edge of 100 is not past 150
        // but child 1's right edge of 200 is, so index becomes 1; if no child qualifies, the last
        // child is used.
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).getRight() > l) {
                index = i;
                break;
            }
        }
        notifyCurrentImage(index);
    }

    private void notifyCurrentImage(int index) {
        if (index == currentIndex) {
            return;
        }
        // Stored even when no listener is set, so a listener added later hears only the next
        // change.
        currentIndex = index;
        if (imageChangeListener != null) {
            imageChangeListener.onImageChanged(index, container.getChildAt(index));
        }
    }

    /**
     * Passes a tap on one item to the item click listener with that item's view and index.
     */
    private class ItemClickListener implements OnClickListener {
        private final int position;

        ItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onPhotoClick(v, position);
            }
        }
    }
}
