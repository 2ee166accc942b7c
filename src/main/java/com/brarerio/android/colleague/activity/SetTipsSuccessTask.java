/*
 * Runnable posted by SetTipsCallback after the server saves the description. It shows a success
 * toast and returns the photo list with result code 150, the same result the local path in
 * SetTipsSaveClickListener gives.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

class SetTipsSuccessTask
    implements Runnable
{
    final SetTipsCallback owner;

    SetTipsSuccessTask(SetTipsCallback settipscallback) {
        owner = settipscallback;
    }

    public void run()
    {
        if(!owner.activity.isFinishing())
        {
            Toast.makeText(owner.activity, "修改文字描述成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("photo", owner.activity.photos);
            intent.putExtras(bundle);
            owner.activity.setResult(150, intent);
            owner.activity.finish();
        }
    }
}
