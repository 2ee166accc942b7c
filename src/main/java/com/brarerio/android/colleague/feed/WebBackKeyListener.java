/*
 * Back-key handling for the menu WebView: it steps back through page history while any exists.
 * Otherwise it leaves the key unhandled so the activity processes back normally.
 */
package com.brarerio.android.colleague.feed;

import android.view.KeyEvent;
import android.view.View;

/**
 * 重写按下返回键的跳转（如在网页中点击跳转，而没有链接时，退出）
 */
class WebBackKeyListener implements View.OnKeyListener {
  final AppMenuFragment owner;

  WebBackKeyListener(AppMenuFragment owner) {
    this.owner = owner;
  }

  @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
    // Only the key-down event is consumed, so one press moves back just one page.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
        && owner.webView.canGoBack()) {
      owner.webView.goBack();
      return true;
    }
    // Returning false passes the key on when there is no history or the event is another key or
    // action.
    return false;
  }
}
