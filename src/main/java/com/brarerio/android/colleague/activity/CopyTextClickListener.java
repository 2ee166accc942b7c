/*
 * Click handler on the profile fragment that copies a text view's current text to the clipboard as
 * a plain-text clip and confirms with a short toast.
 */
package com.brarerio.android.colleague.activity;

import android.content.ClipData;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Copies the text of the clicked view (the employee number) to the clipboard.
 */
class CopyTextClickListener implements View.OnClickListener {
    final UserProfileFragment fragment;
    private final TextView textView;

    CopyTextClickListener(UserProfileFragment fragment, TextView textView) {
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // The text is read at click time, so a later change to the view is what gets copied. The
        // clip is also kept in the fragment's clipData field.
        fragment.clipData = ClipData.newPlainText("text", textView.getText());
        fragment.clipboard.setPrimaryClip(fragment.clipData);
        Toast.makeText(fragment.getActivity(), "已经复制到剪贴板！", Toast.LENGTH_SHORT).show();
    }
}
