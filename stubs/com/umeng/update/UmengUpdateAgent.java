// Stand-in for the update service (not rebuilt): there is never a newer version to offer.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
	public static void update(Context context) {
	}
}
