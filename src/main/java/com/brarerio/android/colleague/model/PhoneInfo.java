/*
 * Provides one device identifier for the whole process. getPhoneInfoInstance creates a single
 * shared instance on its first call, and getDeviceID works out the id once and caches it. Both
 * methods are synchronized, so all threads see one value.
 */
package com.brarerio.android.colleague.model;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * 手机信息
 */
public class PhoneInfo {

	private static PhoneInfo instance;

	private final Context context;

	private String deviceID;

	private PhoneInfo(Context context) {
		// The application context is kept so the singleton does not hold on to an Activity; the
		// given context is used only when it has no application context.
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	/**
	 * Only the context from the first call is used; later arguments are ignored.
	 */
	public static synchronized PhoneInfo getPhoneInfoInstance(Context context) {
		if (instance == null) {
			instance = new PhoneInfo(context);
		}
		return instance;
	}

	/**
	 * 设备标识：手机的IMEI；没有读取权限或不是手机时用ANDROID_ID
	 */
	@SuppressWarnings("deprecation")
	public synchronized String getDeviceID() {
		// A null or empty cached id is computed again, so a failed lookup is retried on the next
		// call.
		if (deviceID == null || deviceID.length() == 0) {
			try {
				TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				if (tm != null) {
					// getDeviceId can throw SecurityException without the phone-state permission,
					// and the catch turns that into null.
					deviceID = tm.getDeviceId();
				}
			} catch (Exception e) {
				// 没有READ_PHONE_STATE权限
				deviceID = null;
			}
			if (deviceID == null || deviceID.length() == 0) {
				// Used when the IMEI is missing or empty, for example on devices without
				// telephony.
				deviceID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			}
		}
		return deviceID;
	}
}
