/*
 * Handles the server's answer to a SpaceAdapter delete. On success it shows a toast, removes the
 * row at position from adapter.items, reports action 0 to adapter.listener if one is set, and
 * refreshes the list. On failure it only shows a toast.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.Toast;

import com.brarerio.android.colleague.data.ResultListener;

class DeleteCallback implements ResultListener {
    final SpaceAdapter adapter;
    /**
     * Not set by the constructor, so it must be assigned before the answer arrives; remove then
     * drops that index.
     */
    public int position;

    DeleteCallback(SpaceAdapter spaceAdapter) {
        this.adapter = spaceAdapter;
    }

    @Override
    public void onSuccess(Object result) {
        Toast.makeText(adapter.getContext(), "删除成功", Toast.LENGTH_SHORT)
                .show();
        adapter.items.remove(position);
        if(adapter.listener!=null){
            adapter.listener.onItemAction(0,null);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Object result) {
        Toast.makeText(adapter.getContext(), "删除失败 ", Toast.LENGTH_SHORT)
                .show();
    }
}
