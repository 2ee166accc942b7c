/*
 * Runnable posted by SetSchoolDefaultCallback on failure. On the handler's thread it shows a short
 * toast of a fixed prefix followed by the failure object's text, which reads null for a null
 * object.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

class DefaultSchoolErrorTask
    implements Runnable
{
    final SetSchoolDefaultCallback owner;
    private final Object error;

    DefaultSchoolErrorTask(SetSchoolDefaultCallback setschooldefaultcallback, Object obj)
    {
        owner = setschooldefaultcallback;
        error = obj;
    }

    public void run()
    {
        Toast.makeText(owner.activity.getApplication(), (new StringBuilder("失败")).append(error).toString(), Toast.LENGTH_SHORT).show();
    }
}
