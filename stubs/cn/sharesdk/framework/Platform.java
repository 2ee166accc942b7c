// Stand-in for the ShareSDK share service (not served): a share target (WeChat, QQ...). The app only
// receives it in PlatformActionListener callbacks; it carries the target's name.
package cn.sharesdk.framework;

public class Platform {

	/** Action code reported with a share. */
	public static final int ACTION_SHARE = 9;

	private final String name;

	public Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
