/*
 * A Runnable with an empty body; RefreshCallback posts it after a successful refresh, so nothing
 * visible happens.
 */
package com.brarerio.android.colleague.activity;

class EmptyTask implements Runnable {
    final RefreshCallback owner;

    EmptyTask(RefreshCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

    }
}
