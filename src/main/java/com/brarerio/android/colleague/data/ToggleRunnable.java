/*
 * Runs after a single tap on the image. With the tag "head" it closes the hosting Activity.
 * Otherwise it hides the bars when they are visible, shows them when hidden, and stores the
 * inverted flag on the owner.
 */
package com.brarerio.android.colleague.data;

import android.app.Activity;
import android.view.View;

class ToggleRunnable implements Runnable {
    final ImageTouchToggle owner;

    ToggleRunnable(ImageTouchToggle owner) {
        this.owner = owner;
    }

    public void run() {
        boolean nextVisible = false;
        if(this.owner.tag != null && this.owner.tag.equals("head")) {
            ((Activity) this.owner.context).finish();
        } else {
            if(this.owner.visible) {
                // layoutTop is null for owners built with the tag constructor; layoutBottom is not
                // checked and must be set.
                if(this.owner.layoutTop != null) {
                    this.owner.layoutTop.setVisibility(View.GONE);
                }

                this.owner.layoutBottom.setVisibility(View.GONE);
            }
            else {
                if(this.owner.layoutTop != null) {
                    this.owner.layoutTop.setVisibility(View.VISIBLE);
                }

                this.owner.layoutBottom.setVisibility(View.VISIBLE);
            }

            ImageTouchToggle toggle = this.owner;
            // nextVisible ends up as the opposite of the current flag: true becomes false and
            // false becomes true.
            if(!this.owner.visible) {
                nextVisible = true;
            }

            toggle.visible = nextVisible;
        }

    }
}
