/*
 * Receives location fixes and stores the first one that has an address as the application's
 * current address and city. It then stops the shared location client and drops it, so locating
 * ends after one result.
 */
package com.brarerio.android.colleague;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class AppLocationListener implements BDLocationListener{
	final MyApplication application;

	public AppLocationListener(MyApplication application) {
		this.application = application;
		retryCount = 0;
	}
	int retryCount;

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location==null) {
			return;
		}
		String adrStr=location.getAddrStr();
		// Up to three fixes without an address are skipped. On the fourth, retryCount is already
		// 3, so the client is stopped with nothing stored.
		if (adrStr==null&&retryCount<3) {
			retryCount++;
			return;
		}
		if (adrStr!=null) {
			synchronized (application.locationListener) {
				application.currentAddress=adrStr;
				application.currentCity = location.getCity();
			}
		}
		if (application.locationClient!=null&&application.locationClient.isStarted()) {
			application.locationClient.stop();
		}
		application.locationClient=null;
	}

	@Override
	public void onReceivePoi(BDLocation location) {

	}
}
