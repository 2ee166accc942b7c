/*
 * Keeps the default WebChromeClient behaviour and only holds the AppMenuFragment whose WebView
 * uses it.
 */
package com.brarerio.android.colleague.feed;

import android.webkit.WebChromeClient;

class AppMenuChromeClient extends WebChromeClient {
  final AppMenuFragment owner;

  AppMenuChromeClient(AppMenuFragment owner) {
    this.owner = owner;
  }
}
