/*
 * Runnable posted by SchoolSelectCallback on failure. It shows a short application-context toast
 * of a fixed prefix plus the failure object's text, which reads null for a null object.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class SchoolSelectFailTask
    implements Runnable
{
    final SchoolSelectCallback owner;
    private final Object message;

    SchoolSelectFailTask(SchoolSelectCallback schoolselectcallback, Object message) {
        owner = schoolselectcallback;
        this.message = message;
    }

    public void run()
    {
        Toast.makeText(owner.activity.getApplication(), (new StringBuilder("失败")).append(message).toString(), Toast.LENGTH_SHORT).show();
    }
}
