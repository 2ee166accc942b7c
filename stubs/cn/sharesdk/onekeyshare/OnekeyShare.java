// Stand-in for ShareSDK's one-key share sheet (not served; the app uses a modified copy whose show()
// takes the sharer's user id and the news id). It keeps what the app sets and, on show(), "shares"
// at once: the listener given to setCallback gets onComplete on the main thread, as a finished
// share to the default target would report it. The extra "copy link" logo is kept with its
// listener but never tapped, since there is no sheet to tap it in.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class OnekeyShare {

	private static final String TAG = "OnekeyShare";
	private static final String DEFAULT_PLATFORM = "Wechat";

	private final HashMap<String, Object> params = new HashMap<String, Object>();
	private boolean disableSSO;
	private Bitmap customerLogo;
	private Bitmap customerLogoDisabled;
	private String customerLabel;
	private View.OnClickListener customerListener;
	private PlatformActionListener callback;

	public void disableSSOWhenAuthorize() {
		disableSSO = true;
	}

	public void setTitle(String title) {
		params.put("title", title);
	}

	public void setText(String text) {
		params.put("text", text);
	}

	public void setUrl(String url) {
		params.put("url", url);
	}

	public void setImagePath(String imagePath) {
		params.put("imagePath", imagePath);
	}

	/** An extra entry in the share sheet (the app uses it for "复制链接"). */
	public void setCustomerLogo(Bitmap enableLogo, Bitmap disableLogo, String label, View.OnClickListener listener) {
		// Only stored; with no sheet, this listener is never called.
		customerLogo = enableLogo;
		customerLogoDisabled = disableLogo;
		customerLabel = label;
		customerListener = listener;
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	/**
	 * Shares what was set on behalf of userId's news newsId. The result goes to the callback on the
	 * main thread; without a callback the share just happens.
	 */
	public void show(Context context, String userId, String newsId) {
		final HashMap<String, Object> result = new HashMap<String, Object>(params);
		result.put("userId", userId);
		result.put("newsId", newsId);
		Log.i(TAG, "share " + result + (disableSSO ? " (no SSO)" : ""));
		final PlatformActionListener listener = callback;
		if (listener == null) {
			return;
		}
		// No sheet opens here: each share reports onComplete on a fixed Wechat platform, while
		// OnekeyShare lets the user pick a target first.
		final Platform platform = new Platform(DEFAULT_PLATFORM);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(platform, Platform.ACTION_SHARE, result);
			}
		});
	}
}
