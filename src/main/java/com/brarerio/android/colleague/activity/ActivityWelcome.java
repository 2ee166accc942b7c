/*
 * Runs the launch screen that sends the user on to the main screen, a profile form or the login
 * screen. onCreate loads the saved push client id, the to-school choice and the channel label,
 * then schedules work on handler4: loadPreferences after DelayShowTime, initListeners 100 ms
 * later, and markReady at a fixed 800 ms. initListeners starts the client-id wait that ends in
 * initTask, whose onPostExecute posts navigateRunnable unless a button was clicked first. Every
 * route waits for the shared ready flag, polling handler4 every 100 ms, before calling autoLogin
 * or checkProfileComplete. A click sets clicked and removes navigateRunnable, so the manual route
 * takes over if the automatic one has not run yet, and onStop finishes the screen once it is no
 * longer visible.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.http.ApiClient;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.CommonUtils;

public class ActivityWelcome extends BaseActivity {
    /**
     * Filled by loadPreferences from the default display and CommonUtils.getStatusBarHeight.
     * Because they are static, other screens can read them without an instance of this activity.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static int statusBarHeight;
    /**
     * Read by loadPreferences from the keys auto_login (default true), auto_login_name and
     * auto_login_pw. autoLogin only treats them as credentials when hasAutoLoginCredentials
     * passes.
     */
    boolean autoLogin;
    String autoLoginName;
    String autoLoginPassword;
    /**
     * Set only by markReady. Every navigation path checks this flag first and keeps polling until
     * it is true.
     */
    boolean ready;
    RelativeLayout topLayout;
    RelativeLayout loginLayout;
    ImageView registerImage;
    ImageView loginImage;
    ImageView toSchoolToggleImage;
    TextView channelText;
    /**
     * Starts from is_to_school and is flipped by WelcomeToSchoolToggleListener. When true,
     * navigateRunnable calls checkProfileComplete; when false, it calls autoLogin.
     */
    public boolean toSchool;
    /**
     * Set by both button listeners. Once true, initTask no longer posts the automatic navigation.
     */
    boolean clicked;
    /**
     * Counts runs of WelcomePushRetryRunnable, which stops working after 10.
     */
    int pushRetryCount;
    WelcomePushRetryRunnable pushRetryRunnable = new WelcomePushRetryRunnable(this);
    /**
     * Counts runs of WelcomeChannelRetryRunnable, which gives up waiting after 20.
     */
    int channelRetryCount;
    /**
     * Created on the first early click only; the null check stops repeated clicks from stacking
     * more polls.
     */
    WelcomeLoginPollRunnable loginPollRunnable;
    WelcomeNavigatePollRunnable navigatePollRunnable;
    /**
     * Created up front so the click listeners can remove it from handler4 by identity.
     */
    WelcomeNavigateRunnable navigateRunnable = new WelcomeNavigateRunnable(this);
    /**
     * A no-argument Handler is bound to the looper of the thread that builds the activity. Every
     * post below therefore runs on that thread, one at a time.
     */
    Handler handler4 = new Handler();
    /**
     * Run once the client id is known (WelcomeChannelRetryRunnable); then moves on by itself
     * unless a button was clicked first.
     */
    AsyncTask<Integer, Integer, Integer> initTask = new AsyncTask<Integer, Integer, Integer>() {
        @Override
        protected Integer doInBackground(Integer... params) {
            // No background work is done here; execute only serves to reach onPostExecute on the
            // main thread. An AsyncTask can be executed just once, so a second execute would throw
            // IllegalStateException.
            return null;
        }

        @Override
        protected void onPostExecute(Integer result) {
            if (!clicked) {
                handler4.post(navigateRunnable);
            }
        }
    };


    /**
     * The user's profile is complete: on to the main screen.
     */
    public static void ensureActive(Activity activity) {
        // Does nothing when there is no activity or it is already finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        startMain(activity, false);
    }

    /**
     * Opens ActivityMyInfo with the extras frist_login set to "frist", toSchool, and base_or_full
     * set to true. Nothing happens when the activity is null or finishing.
     */
    public static void startMyInfo(Activity activity, Boolean toSchool) {
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, ActivityMyInfo.class);
            Bundle bundle = new Bundle();
            bundle.putString("frist_login", "frist");
            bundle.putBoolean("toSchool", toSchool);
            bundle.putBoolean("base_or_full", true);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    /**
     * The teacher's profile lacks a field: ActivityFillInfoTeacher asks for it, then goes on to
     * the main screen (first: need_main) or through ensureActive (second: need_active).
     */
    public static void checkActive(Activity activity, Boolean first, Boolean second) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Both Booleans must be non-null, because unboxing a null Boolean throws
        // NullPointerException.
        activity.startActivity(new Intent(activity, ActivityFillInfoTeacher.class)
                .putExtra("need_main", first.booleanValue()).putExtra("need_active", second.booleanValue()));
    }

    /**
     * Puts canReturn into the extra can_return. Every caller in this class passes false.
     */
    public static void startMain(Activity activity, boolean canReturn) {
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, ActivityMain.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("can_return", canReturn);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    /**
     * Example: auto_login true, name "a" and password "" gives false, because both strings must be
     * non-null and non-empty.
     */
    private boolean hasAutoLoginCredentials() {
        return autoLogin && autoLoginName != null && autoLoginName.length() > 0 && autoLoginPassword != null && autoLoginPassword.length() > 0;
    }

    /**
     * true shows welcome_job_btn and false shows welcome_school_btn. This is called again on every
     * toggle.
     */
    void updateToSchoolIcon(boolean toSchool) {
        if (toSchool) {
            toSchoolToggleImage.setImageResource(R.drawable.welcome_job_btn);
        } else {
            toSchoolToggleImage.setImageResource(R.drawable.welcome_school_btn);
        }
    }

    /**
     * Runs via WelcomeSetupRunnable 100 ms after loadPreferences, so registerImage and loginLayout
     * are already looked up. If it ran earlier, setOnClickListener would be called on null. The
     * register image and the login layout share a single start listener.
     */
    void initListeners() {
        MyApplication application = MyApplication.getInstance();
        application.initAppInfo(this);
        if (!this.isFinishing()) {
            CommonUtils.clearLoadingRef();
            ApiClient.pendingAuthId = MyApplication.getInstance().versionName;
            // Even with zero delay, the first client-id check runs only after this method returns.
            this.handler4.postDelayed(new WelcomeChannelRetryRunnable(this), 0L);
            MobclickAgent.onEvent(this, "startup");
            View.OnClickListener startListener = new WelcomeStartClickListener(this);
            this.registerImage.setOnClickListener(startListener);
            this.loginLayout.setOnClickListener(startListener);
            this.loginImage.setOnClickListener(new WelcomeLoginClickListener(this));
            this.toSchoolToggleImage.setOnClickListener(new WelcomeToSchoolToggleListener(this));
        }
    }

    /**
     * Stores the screen size in the static fields, looks up the views that initListeners needs,
     * and loads the auto-login values. Skipped if the activity is already finishing.
     */
    void loadPreferences() {
        if (!this.isFinishing()) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            prefs.getBoolean("is_help_showed", false);
            DisplayMetrics metrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
            statusBarHeight = CommonUtils.getStatusBarHeight(this);
            this.topLayout = (RelativeLayout) this.findViewById(R.id.topLayout);
            this.loginLayout = (RelativeLayout) this.findViewById(R.id.loginLayout);
            this.registerImage = (ImageView) this.findViewById(R.id.registerImage);
            // auto_login defaults to true, so when the key is absent the stored name and password
            // decide alone.
            this.autoLogin = prefs.getBoolean("auto_login", true);
            this.autoLoginName = prefs.getString("auto_login_name", null);
            this.autoLoginPassword = prefs.getString("auto_login_pw", null);
        }
    }

    /**
     * Runs 800 ms after onCreate and releases every waiting poll; it is skipped once the activity
     * is finishing.
     */
    void markReady() {
        if (this.isFinishing()) {
            return;
        }
        this.ready = true;
    }

    /**
     * With credentials and a loaded user: a student or special user with incomplete teacher info
     * stops at checkActive. Other users who are neither HR nor admin and have incomplete info go
     * to ActivityMyInfo. Everyone else reaches main only if checkAndRefresh passes. With
     * credentials but no user, nothing happens. Without credentials, main opens for a logged-in
     * user and the login screen for nobody.
     */
    void autoLogin() {
        if (this.hasAutoLoginCredentials()) {
            User user = UserManager.getInstance().getUser();
            if (user != null) {
                if (UserManager.getInstance().isStudentOrSpecial()) {
                    if (!user.isMyTeacherInfoComplete()) {
                        checkActive(this, true, false);
                        return;
                    }
                } else if (!UserManager.getInstance().isHrUser() && !UserManager.getInstance().isAdminUser()
                        && !user.isMyUserInfoComplete()) {
                    startMyInfo(this, false);
                    return;
                }

                // No screen opens here when checkAndRefresh returns false.
                if (CommonUtils.checkAndRefresh(this, true, false)) {
                    startMain(this, false);
                }
            }
        } else if (CurrentUser.getInstance().hasUser()) {
            startMain(this, false);
        } else {
            // As ActivityOpen with no stored user: nobody is logged in, so the login screen opens.
            startActivity(new Intent(this, ActivityInstructionLogin.class));
        }
    }

    /**
     * Acts only when CommonUtils.isLoggedIn(this, true, true) passes. Types 0 and 1 need nine
     * fields: picture, nick, sex, birthday, location, school id, graduate, grade and curstatus.
     * Type 2 needs seven: picture, nick, sex, birthday, location, contact phone and email. A
     * complete profile, or no loaded user, goes to main and finishes this screen.
     */
    void checkProfileComplete() {
        if (CommonUtils.isLoggedIn(this, true, true)) {
            User user = UserManager.getInstance().getUser();
            if (user != null) {
                String picUrl = user.nipicurl;
                String nick = user.nick;
                String sex = user.sex;
                String birthday = user.birthday;
                String location = user.location;
                String schoolId = user.schid;
                String graduate = user.gradate;
                String grade = user.grade;
                String curStatus = user.curstatus;
                String contactPhone = user.contphone;
                String email = user.email;
                // Example: a type 2 user with an empty email skips to the seven-field test and
                // ends in checkActive(this, false, true).
                if (user.mUserType != 0 && user.mUserType != 1) {
                    if (user.mUserType == 2) {
                        // A field counts as missing when it is null or zero-length.
                        if ((picUrl == null || picUrl.length() == 0) || (nick == null || nick.length() == 0) || (sex == null || sex.length() == 0) || (birthday == null || birthday.length() == 0) || (location == null || location.length() == 0) || (contactPhone == null || contactPhone.length() == 0) || (email == null || email.length() == 0)) {
                            checkActive(this, false, true);
                        } else {
                            ensureActive(this);
                            finish();
                        }
                    } else {
                        // Types other than 0, 1 and 2 start no screen here.
                        int userType = user.mUserType;
                    }
                } else if ((picUrl == null || picUrl.length() == 0) || (nick == null || nick.length() == 0) || (sex == null || sex.length() == 0) || (birthday == null || birthday.length() == 0) || (location == null || location.length() == 0) || (schoolId == null || schoolId.length() == 0) || (graduate == null || graduate.length() == 0) || (grade == null || grade.length() == 0) || (curStatus == null || curStatus.length() == 0)) {
                    startMyInfo(this, true);
                } else {
                    ensureActive(this);
                    finish();
                }
            } else {
                // When a logged-in check passes but no User is loaded, the user goes straight to
                // main.
                ensureActive(this);
                finish();
            }
        }
    }

    /**
     * Every finish, including the ones triggered from onStop and the runnables, plays the right_in
     * and right_out transition; the call must follow super.finish().
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_welcome);
        UmengUpdateAgent.update(this);
        // extraInfo holds the push client id saved earlier; when it is empty,
        // WelcomePushRetryRunnable starts asking after 1 s.
        MyApplication.getInstance().extraInfo = AppConfig.loadClientId(this);
        if (MyApplication.getInstance().extraInfo == null || MyApplication.getInstance().extraInfo.length() == 0) {
            handler4.postDelayed(pushRetryRunnable, 1000);
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to false, so the icon starts as welcome_school_btn on a first launch.
        this.toSchool = prefs.getBoolean("is_to_school", false);
        this.loginImage = (ImageView) this.findViewById(R.id.loginImage);
        this.toSchoolToggleImage = (ImageView) this.findViewById(R.id.toSchoolToggleImage);
        this.updateToSchoolIcon(this.toSchool);
        this.channelText = (TextView) this.findViewById(R.id.channelText);
        String channelName = AppConfig.loadChannelName(this);
        // A null or empty channel name leaves the layout's own text in place.
        if (channelName != null && channelName.length() != 0) {
            this.channelText.setText(channelName);
        }

        // Example: with a DelayShowTime of 500, preferences load at 500 ms, listeners attach at
        // 600 ms and ready is set at 800 ms. The 100 ms gap keeps the view lookups ahead of
        // initListeners.
        int delay = this.getResources().getInteger(R.integer.DelayShowTime);
        this.handler4.postDelayed(new WelcomeLoadPrefsRunnable(this), delay);
        this.handler4.postDelayed(new WelcomeSetupRunnable(this), delay + 100);
        this.handler4.postDelayed(new WelcomeMarkReadyRunnable(this), 800);
        // Dictionaries are loaded with a null listener, so no result comes back here.
        DictionaryManager.getInstance().loadAll(this, (ResultListener) null);
    }

    /**
     * Finishing on stop means Back from the next screen never returns to this welcome screen.
     */
    @Override
    protected void onStop() {
        this.finish();
        super.onStop();
    }
}
