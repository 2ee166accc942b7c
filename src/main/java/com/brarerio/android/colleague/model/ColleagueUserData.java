/*
 * Builds the login request body. The constructor fills every device, version, network and location
 * field at once from the application singleton, the build constants and a scan of the network
 * interfaces. Only the phone number and the password are left for the caller, through setters,
 * before the object is sent. The values are taken once and never refreshed, so a new instance is
 * needed after the network or the location changes.
 */
package com.brarerio.android.colleague.model;

import android.content.Context;
import android.os.Build;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.MyApplication;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 登录请求数据（UserManager.login）：登录手机号、密码，以及创建时取得的设备、版本、网络和位置信息
 */
public class ColleagueUserData {

	/** 设备标识 */
	private String identifier;
	/** 设备型号 */
	private String device;
	/** 操作系统，"02"为Android */
	private String os;
	private String osversion;
	private String appstorename;
	private String appversion;
	private String ip;
	/** ip对应的地址 */
	private String ipexplain;
	/** 定位所在城市 */
	private String gps;
	/** 定位得到的地址 */
	private String gpsexplain;
	private String loginphone;
	private String passWord;

	public ColleagueUserData() {
		// MyApplication.getInstance must already return the running application, so this object
		// cannot be built before the application exists.
		MyApplication app = MyApplication.getInstance();
		Context context = app.getApplicationContext();
		identifier = app.deviceId;
		if (identifier == null) {
			// app.deviceId wins when it is set; otherwise PhoneInfo supplies the IMEI or
			// ANDROID_ID and caches it for later requests.
			identifier = PhoneInfo.getPhoneInfoInstance(context).getDeviceID();
		}
		device = Build.MODEL;
		os = "02";
		osversion = Build.VERSION.RELEASE;
		appstorename = AppConfig.APP_STORE_NAME;
		appversion = app.getVersionName();
		// Read from the interfaces at construction time; null when no suitable address is found.
		ip = findLocalIp();
		ipexplain = AppConfig.getAddress(context);
		// Locking on app.locationListener makes currentCity and currentAddress read as one pair,
		// provided the code that writes them holds the same lock.
		synchronized (app.locationListener) {
			gps = app.currentCity;
			gpsexplain = app.currentAddress;
		}
	}

	/** 本机第一个非回环的IPv4地址，没有网络时为null */
	private static String findLocalIp() {
		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			// getNetworkInterfaces may return null, and the null check keeps the loop from
			// throwing in that case.
			while (interfaces != null && interfaces.hasMoreElements()) {
				Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
				while (addresses.hasMoreElements()) {
					InetAddress address = addresses.nextElement();
					// Loopback and IPv6 addresses are skipped, and the first IPv4 address in
					// enumeration order is returned, so with several active interfaces the result
					// depends on the system's order.
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public String getIdentifier() {
		return identifier;
	}
	public String getDevice() {
		return device;
	}
	public String getOs() {
		return os;
	}
	public String getOsversion() {
		return osversion;
	}
	public String getAppstorename() {
		return appstorename;
	}
	public String getAppversion() {
		return appversion;
	}
	public String getIp() {
		return ip;
	}
	public String getIpexplain() {
		return ipexplain;
	}
	public String getGps() {
		return gps;
	}
	public String getGpsexplain() {
		return gpsexplain;
	}
	public String getLoginphone() {
		return loginphone;
	}
	/**
	 * The constructor does not fill this; set it before the request is sent.
	 */
	public void setLoginphone(String loginphone) {
		this.loginphone = loginphone;
	}
	public String getPassWord() {
		return passWord;
	}
	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}
}
