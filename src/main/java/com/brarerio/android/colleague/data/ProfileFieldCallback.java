/*
 * After a profile field update succeeds, copies the change onto the local user by reflection and
 * then forwards the reply unchanged. Up to two key/value pairs are applied, and a failure is
 * forwarded as text.
 */
package com.brarerio.android.colleague.data;

class ProfileFieldCallback implements ResultListener {
    private final ResultListener callback;
    private final String key;
    private final String key2;
    final UserManager manager;
    private final String value;
    private final String value2;

    ProfileFieldCallback(UserManager userManager, String str, String str2, String str3, String str4, ResultListener resultListener) {
        this.manager = userManager;
        this.key = str;
        this.value = str2;
        this.key2 = str3;
        this.value2 = str4;
        this.callback = resultListener;
    }

    @Override
    public void onSuccess(Object obj) {
        // For a student-or-special user, the keys "schid" and "sdid" (in any case) are written to
        // user.mTeacher instead, and key2 is then skipped.
        if (!this.manager.isStudentOrSpecial() || (!this.key.equalsIgnoreCase("schid") && !this.key.equalsIgnoreCase("sdid"))) {
            if (this.key.equals("folk")) {
                // "folk" is stored as "folkid" using the first two characters of value, so "01xyz"
                // stores "01". A value shorter than two characters throws here.
                this.manager.setFieldByReflection(this.manager.user, "folkid", this.value.substring(0, 2));
            } else {
                this.manager.setFieldByReflection(this.manager.user, this.key, this.value);
            }
            // key2 is optional; null means only one field changed.
            if (this.key2 != null) {
                this.manager.setFieldByReflection(this.manager.user, this.key2, this.value2);
            }
        } else {
            this.manager.setFieldByReflection(this.manager.user.mTeacher, this.key, this.value);
        }
        if (this.callback != null) {
            this.callback.onSuccess(obj);
        }
    }

    @Override
    public void onFailure(Object obj) {
        if (this.callback != null) {
            this.callback.onFailure(obj.toString());
        }
    }
}
