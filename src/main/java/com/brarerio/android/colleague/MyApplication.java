/*
 * Application object that other code reaches through getInstance, holding process-wide state:
 * version and device info, the current address and city written by AppLocationListener, the open
 * activities, a main-thread handler and many image display presets. onCreate fixes the startup
 * order. It requests online config, reads settings and applies the server URL, then sets up chat,
 * analytics, location, image loading and activity callbacks. If the server URL is still empty at
 * that point, ConfigListener repeats the settings step once config data arrives.
 */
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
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

@SuppressLint("NewApi")
@TargetApi(14)
public class MyApplication extends Application {

	public static int stateCode = 0;
	public static String networkErrorMessage = "当前网络不可用，请检查网络设置";
	public String deviceId;
	public int versionCode;
	public String versionName;
	/**
	 * AppLocationListener writes this together with currentCity under a lock on locationListener.
	 * Readers should take the same lock to see both values from one fix.
	 */
	public String currentAddress;
	public String currentCity;	//百度地图定位的城市
	public String extraInfo;
	public DisplayImageOptions fadeInOptions;
	public DisplayImageOptions plainOptions;
	public DisplayImageOptions roundedOptions;
	public DisplayImageOptions avatarOptions;
	/**
	 * Uses ImageDisplayListener, so images are fitted to the view height and centred rather than
	 * placed by the view's scale type.
	 */
	public DisplayImageOptions listenerOptions;
	public DisplayImageOptions placeholderOptions;
	public DisplayImageOptions roundedCornerOptions;
	public DisplayImageOptions rgbOptions;
	public DisplayImageOptions delayedOptions;
	public DisplayImageOptions roundedCorner10Options;
	public DisplayImageOptions stretchedOptions;
	public DisplayImageOptions cachedNoFadeOptions;
	public DisplayImageOptions cachedOptions;
	public DisplayImageOptions shareImageOptions;
	public DisplayImageOptions multiImageOptions;
	public DisplayImageOptions newsImageOptions;
	public DisplayImageOptions positionImageOptions;
	public DisplayImageOptions linkImageOptions;
	public DisplayImageOptions imageOptions;
	PackageInfo packageInfo;
	/**
	 * Activities are added by addActivity, finished by exitApp and taken out by removeActivity.
	 * The list keeps a strong reference to each until it is removed.
	 */
	private List<Activity> activities=new LinkedList<Activity>();
	/**
	 * Set in the constructor, so getInstance returns null only before Android has created the
	 * application object.
	 */
	private static MyApplication instance;
	/**
	 * Non-null from initLocation until the listener gets an address or gives up. At that point the
	 * client is stopped and this field is set to null.
	 */
	public LocationClient locationClient=null;	//定义百度定位客户端
	/**
	 * Its monitor also serves as the lock around currentAddress and currentCity.
	 */
	public BDLocationListener locationListener=new AppLocationListener(this);

	/**
	 * Created during construction, so it is bound to the looper of the thread that creates the
	 * application, which is the main thread. ImageDisplayListener uses it for its delayed retries.
	 */
	Handler mainHandler = new Handler();

	private static HttpHost proxyHost;

	public MyApplication() {
		instance = this;
	}

	/**
	 * Returns the process name for this pid only when that name is also an installed package name.
	 * getApplicationInfo throws for any other name, such as a separate service process; the catch
	 * skips it, and the method returns null.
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
		// Built once from the http.proxyHost system property, with the port from http.proxyPort or
		// 80 if unset. While no proxy property exists it stays null and is checked again on each
		// call.
		if (proxyHost == null && System.getProperty("http.proxyHost") != null)
			proxyHost = new HttpHost(System.getProperty("http.proxyHost"), Integer.getInteger("http.proxyPort", 80));
		return proxyHost;
	}

	public String getVersionName() {
		// Returns an empty string when the package lookup fails.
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
		String key = "colleague3DesKey24Bytes!";
		// Any exception from TripleDesUtil is printed and turns into a null result.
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
		// PackageInfo is fetched once and cached. If the lookup fails, versionName and versionCode
		// keep their defaults of null and 0, while deviceId is read again on every call.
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
		try {//防止出现异常中断程序运行
			// Activities that are already finishing are skipped, and the list itself is not
			// emptied here.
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
			// Repeating the exit in finally makes the process end even when finishing an activity
			// threw.
			if(isExit){
				System.exit(0);
			}
		}
	}

	void initOnlineConfig() {
		// The update is requested before the listener is registered. ConfigListener reacts to the
		// result and then unregisters itself.
		OnlineConfigAgent.getInstance().updateOnlineConfig(this);
		// 检查配置
		OnlineConfigAgent.getInstance().setOnlineConfigListener(new ConfigListener(this));
	}

	public void removeActivity(Activity activity){
		activities.remove(activity);
	}

	void initSettings() {
		// Debug mode is switched on only by a "debug" value, in any letter case, and is never
		// switched off here.
		String model =  OnlineConfigAgent.getInstance().getConfigParams(this, "model");
		if (model != null && !model.isEmpty() && model.equalsIgnoreCase("debug"))
			AppConfig.debugMode = true;

		// init server url
		String serverUrl = OnlineConfigAgent.getInstance().getConfigParams(this, "servurl");
		// An empty or missing servurl leaves the earlier AppConfig.serverUrl in place.
		if (serverUrl != null && !serverUrl.isEmpty()) {
			AppConfig.serverUrl = serverUrl;
		}
		File cacheDir = StorageUtils.getCacheDirectory(getApplicationContext());
		// Ends with a separator so that file names can be appended directly, as with the
		// settings.txt read below.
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

		String processName = getProcessName(android.os.Process.myPid());
		// Only the process whose name matches the package initialises the chat client. Other
		// processes of the app, which also create this application object, skip it and only log.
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
		option.setScanSpan(900);
		// Address lookup is requested because AppLocationListener waits for getAddrStr to return a
		// value. It stops the client after the first address or after three fixes without one.
		option.setIsNeedAddress(true);
		locationClient.setLocOption(option);
		locationClient.start();
	}

	void initImageLoader() {
		// ImageLoader has to be initialised before any display call, so this runs in onCreate.
		// Every preset below caches in memory.
		ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(getApplicationContext());
		ImageLoader.getInstance().init(config);
		cachedOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.build();
		// Kept in memory only and never written to disk.
		cachedNoFadeOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(false)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.build();
		stretchedOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.bg_transparent)
				.showImageOnFail(R.drawable.bg_transparent)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.build();
		plainOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_user_icon)
				.showImageOnFail(R.drawable.default_user_icon)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.build();
		roundedOptions =  new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.personimgdefault)
				.showImageOnFail(R.drawable.personimgdefault)
				.cacheInMemory(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.delayBeforeLoading(300)
				.build();
		fadeInOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loading_bg)
				.showImageOnFail(R.drawable.loading_bg)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.displayer(new SimpleBitmapDisplayer())
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.build();
		avatarOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_user_avatar)
				.showImageOnFail(R.drawable.default_user_avatar)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.build();
		placeholderOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.error_bg)
				.showImageOnFail(R.drawable.error_bg)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.build();
		roundedCornerOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_user_avatar)
				.showImageOnFail(R.drawable.default_user_avatar)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.displayer(new RoundedBitmapDisplayer(15))
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.build();
		listenerOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_user_avatar)
				.showImageOnFail(R.drawable.default_user_avatar)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.displayer(new ImageDisplayListener(this))
				.build();
		delayedOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loading_bg)
				.showImageOnFail(R.drawable.loading_bg)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.displayer(new ImageDisplayListener(this))
				.delayBeforeLoading(-1000)
				.displayer(new RoundedBitmapDisplayer(15))
				.build();
		roundedCorner10Options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loading_bg)
				.showImageOnFail(R.drawable.loading_bg)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.displayer(new ImageDisplayListener(this))
				.displayer(new RoundedBitmapDisplayer(10))
				.build();
		// RGB_565 uses two bytes per pixel, against four for ARGB_8888, and drops transparency.
		// With resetViewBeforeLoading, the view is cleared before each load.
		rgbOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_user_avatar)
				.showImageForEmptyUri(R.drawable.default_user_avatar)
				.showImageOnFail(R.drawable.default_user_avatar)
				.resetViewBeforeLoading(true)
				.cacheOnDisk(true)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true)
				.displayer(new SimpleBitmapDisplayer())
				.build();
		// Pictures of share rows (one or two per row) and of the share list.
		shareImageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loading_bg)
				.showImageOnFail(R.drawable.loading_bg)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.build();
		// Same object as shareImageOptions, so the two always share one configuration.
		imageOptions = shareImageOptions;
		// Rows with three or more small pictures decode at a smaller size.
		multiImageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loading_bg)
				.showImageOnFail(R.drawable.loading_bg)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY)
				.build();
		newsImageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loading_bg)
				.showImageOnFail(R.drawable.loading_bg)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.displayer(new SimpleBitmapDisplayer())
				.build();
		positionImageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.error_bg)
				.showImageForEmptyUri(R.drawable.error_bg)
				.showImageOnFail(R.drawable.error_bg)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.build();
		// The small picture beside a shared link.
		linkImageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loading_bg)
				.showImageForEmptyUri(R.drawable.loading_bg)
				.showImageOnFail(R.drawable.loading_bg)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.displayer(new RoundedBitmapDisplayer(10))
				.build();
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		// Stops the location client if it is still running. Once AppLocationListener has finished,
		// the field is already null and nothing happens.
		if (locationClient!=null&&locationClient.isStarted()) {
			locationClient.stop();
		}
		locationClient=null;
	}

	@Override
	public void onCreate() {
		// Settings must be read before AppConfig.apply, so that the URL from online config or the
		// debug settings file is the one applied.
		initOnlineConfig();
		initSettings();
		AppConfig.apply(AppConfig.serverUrl);

		super.onCreate();

		// Runs after super.onCreate in every process of the app; initChat itself decides whether
		// this process sets up chat.
		initChat();

		MobclickAgent.openActivityDurationTrack(false);

		initLocation();
		initImageLoader();

		registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
	}
}
