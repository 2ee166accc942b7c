package com.brarerio.android.colleague;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.d.a.b.d_2;
import com.d.a.b.f_2;
import com.d.a.b.g_2;
import com.d.a.b.a.e;
import com.d.a.b.c.b_2;
import com.d.a.b.c.d;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.brarerio.android.colleague.model.PhoneInfo;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.TripleDesUtil;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.HttpHost;

/**
 * Application-wide state for the app; other classes reach it through getInstance() and its public
 * fields.
 */
@SuppressLint("NewApi")
@TargetApi(14)
public class MyApplication extends Application {

	public static int stateCode = 0;
	public static String networkErrorMessage = "当前网络不可用，请检查网络设置";
	public String deviceId;
	public int versionCode;
	public String versionName;
	public String currentAddress;
	public String currentCity;	//百度地图定位的城市
	public String extraInfo;
	public d_2 fadeInOptions;
	public d_2 plainOptions;
	public d_2 roundedOptions;
	public d_2 avatarOptions;
	public d_2 listenerOptions;
	public d_2 placeholderOptions;
	public d_2 roundedCornerOptions;
	public d_2 rgbOptions;
	public d_2 delayedOptions;
	public d_2 roundedCorner10Options;
	public d_2 stretchedOptions;
	public d_2 cachedNoFadeOptions;
	public d_2 cachedOptions;
	public d_2 shareImageOptions;
	public d_2 multiImageOptions;
	public d_2 newsImageOptions;
	public d_2 positionImageOptions;
	public d_2 linkImageOptions;
	public d_2 imageOptions;
	PackageInfo packageInfo;
	/**
	 * Activities registered through addActivity and removeActivity; exitApp finishes the ones
	 * still listed.
	 */
	private List<Activity> activities=new LinkedList<Activity>();
	private static MyApplication instance;
	public LocationClient locationClient=null;	//定义百度定位客户端
	public BDLocationListener locationListener=new AppLocationListener(this);

	/**
	 * Built with the Application on the main thread, so tasks posted here run on the UI thread.
	 */
	Handler mainHandler = new Handler();

	private static HttpHost proxyHost;

	/**
	 * The static instance is set here, before onCreate, so getInstance() already works during the
	 * init steps.
	 */
	public MyApplication() {
		instance = this;
	}

	/**
	 * Returns the name only if it also resolves as a package. A name that does not throws and is
	 * skipped, so that process gets null.
	 */
	private String getProcessName(int pid) {
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
			if (info.pid == pid) {
				try {
					PackageManager pm = getPackageManager();
					ApplicationInfo appInfo = pm.getApplicationInfo(info.processName, PackageManager.GET_META_DATA);
					pm.getApplicationLabel(appInfo);
					return info.processName;
				}
				catch (Exception e) {
					// Process name doesn't have a matching package
				}
			}
		}

		return null;
	}

	public static MyApplication getInstance() {
		return instance;
	}

	public static HttpHost getProxyHost() {
		if (proxyHost == null && System.getProperty("http.proxyHost") != null)
			proxyHost = new HttpHost(System.getProperty("http.proxyHost"), Integer.getInteger("http.proxyPort", 80));
		return proxyHost;
	}

	/**
	 * Returns an empty string when the package lookup fails.
	 */
	public String getVersionName() {
		String ret = "";
		try {
			ret = getInstance().getApplicationContext().getPackageManager().getPackageInfo(getInstance().getApplicationContext().getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * 方法描述：解码本地3des字符串
	 */
	public String decrypt(String desStr) {
		// Returns null when decryption throws.
		String key = "colleague3DesKey24Bytes!";
		try {
			return TripleDesUtil.decrypt(desStr, key);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 添加Activity 到容器中
	 * @param activity
	 */
	public void addActivity(Activity activity){
		activities.add(activity);
	}

	/**
	 * 初始化版本信息和设备ID
	 * @param context
	 */

	@SuppressLint("NewApi")
	public void initAppInfo(Context context) {
		// The package info is cached after the first successful lookup. If the lookup fails,
		// versionName and versionCode keep their earlier values.
		if (packageInfo == null) {
			try {
				packageInfo = context.getPackageManager().getPackageInfo(
						context.getPackageName(), PackageManager.GET_ACTIVITIES);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (packageInfo != null) {
			versionName = packageInfo.versionName;
			versionCode = packageInfo.versionCode;
		}
		deviceId = PhoneInfo.getPhoneInfoInstance(context).getDeviceID();
	}

	/**
	 * 退出程序
	 */
	public void exitApp(boolean isExit){
		// With isExit true, the finally block still ends the process even if finishing an activity
		// throws.
		try {//防止出现异常中断程序运行
			for (Activity activity : activities) {
				if(activity!=null&&!activity.isFinishing())
				{
					activity.finish();
				}
			}
			if(isExit){
				System.exit(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(isExit){
				System.exit(0);
			}
		}
	}

	/**
	 * The fetch runs asynchronously. ConfigListener reacts when data arrives, which may be after
	 * onCreate has already applied settings.
	 */
	void initOnlineConfig() {
		OnlineConfigAgent.getInstance().updateOnlineConfig(this);
		// 检查配置
		OnlineConfigAgent.getInstance().setOnlineConfigListener(new ConfigListener(this));
	}

	public void removeActivity(Activity activity){
		activities.remove(activity);
	}

	/**
	 * Override order: online "model" turns on debug mode, then a non-empty online "servurl"
	 * replaces serverUrl. In debug mode the first line of settings.txt in the cache dir replaces
	 * both. Empty values are ignored.
	 */
	void initSettings() {
		String model =  OnlineConfigAgent.getInstance().getConfigParams(this, "model");
		if (model != null && !model.isEmpty() && model.equalsIgnoreCase("debug"))
			AppConfig.debugMode = true;

		// init server url
		String serverUrl = OnlineConfigAgent.getInstance().getConfigParams(this, "servurl");
		if (serverUrl != null && !serverUrl.isEmpty()) {
			AppConfig.serverUrl = serverUrl;
		}
		File cacheDir = StorageUtils.getCacheDirectory(getApplicationContext());
		AppConfig.cacheDir = cacheDir.getAbsolutePath() + File.separator;
		if (AppConfig.debugMode) {
			String settings = CommonUtils.readFirstLine(AppConfig.cacheDir, "settings.txt");
			if (settings != null && !settings.isEmpty()) {
				AppConfig.serverUrl = settings;
			}
		}
	}

	/**
	 * 当 debugMode 为 'debug' 时， 如果 cacheDir/settings.txt 存在,则 serverUrl 被重新赋为 settings.txt 的第一行
	 */


	void initChat() {
		EMOptions options = new EMOptions();
		options.setAcceptInvitationAlways(false);

		// The chat client is initialised only in the process named after the package. Other
		// processes of the app only log.
		String processName = getProcessName(android.os.Process.myPid());
		if (processName != null && processName.equalsIgnoreCase("com.brarerio.android.colleague")) {
			// 初始化
			EMClient.getInstance().init(getApplicationContext(), options);
			EMClient.getInstance().setDebugMode(true);
		} else {
			Log.e("TAG", "enter the service process!");
		}
	}

	void initLocation() {
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option=new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
		// The listener stops this client after the first fix with an address, or after three fixes
		// without one.
		option.setScanSpan(900);
		option.setIsNeedAddress(true);
		locationClient.setLocOption(option);
		locationClient.start();
	}

	void initImageLoader() {
		com.d.a.b.h config = com.d.a.b.h.a(getApplicationContext());
		// The loader is configured here before any of the option sets below are used.
		g_2.a().a(config);
		cachedOptions = new f_2()
				.b(true)
				.d(true)
				.a(Bitmap.Config.ARGB_8888)
				.a(e.EXACTLY_STRETCHED)
				.a();
		cachedNoFadeOptions = new f_2()
				.b(true)
				.d(false)
				.a(Bitmap.Config.ARGB_8888)
				.a(e.EXACTLY_STRETCHED)
				.a();
		stretchedOptions = new f_2()
				.a(R.drawable.bg_transparent)
				.c(R.drawable.bg_transparent)
				.b(true)
				.d(true)
				.a(Bitmap.Config.ARGB_8888)
				.a(e.EXACTLY_STRETCHED)
				.a();
		plainOptions = new f_2()
				.a(R.drawable.default_user_icon)
				.c(R.drawable.default_user_icon)
				.b(true)
				.d(true)
				.a(Bitmap.Config.ARGB_8888)
				.a();
		roundedOptions =  new f_2()
				.a(R.drawable.personimgdefault)
				.c(R.drawable.personimgdefault)
				.b(true)
				.a(Bitmap.Config.ARGB_8888)
				.d(300)
				.a();
		fadeInOptions = new f_2()
				.a(R.drawable.loading_bg)
				.c(R.drawable.loading_bg)
				.b(true)
				.d(true)
				.a(Bitmap.Config.ARGB_8888)
				.a(new d())
				.a(e.EXACTLY_STRETCHED)
				.a();
		avatarOptions = new f_2()
				.a(R.drawable.default_user_avatar)
				.c(R.drawable.default_user_avatar)
				.b(true)
				.d(true)
				.a(Bitmap.Config.ARGB_8888)
				.a(e.EXACTLY_STRETCHED)
				.a();
		placeholderOptions = new f_2()
				.a(R.drawable.error_bg)
				.c(R.drawable.error_bg)
				.b(true)
				.d(true)
				.a(Bitmap.Config.ARGB_8888)
				.a(e.EXACTLY_STRETCHED)
				.a();
		roundedCornerOptions = new f_2()
				.a(R.drawable.default_user_avatar)
				.c(R.drawable.default_user_avatar)
				.b(true)
				.d(true)
				.a(Bitmap.Config.ARGB_8888)
				.a(new b_2(15))
				.a(e.EXACTLY_STRETCHED)
				.a();
		// The option sets that include ImageDisplayListener have their bitmaps sized into the view
		// by that listener, not by a scale type.
		listenerOptions = new f_2()
				.a(R.drawable.default_user_avatar)
				.c(R.drawable.default_user_avatar)
				.b(true)
				.d(true)
				.a(Bitmap.Config.ARGB_8888)
				.a(e.EXACTLY_STRETCHED)
				.a(new ImageDisplayListener(this))
				.a();
		delayedOptions = new f_2()
				.a(R.drawable.loading_bg)
				.c(R.drawable.loading_bg)
				.b(true)
				.d(true)
				.a(Bitmap.Config.ARGB_8888)
				.a(e.EXACTLY_STRETCHED)
				.a(new ImageDisplayListener(this))
				.d(-1000)
				.a(new b_2(15))
				.a();
		roundedCorner10Options = new f_2()
				.a(R.drawable.loading_bg)
				.c(R.drawable.loading_bg)
				.b(true)
				.d(true)
				.a(Bitmap.Config.ARGB_8888)
				.a(e.EXACTLY_STRETCHED)
				.a(new ImageDisplayListener(this))
				.a(new b_2(10))
				.a();
		rgbOptions = new f_2()
				.a(R.drawable.default_user_avatar)
				.b(R.drawable.default_user_avatar)
				.c(R.drawable.default_user_avatar)
				.a(true)
				.d(true)
				.b(true)
				.c(true)
				.a(e.EXACTLY)
				.a(Bitmap.Config.RGB_565)
				.e(true)
				.a(new d())
				.a();
		// Pictures of share rows (one or two per row) and of the share list.
		shareImageOptions = new f_2()
				.a(R.drawable.loading_bg)
				.c(R.drawable.loading_bg)
				.b(true)
				.d(true)
				.a(Bitmap.Config.RGB_565)
				.a(e.EXACTLY_STRETCHED)
				.a();
		imageOptions = shareImageOptions;
		// Rows with three or more small pictures decode at a smaller size.
		multiImageOptions = new f_2()
				.a(R.drawable.loading_bg)
				.c(R.drawable.loading_bg)
				.b(true)
				.d(true)
				.a(Bitmap.Config.RGB_565)
				.a(e.EXACTLY)
				.a();
		newsImageOptions = new f_2()
				.a(R.drawable.loading_bg)
				.c(R.drawable.loading_bg)
				.b(true)
				.d(true)
				.e(true)
				.a(Bitmap.Config.RGB_565)
				.a(e.EXACTLY_STRETCHED)
				.a(new d())
				.a();
		positionImageOptions = new f_2()
				.a(R.drawable.error_bg)
				.b(R.drawable.error_bg)
				.c(R.drawable.error_bg)
				.b(true)
				.d(true)
				.a(Bitmap.Config.ARGB_8888)
				.a(e.EXACTLY_STRETCHED)
				.a();
		// The small picture beside a shared link.
		linkImageOptions = new f_2()
				.a(R.drawable.loading_bg)
				.b(R.drawable.loading_bg)
				.c(R.drawable.loading_bg)
				.b(true)
				.d(true)
				.a(Bitmap.Config.RGB_565)
				.a(e.EXACTLY_STRETCHED)
				.a(new b_2(10))
				.a();
	}

	/**
	 * Stops the location client if the listener has not already stopped it.
	 */
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		if (locationClient!=null&&locationClient.isStarted()) {
			locationClient.stop();
		}
		locationClient=null;
	}

	@Override
	public void onCreate() {
		// Settings must be read before apply() so serverUrl includes any online or settings.txt
		// override. If the online data is not in yet, ConfigListener applies again later.
		initOnlineConfig();
		initSettings();
		AppConfig.apply(AppConfig.serverUrl);

		super.onCreate();

		initChat();

		MobclickAgent.openActivityDurationTrack(false);

		initLocation();
		initImageLoader();

		registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
	}
}
