// Stand-in for the shortened view-property helper (a ViewHelper of an animation library, not served):
// a(View, float) sets the pivot X and b(View, float) the pivot Y, handed on to the View API
// (MyJazzyViewPager pins the current page's pivot to its right edge and the next page's to its
// left edge, both at the top).
package com.c.a;

import android.view.View;

public final class a_2 {
    private a_2() {
    }

    /** View.setPivotX */
    public static void a(View view, float pivotX) {
        view.setPivotX(pivotX);
    }

    /** View.setPivotY */
    public static void b(View view, float pivotY) {
        view.setPivotY(pivotY);
    }
}
