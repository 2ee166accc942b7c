/*
 * Runnable that delivers a loaded result to the listener's fragment through onDataLoaded, using an
 * unchecked cast to Vector<JSONModel>.
 */
package com.brarerio.android.colleague.feed;

import com.brarerio.android.colleague.model.JSONModel;

import java.util.Vector;

class DeliverVectorTask implements Runnable {
    final UiDataListener owner;
  private final Object data;

  DeliverVectorTask(UiDataListener owner, Object res) {
    this.owner = owner;
    this.data = res;
  }

  @Override public void run() {
    // The cast is unchecked, so a result that is not a Vector fails here with a
    // ClassCastException.
    owner.fragment.onDataLoaded((Vector<JSONModel>) data);
  }
};
