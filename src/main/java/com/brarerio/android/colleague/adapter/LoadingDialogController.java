/*
 * Single method callback interface; implementers decide what dismissProgress hides.
 */
package com.brarerio.android.colleague.adapter;

public interface LoadingDialogController {
    void dismissProgress();
}
