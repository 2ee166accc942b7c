/*
 * Delivers a count to the feed fragment: run reaches the fragment through owner.owner and passes
 * it the stored result as an Integer.
 */
package com.brarerio.android.colleague.feed;

/**
 * Reports on the UI thread how many new rows the server has, through the fragment's loadPage.
 */
class UnreadCountTask implements Runnable {
  final UnreadCountCallback owner;
  private final Object result;

  UnreadCountTask(UnreadCountCallback owner, Object result) {
    this.owner = owner;
    this.result = result;
  }

  @Override public void run() {
    // result must hold an Integer, or the cast throws ClassCastException when the task runs.
    owner.owner.loadPage((Integer) result);
  }
}
