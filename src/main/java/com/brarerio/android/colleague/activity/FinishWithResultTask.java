/*
 * Closes the share activity after setting result code 600, so the caller's onActivityResult
 * receives that code.
 */
package com.brarerio.android.colleague.activity;

class FinishWithResultTask implements Runnable {

    final ActivityJBCreateShare activity;

    FinishWithResultTask(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setResult(600);
        activity.finish();
    }
}
