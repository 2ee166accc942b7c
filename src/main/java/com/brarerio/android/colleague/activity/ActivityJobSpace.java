package com.brarerio.android.colleague.activity;

import android.support.v4.app.FragmentActivity;

/**
 * A user's job space. Opened with extras "type" (the user type) and "is_self".
 */
public class ActivityJobSpace extends FragmentActivity {
}
