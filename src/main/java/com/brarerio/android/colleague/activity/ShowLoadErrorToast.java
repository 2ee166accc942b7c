/*
 * Shows a short toast for a PagingCallback failure after hiding the progress bar; the toast
 * appears only while the fragment is current.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class ShowLoadErrorToast implements Runnable {
    final PagingCallback owner;

    private final String message;

    ShowLoadErrorToast(PagingCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        if (owner.owner.getActivity() == null || owner.owner.getActivity().isFinishing()) {
            return;
        }

        owner.owner.hideProgress();
        try {
            if (owner.owner.isCurrentFragment()) {
                // An empty message falls back to a fixed load-failure text; exceptions while
                // showing the toast are printed, not rethrown.
                Toast.makeText(owner.owner.getActivity(), message.length() > 0
                    ? message : "数据加载失败，请重试！", Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
