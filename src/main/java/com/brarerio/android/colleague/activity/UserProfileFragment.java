/*
 * Builds the user's profile page: it inflates the layout, caches its views, shows the current
 * user's avatar, name and number, and attaches a click listener to each row. Counts come in by two
 * paths: MineCountData results reach onResult and are posted to the UI thread through
 * showStatsOnUi, while onMessage reloads totals, hint badges and the visit count from
 * NotifyCenter. onCreate adds the MineCountManager listener and onDestroy removes it, while each
 * onResume rebuilds the NotifyCenter setup under the key "FragmentMainNew" and asks for fresh
 * data. Only showStatsOnUi checks that views are bound, so the other update paths need
 * onCreateView to have run.
 */
package com.brarerio.android.colleague.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.MineCountData;
import com.brarerio.android.colleague.data.MineCountManager;
import com.brarerio.android.colleague.data.ResultCallback2;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.util.CommonUtils;

public class UserProfileFragment extends BaseFragment
        implements View.OnClickListener, OnTabSelectedListener, ResultCallback2 {

    private TextView funsCountView; // 粉丝
    private TextView concernsCountView; // 关注
    private TextView friendsCountView; // 好友

    private RelativeLayout profileLayout;
    ImageView avatarView;
    TextView nameView;
    TextView numberView;
    TextView titleView;
    TextView accessCountView;
    ImageView settingsButton;
    TextView noticeCountView;
    TextView messageCountView;
    TextView plusCountView;
    TextView visitCountView;

    boolean hasLoaded = false;
    boolean isRefreshing = false;

    /**
     * Set only in onResume, so it stays null until the first resume; the load methods and
     * onDestroy read it.
     */
    NotifyCenter statsManager;
    /**
     * Replaced by a new UserPrefs on each resume and handed to statsManager.
     */
    UserPrefs statsListener;
    /**
     * Read from CurrentUser in onCreateView and may be null; user info is then not bound.
     */
    private ColleagueUser currentUser;

    private void refreshMain(boolean enabled) {
        if (enabled) {
            ((ActivityMain) getActivity()).refreshBadge();
        } else {
            ((ActivityMain) getActivity()).refreshBadge();
        }
    }

    /**
     * Writes the four totals and shows each delta badge only when its delta is above 0. The
     * friends delta feeds the message badge, the fans delta feeds the notice badge, and the access
     * delta gets a plus sign, so 3 is shown as "+3".
     */
    final void setStatsText(MineCountData data) {
        friendsCountView.setText(""+data.counts.friendscnt);
        concernsCountView.setText(""+data.counts.concernscnt);
        funsCountView.setText(""+data.counts.funscnt);
        accessCountView.setText(""+data.counts.accesscnt);

        if (data.friendsDelta > 0) {
            messageCountView.setText(""+data.friendsDelta);
            messageCountView.setVisibility(View.VISIBLE);
        } else {
            messageCountView.setVisibility(View.GONE);
        }
        if (data.funsDelta > 0) {
            noticeCountView.setText(""+data.funsDelta);
            noticeCountView.setVisibility(View.VISIBLE);
        } else {
            noticeCountView.setVisibility(View.GONE);
        }
        if (data.accessDelta > 0) {
            plusCountView.setText("+" + data.accessDelta);
            plusCountView.setVisibility(View.VISIBLE);
        } else {
            plusCountView.setVisibility(View.GONE);
        }
    }

    private void onStatsLoaded(MineCountData data) {
        showStatsOnUi(data);
    }

    /**
     * Creates the fragment without arguments; all setup happens in the lifecycle callbacks.
     */
    public static UserProfileFragment newInstance() {
        UserProfileFragment fragment = new UserProfileFragment();

        return fragment;
    }

    /**
     * Both views route to this fragment's onClick, which acts only on the avatar id.
     */
    private void bindClickListeners() {
        profileLayout.setOnClickListener(this);
        avatarView.setOnClickListener(this);
    }

    private void bindUserInfo() {

        // equals is called on the URL, so it must not be null; an empty URL skips the load and
        // leaves the avatar view as it is.
        if (!currentUser.getNapicurl().equals("")) {
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheOnDisk(true).cacheInMemory(true).build();
            ImageLoader.getInstance().displayImage(currentUser.getNapicurl(), avatarView, options);
        }
        nameView.setText(currentUser.getName());
        // The number is shown with a "No." prefix, for example "No.1024".
        numberView.setText("No." + currentUser.getEmployeenum());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the view exists, so a result can arrive first; showStatsOnUi drops it
        // while the count views are unbound.
        MineCountManager.getInstance().addListener(this);
    }

    /**
     * Needs bindViews to have run, since it writes the badge and total views without null checks.
     */
    final void resetCounters() {
        noticeCountView.setVisibility(View.GONE);
        messageCountView.setVisibility(View.GONE);
        plusCountView.setVisibility(View.GONE);
        friendsCountView.setText("0");
        concernsCountView.setText("0");
        funsCountView.setText("0");
        accessCountView.setText("0");
    }

    /**
     * Looks up each view by id and gives each tappable row its own listener that holds this
     * fragment. It must run before bindClickListeners and bindUserInfo, which use the avatar,
     * profile and text views set here.
     */
    void bindViews(View rootView) {
        avatarView = (ImageView) rootView.findViewById(R.id.user_avatar);
        nameView = (TextView) rootView.findViewById(R.id.user_name);
        numberView = (TextView) rootView.findViewById(R.id.user_number);
        titleView = (TextView) rootView.findViewById(R.id.user_title);
        funsCountView = (TextView) rootView.findViewById(R.id.user_stats_fans);
        concernsCountView = (TextView) rootView.findViewById(R.id.user_stats_concerns);
        friendsCountView = (TextView) rootView.findViewById(R.id.user_stats_friends);
        accessCountView = (TextView) rootView.findViewById(R.id.user_stats_visits);
        noticeCountView = (TextView) rootView.findViewById(R.id.user_hints_notices);
        messageCountView = (TextView) rootView.findViewById(R.id.user_hints_messages);
        plusCountView = (TextView) rootView.findViewById(R.id.user_hints_pluses);
        visitCountView = (TextView) rootView.findViewById(R.id.user_hints_visits);

        settingsButton = (ImageView) rootView.findViewById(R.id.title_settings);

        settingsButton.setOnClickListener(new MessageClickListener(this));

        profileLayout = (RelativeLayout) rootView.findViewById(R.id.user_linearLayout2);
        RelativeLayout search = (RelativeLayout) rootView.findViewById(R.id.btn_search);
        RelativeLayout mine = (RelativeLayout) rootView.findViewById(R.id.user_stats_root);
        RelativeLayout noopen = (RelativeLayout) rootView.findViewById(R.id.user_fragment_my);

        RelativeLayout b = (RelativeLayout) rootView.findViewById(R.id.f_my_dynamic);
        b.setOnClickListener(new DynamicClickListener(this));

        search.setOnClickListener(new SearchClickListener(this));
        mine.setOnClickListener(new ColleagueMineClickListener(this));
        noopen.setOnClickListener(new NoOpenClickListener(this));
        /* friends, watching, fans access */
        RelativeLayout friends = (RelativeLayout) rootView.findViewById(R.id.user_stats_friends_root);
        friends.setOnClickListener(new FriendListClickListener(this));

        RelativeLayout watching = (RelativeLayout) rootView.findViewById(R.id.user_stats_watching_root);
        watching.setOnClickListener(new FriendActiveClickListener(this));

        RelativeLayout fans = (RelativeLayout) rootView.findViewById(R.id.user_stats_fans_root);
        fans.setOnClickListener(new FriendFansClickListener(this));

        RelativeLayout access = (RelativeLayout) rootView.findViewById(R.id.user_stats_access_root);
        access.setOnClickListener(new AccessClickListener(this));

        RelativeLayout settings = (RelativeLayout) rootView.findViewById(R.id.user_setting_root);
        settings.setOnClickListener(new SettingClickListener(this));

        RelativeLayout feedback = (RelativeLayout) rootView.findViewById(R.id.user_feedback_root);
        feedback.setOnClickListener(new FeedbackClickListener(this));


    }

    /**
     * Drops the update when the fragment is detached or any of the four total views is unbound;
     * otherwise it posts a LoadUserRunnable so the view changes run on the UI thread, whichever
     * thread calls this.
     */
    public void showStatsOnUi(MineCountData data) {
        if(getActivity() == null || friendsCountView== null || concernsCountView == null || funsCountView == null || accessCountView ==null) {
            return;
        }
        getActivity().runOnUiThread(new LoadUserRunnable(this, data));
    }

    @Override
    public void onResult(Object result) {
        // Results of any other type are ignored.
        if (result instanceof MineCountData) {
            onStatsLoaded((MineCountData)result);
        }
    }
    /**
     * The list name and payload are not read; each message reloads the totals, the hint badges and
     * the visit count, then updates the sum views.
     */
    @Override
    public void onMessage(String whichList, Object inputData) {
        loadCounts();
        loadNoticeCounts();
        loadVisitCount();
        refreshLinks();
    }

    /**
     * Reads the totals from statsManager, whereas setStatsText takes them from MineCountData; both
     * write the same four views, so the later call decides what is shown.
     */
    public void loadCounts() {
        int friends = statsManager.getFriendsCount();
        int watch = statsManager.getConcernsCount();
        int fans = statsManager.getFansCount();
        int access = statsManager.getAccessCount();
        funsCountView.setText("" + fans);
        concernsCountView.setText(""+watch);
        friendsCountView.setText("" + friends);
        accessCountView.setText(""+ access);
    }

    /**
     * Stores the three counts in fields and shows a badge for any nonzero value, negatives
     * included, while setStatsText shows a badge only for values above 0; a plus count of 5 is
     * shown as "+5".
     */
    public void loadNoticeCounts() {
        messageCount = statsManager.getMessageCount(getActivity());
        noticeCount = statsManager.getNoticeCount(getActivity());
        plusCount = statsManager.getPlusCount(getActivity());

        if (noticeCount != 0) {
            noticeCountView.setVisibility(View.VISIBLE);
            noticeCountView.setText("" + noticeCount);
        } else {
            noticeCountView.setVisibility(View.GONE);
        }
        if (messageCount != 0) {
            messageCountView.setVisibility(View.VISIBLE);
            messageCountView.setText("" + messageCount);
        } else {
            messageCountView.setVisibility(View.GONE);
        }
        if (plusCount != 0) {
            plusCountView.setVisibility(View.VISIBLE);
            plusCountView.setText("+" + plusCount);
        } else {
            plusCountView.setVisibility(View.GONE);
        }
    }

    public void loadVisitCount() {
        // A visit count of 0 hides the visit badge; any other value shows it.
        int visits = statsManager.getVisitCount(getActivity());
        if (visits != 0) {
            visitCountView.setVisibility(View.VISIBLE);
            visitCountView.setText("" + visits);
        } else {
            visitCountView.setVisibility(View.GONE);
        }
    }

    /**
     * Asks statsManager for the unread and plus counts, then hides two sum views that are looked
     * up through the activity's view tree rather than this fragment's root.
     */
    public void refreshLinks() {
        statsManager.getUnreadCount(getActivity());
        statsManager.getPlusCount(getActivity());
        // These views come from getActivity(), so the activity's layout must contain both ids.
        TextView looksum0 = (TextView)getActivity().findViewById(R.id.f_user_glad_sum);
        TextView looksum2 = (TextView)getActivity().findViewById(R.id.f_user_glading_sum);
        looksum2.setVisibility(View.GONE);
        looksum0.setVisibility(View.GONE);
    }

    /**
     * Returns true when any active network info exists, without checking whether that network is
     * connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetInfo != null;
    }

    /**
     * The request code sent with the avatar screen in onClick and checked in onActivityResult.
     */
    private int avatarRequestCode = 10;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == avatarRequestCode) {
            // Only result code 300 reloads the avatar from the user's URL and dismisses the
            // loading indicator; any other code leaves the avatar as it was.
            if (resultCode == 300) {
                ImageLoader.getInstance().displayImage(currentUser.getNapicurl(), avatarView);
                CommonUtils.dismissLoading();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the avatar id starts a screen; clicks on the profile block reach default and do
        // nothing.
        switch (v.getId()) {
            case R.id.user_avatar:
                Intent intent = new Intent(getActivity(), ActivityShareFragmentPicInfo2.class);
                intent.putExtra("url", currentUser.getNapicurl());
                startActivityForResult(intent, avatarRequestCode);
                break;
            default:
                break;
        }
    }

    /**
     * Last values read by loadNoticeCounts.
     */
    int messageCount;
    int noticeCount;
    int plusCount;
    String cachedUrl;
    String cachedTitle;

    ClipboardManager clipboard;
    ClipData clipData;

    private boolean dirty = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the caller attaches the returned view.
        View rootView = inflater.inflate(R.layout.fragment_mine_new, null);

        bindViews(rootView);

        // Runs after bindViews because it uses profileLayout and avatarView set there.
        bindClickListeners();

        currentUser = CurrentUser.getInstance().getUser();
        // When CurrentUser holds no user, the name, number and avatar keep their layout defaults.
        if (currentUser != null) {
            bindUserInfo();
        }

        // Looks up the same user_number view that bindViews stored as numberView, to give it a
        // copy listener that holds this fragment and the view.
        TextView item = (TextView) rootView.findViewById(R.id.user_number);
        //获取剪贴板管理器；
        clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        // The listener is attached only when the layout contains the view.
        if (item != null) {
            item.setOnClickListener(new CopyTextClickListener(this, item));
        }

        isNetworkAvailable();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MineCountManager.getInstance().removeListener(this);
        statsManager.unregister("FragmentMainNew");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume: a new UserPrefs replaces the previous one, the fragment registers
        // again under the same key, and the server's counts are asked for again.
        statsManager = NotifyCenter.getInstance();
        // Each resume builds new preferences and hands them to the shared center, replacing the
        // ones from the previous resume.
        statsListener = new UserPrefs();
        statsManager.setUserPrefs(statsListener);
        // Register, start and update all use the key that onDestroy unregisters.
        statsManager.register("FragmentMainNew", this);
        statsManager.start("FragmentMainNew");
        statsManager.update("FragmentMainNew", this.getActivity());
        // Asks the manager this fragment has listened to since onCreate for fresh counts;
        // MineCountData results handled in onResult update the totals and badges.
        MineCountManager.getInstance().fetch();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
