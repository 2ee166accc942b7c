/*
 * Reloads the comment list; onSubmitClicked posts it one second after sending a comment.
 */
package com.brarerio.android.colleague.feed;

class RefreshRunnable implements Runnable {
    final WebCommentFragment f;

    RefreshRunnable(WebCommentFragment f) {
        super();
        this.f = f;
    }

    @Override
    public void run() {
        f.refresh();
    }
}
