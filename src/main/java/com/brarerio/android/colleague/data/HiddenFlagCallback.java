/*
 * After the request succeeds, writes the stored flag into the current user's "hiddenflg" field
 * through UserManager's reflection helper, then reports success with null.
 */
package com.brarerio.android.colleague.data;

class HiddenFlagCallback implements ResultListener {
    private final ResultListener callback;
    private final String hiddenFlag;
    final UserManager manager;

    HiddenFlagCallback(UserManager userManager, String str, ResultListener resultListener) {
        this.manager = userManager;
        this.hiddenFlag = str;
        this.callback = resultListener;
    }

    @Override
    public void onSuccess(Object obj) {
        // The local field changes only on success, so a failed request leaves the user as it was.
        this.manager.setFieldByReflection(this.manager.user, "hiddenflg", this.hiddenFlag);
        if (this.callback != null) {
            this.callback.onSuccess(null);
        }
    }

    @Override
    public void onFailure(Object obj) {
        if (this.callback != null) {
            // The failure is passed on as text.
            this.callback.onFailure(obj.toString());
        }
    }
}
