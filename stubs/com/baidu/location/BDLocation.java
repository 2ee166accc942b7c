// Stand-in for the location service: one fix, with the address and city it resolved to.
package com.baidu.location;

public class BDLocation {
	private final String addrStr;
	private final String city;

	BDLocation(String addrStr, String city) {
		this.addrStr = addrStr;
		this.city = city;
	}

	public String getAddrStr() {
		return addrStr;
	}

	public String getCity() {
		return city;
	}
}
