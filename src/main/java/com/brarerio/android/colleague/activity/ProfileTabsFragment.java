/*
 * Builds a tabbed pager screen whose pages, tab styling and header buttons depend on the type and
 * sub_type arguments. initData reads the arguments and, for a real uid, asks UserManager to load
 * that user. onFragmentReady fills pages and tabTitles and creates the TabPagerAdapter, and
 * onCreateView then wires the ViewPager, the tab strip and the two buttons from that state. That
 * order is required, because initViews reads pages and pagerAdapter. onPop fills the popup created
 * in showPopup: filter grids for type 1, and checkboxes restored from checkedStates for type 5.
 */
package com.brarerio.android.colleague.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.data.ShareDialog;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.feed.ContactFragment;
import com.brarerio.android.colleague.feed.PraiseNewsFragment;
import com.brarerio.android.colleague.feed.SchoolCommunicateFragment;
import com.brarerio.android.colleague.feed.SchoolNewsFragment;
import com.brarerio.android.colleague.feed.SchoolPublicNumFragment;
import com.brarerio.android.colleague.feed.SpaceShareFragment;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.widget.MenuPopupWindow;
import com.brarerio.android.colleague.widget.OnPopListener;

import java.util.ArrayList;

public class ProfileTabsFragment extends BaseFragment implements OnPopListener {

    /**
     * 24 job labels; jobChecked has one flag per label at the same index.
     */
    public final static String[] jobCategories = new String[]{"研发", "销售", "测试", "管理", "市场", "人力资源", "公关", "营销", "企宣", "编辑", "财务", "设计", "厨师", "挖掘机", "行政", "采购", "教师", "产品", "安保", "律师", "助理/秘书", "文档", "预算", "施工"};
    /**
     * 24 industry labels, paired with industryChecked by index.
     */
    public final static String[] industryCategories = new String[]{"互联网", "通信", "IT", "电子", "餐饮", "酒店", "交通", "旅游", "石油化工", "印刷包装", "机械制造", "医药", "金融", "证券", "保险", "投资", "美术设计", "建筑", "房产", "快消", "零售", "教育", "媒体类", "广告"};

    RelativeLayout tabContainer;
    /**
     * Parallel to tabTitles: entry i of each describes tab i, and both are rebuilt in
     * onFragmentReady.
     */
    public ArrayList<BaseFragment> pages;
    ArrayList<String> tabTitles;
    public PagerSlidingTabStrip tabStrip;
    private TabPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    ImageView leftButton;
    private ImageView rightButton;
    MenuPopupWindow popupWindow;
    ActivityJobSpace jobSpace;
    User user;
    /**
     * Set only in setupUserTabs; showInfoDialog passes it on and gets null for any other type.
     */
    private PhotoWallFragment editFragment; // Photo墙
    /**
     * 0 until initData reads it; 0 and any value without a case build no pages.
     */
    private int type = 0;
    /**
     * Chooses the second user tab's title when type is 5.
     */
    private int subType = 0;
    String uid;

    private LayoutInflater inflater;
    String isSelf;
    int createType;
    
    /**
     * Set only by setupThreeTabs, where it ends up pointing at the last page added.
     */
    BaseFragment currentPage;

    boolean followed;
    String uidKey;

    boolean[] industryChecked = new boolean[industryCategories.length];
    boolean[] jobChecked = new boolean[jobCategories.length];
    
    /**
     * One flag per checkbox in the type 5 popup, matched by index to the checkBoxes array in
     * onPop.
     */
    boolean[] checkedStates = new boolean[6];
    
    /**
     * Passed to UserManager.loadUserInfo in initData.
     */
    private ResultListener userListener = new UserCallback(this);
    ResultListener refreshListener = new PraiseCallback(this);
    int pendingCount;
    
    /**
     * Arguments such as type, sub_type, is_self and mUid must be set by the caller before initData
     * runs.
     */
    public static ProfileTabsFragment newInstance() {
        return new ProfileTabsFragment();
    }

    final void showInfoDialog()
    {
        // Shows a full-screen dialog tied to the user's photo-wall page.
        new ShareDialog(getActivity(), R.style.share_dialog_full_screen, editFragment).show();
    }

    private void styleTabStrip() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        tabStrip.setShouldExpand(true);
        tabStrip.setDividerColor(Color.TRANSPARENT);
        tabStrip.setUnderlineHeight(0);
        // Converts dp to pixels for this screen: 2dp at density 2.0 gives 4 pixels, and the cast
        // drops any fraction.
        tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));
        // 18sp is scaled by the font scale density, so for scaledDensity 2.0 it becomes 36 pixels.
        tabStrip.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, dm));
        tabStrip.setTabBackground(0);

        // A zero indicator height hides the selection bar for the user page, so only the text
        // color marks the selected tab.
        if (type == 5) { // 我的信息
            tabStrip.setIndicatorHeight(0);
            tabStrip.setIndicatorColorResource(R.color.blue_a);
            tabStrip.setTextColorResource(R.color.text_gray3);
            tabStrip.setSelectedTextColorResource(R.color.blue_a);
        } else if (type == 4) {
        	tabStrip.setBackgroundResource(R.color.blue_a);
        	tabStrip.setIndicatorColorResource(R.color.blue_a);
        	tabStrip.setTextColorResource(R.color.light_blue_3);
        	tabStrip.setSelectedTextBold(true);
        	tabStrip.setSelectedTextColorResource(R.color.white);
        }else {
            tabStrip.setIndicatorColorResource(R.color.blue_a);
            tabStrip.setTextColorResource(R.color.text_gray3);
            tabStrip.setSelectedTextColorResource(R.color.blue_a);
        }
    }

    /**
     * Single tab of PraiseNewsFragment, under the contact title.
     */
    private void setupOneTab() {
        PraiseNewsFragment feed = new PraiseNewsFragment();
        pages.add(feed);
        tabTitles.add(getResources().getString(R.string.title_fragment_contact));
        pagerAdapter = new TabPagerAdapter(this, getFragmentManager());
    }
    
    private void setupSingleTab() {
        ContactFragment feed = new ContactFragment();
        pages.add(feed);
        tabTitles.add(getResources().getString(R.string.title_fragment_contact));
        pagerAdapter = new TabPagerAdapter(this, getFragmentManager());
    }
    
    /**
     * Three tabs in fixed order: positions, candidates, hunts.
     */
    private void setupTypeTabs() {
        PositionFragment positionFragment = new PositionFragment();
        pages.add(positionFragment);
        tabTitles.add(getResources().getString(R.string.position));
        CandidateListFragment candidateListFragment = new CandidateListFragment();
        pages.add(candidateListFragment);
        tabTitles.add(getResources().getString(R.string.candidate));
        HuntListFragment huntListFragment = new HuntListFragment();
        pages.add(huntListFragment);
        tabTitles.add(getResources().getString(R.string.hunt));
        pagerAdapter = new TabPagerAdapter(this, getFragmentManager());
    }

    /**
     * Four StoryListFragment pages, created without arguments, so only their titles tell them
     * apart here.
     */
    private void setupFourTabs() {
        StoryListFragment storyListFragment1 = new StoryListFragment();
        pages.add(storyListFragment1);
        tabTitles.add(getResources().getString(R.string.story_title_1));
        StoryListFragment storyListFragment2 = new StoryListFragment();
        pages.add(storyListFragment2);
        tabTitles.add(getResources().getString(R.string.story_title_2));
        StoryListFragment storyListFragment3 = new StoryListFragment();
        pages.add(storyListFragment3);
        tabTitles.add(getResources().getString(R.string.story_title_3));
        StoryListFragment storyListFragment4 = new StoryListFragment();
        pages.add(storyListFragment4);
        tabTitles.add(getResources().getString(R.string.story_title_4));
        pagerAdapter = new TabPagerAdapter(this, getFragmentManager());
    }
    
    /**
     * Each page is assigned to currentPage before it is added, so afterwards currentPage holds the
     * third page.
     */
    private void setupThreeTabs() {
    	currentPage = new SchoolNewsFragment();
        pages.add(currentPage);
        tabTitles.add(getResources().getString(R.string.school_news));
        
        currentPage = new SchoolPublicNumFragment();
        pages.add(currentPage);
        tabTitles.add(getResources().getString(R.string.school_public_num));
        
    	currentPage = new SchoolCommunicateFragment();
        pages.add(currentPage);
        tabTitles.add(getResources().getString(R.string.school_communicate));
        
        pagerAdapter = new TabPagerAdapter(this, getFragmentManager());
    }
    
    /**
     * Each known subType builds the same two pages, a SpaceShareFragment and a PhotoWallFragment,
     * and only the second tab's title differs; any other subType adds no pages but still creates
     * the adapter.
     */
    private void setupUserTabs() {
        if (subType==0 ||subType==1) { 
        	// One Bundle object is given to both pages, so they share the is_self and uid values.
        	Bundle args = new Bundle();
            args.putString("is_self", isSelf);
            args.putString("uid", uid);
            args.putString("uid", uid);
        	
        	SpaceShareFragment fragment1 = new SpaceShareFragment();
        	fragment1.setArguments(args);
        	pages.add(fragment1);
        	tabTitles.add(getResources().getString(R.string.user_title_1));
        	BaseFragment fragment4 = PhotoWallFragment.newInstance();
        	editFragment = (PhotoWallFragment) fragment4;
        	fragment4.setArguments(args);
        	pages.add(fragment4);
        	tabTitles.add(getResources().getString(R.string.user_title_4_act));
        } else if (subType==2 ||subType==4){
        	Bundle args = new Bundle();
            args.putString("is_self", isSelf);
            args.putString("uid", uid);
            args.putString("uid", uid);
        	
        	SpaceShareFragment fragment1 = new SpaceShareFragment();
        	fragment1.setArguments(args);
        	pages.add(fragment1);
        	tabTitles.add(getResources().getString(R.string.user_title_1));
        	BaseFragment fragment4 = PhotoWallFragment.newInstance();
        	editFragment = (PhotoWallFragment) fragment4;
        	fragment4.setArguments(args);
        	pages.add(fragment4);
        	tabTitles.add(getResources().getString(R.string.user_title_4_view));
        } else if (subType==3 ||subType==5){
        	Bundle args = new Bundle();
            args.putString("is_self", isSelf);
            args.putString("uid", uid);
            args.putString("uid", uid);
        	
        	SpaceShareFragment fragment1 = new SpaceShareFragment();
        	fragment1.setArguments(args);
        	pages.add(fragment1);
        	tabTitles.add(getResources().getString(R.string.user_title_1));
        	BaseFragment fragment4 = PhotoWallFragment.newInstance();
        	editFragment = (PhotoWallFragment) fragment4;
        	fragment4.setArguments(args);
        	pages.add(fragment4);
        	tabTitles.add(getResources().getString(R.string.user_title_4_view));
        }
        // Built after the pages are added; the adapter is given this fragment rather than a copy
        // of the list.
        pagerAdapter = new TabPagerAdapter(this, getFragmentManager());
    }
    
    /**
     * Single tab of FavouriteListFragment, under the contact title.
     */
    private void setupSearchTab() {
    	FavouriteListFragment feed = FavouriteListFragment.newInstance();
        pages.add(feed);
        tabTitles.add(getResources().getString(R.string.title_fragment_contact));
        pagerAdapter = new TabPagerAdapter(this, getFragmentManager());
    }
    
    void initViews(View parentView) {
        tabContainer = (RelativeLayout) parentView.findViewById(R.id.logined_tab_container);

        // With only one page the tab row is hidden; with no pages it stays visible.
        if (pages.size() == 1) {
            tabContainer.setVisibility(View.GONE);
        }
        
        // Both branches set up the pager and strip the same way; type 5 also hands the textLeft
        // and textRight views to the strip.
        if (type == 5) {
        	viewPager = (ViewPager) parentView.findViewById(R.id.logined_view_pager);
            viewPager.setVisibility(View.VISIBLE);
            // Setting the limit to the page count keeps every page alive once created, so
            // switching tabs does not rebuild them.
            viewPager.setOffscreenPageLimit(pages.size());
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOnPageChangeListener(new TabPageChangeListener(this));

            tabStrip = (PagerSlidingTabStrip) parentView.findViewById(R.id.logined_tab_strip);
            tabStrip.setViewPager(viewPager);
            tabStrip.setView(parentView);
            TextView textLeft = (TextView) parentView.findViewById(R.id.textLeft);
            TextView textRight = (TextView) parentView.findViewById(R.id.textRight);
            tabStrip.a(textLeft, textRight);
            styleTabStrip();
        } 
        else  {
        	viewPager = (ViewPager) parentView.findViewById(R.id.logined_view_pager);
            viewPager.setVisibility(View.VISIBLE);
            viewPager.setOffscreenPageLimit(pages.size());
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOnPageChangeListener(new TabPageChangeListener(this));

            tabStrip = (PagerSlidingTabStrip) parentView.findViewById(R.id.logined_tab_strip);
            tabStrip.setViewPager(viewPager);
            tabStrip.setView(parentView);
            styleTabStrip();
        }

        leftButton = (ImageView)parentView.findViewById(R.id.logined_button_left);
        rightButton = (ImageView) parentView.findViewById(R.id.logined_button_right);
        // Button setup runs after styling; only types 1 and 5 give either button a listener here.
        switch (type) {
            // The button ends up visible, with ActionClickListener attached.
            case 1:
                rightButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setOnClickListener(new ActionClickListener(this));
                break;
            // Types 2, 3 and 4 hide the right button and leave the left one as the layout defines
            // it.
            case 2:
                rightButton.setVisibility(View.GONE);
                break;
            case 3:
            	rightButton.setVisibility(View.GONE);
            	break;
            case 4:
            	rightButton.setVisibility(View.GONE);
            	break;
            // Type 5 needs the is_self argument, because isSelf.equals below would throw if it
            // were null.
            case 5:
            	leftButton.setImageResource(R.drawable.icon_jiaoshezhi_back);
            	leftButton.setVisibility(View.VISIBLE);
            	leftButton.setOnClickListener(new BackClickListener(this));
                rightButton.setVisibility(subType==0||subType==1?View.INVISIBLE:View.VISIBLE);
            	// This call decides the final visibility, so the right button is visible for every
            	// subType.
            	rightButton.setVisibility(View.VISIBLE);
               
            	// Own profile: the right button refreshes. Someone else's: it shares, and the left
            	// button switches from back to follow.
            	if (isSelf.equals("true")) {
            		rightButton.setImageResource(R.drawable.icon_reflash_info);
            		rightButton.setOnClickListener(new RefreshClickListener(this));
                } 
            	else {
            		rightButton.setImageResource(R.drawable.icon_info_share);
            		rightButton.setOnClickListener(new ReplyClickListener(this));
                    // The uid string is the key for the locally stored follow state.
                    uidKey = String.valueOf(uid);
                    followed =	AppConfig.isFollowed(getActivity(),uidKey);
                    updateFollowIcon(leftButton, followed);
                    // Replaces the BackClickListener set above, so on another user's page the left
                    // button no longer closes the screen.
                    leftButton.setOnClickListener(new PraiseClickListener(this));
               
                }  
                break;
            default:
                break;
        }
    }

    /**
     * Shows the followed icon on b when followed; the unfollowed branch sets the icon on
     * leftButton, which is what the shown caller passes as b.
     */
    void updateFollowIcon(ImageView b, boolean followed) {
        if (followed) {
       
            b.setImageResource(R.drawable.concerned);
            
        }
        else
        {
            leftButton.setImageResource(R.drawable.icon_concern_circle);
            
        }
    }

    public void setJobSpace(ActivityJobSpace jobSpace) {
        this.jobSpace = jobSpace;
    }

    /**
     * Must run after onCreateView, which stores inflater and finds rightButton for the offset
     * below.
     */
    void showPopup(View click) {
        // Returns silently if the fragment is detached or its activity is closing, so no popup is
        // attached to a dying window.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Created once and then reused, so state held by its views survives between showings.
        if (popupWindow == null) {
            popupWindow = new MenuPopupWindow(inflater, this, R.layout.popup_activity_filter, R.style.popup_window_translucent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A negative y offset of the right button's height lifts the popup by that amount relative
        // to the clicked view.
        popupWindow.show(null, click, 0, (-rightButton.getHeight()));
    }

    /**
     * Rebuilds pages and tabTitles from scratch according to type; it must run after initData has
     * read type and before onCreateView.
     */
    @Override
    public void onFragmentReady() {
        // New lists each time, so calling this again drops any pages built earlier.
        pages = new ArrayList<BaseFragment>();
        tabTitles = new ArrayList<String>();

        switch (type) {
            case 1:
                setupOneTab();
                break;
            case 2:
                setupTypeTabs();
                break;
            case 3:
                setupFourTabs();
                break;
            case 4:
                setupThreeTabs();
                break;
            case 5:
                setupUserTabs();
                break;
            case 6:
                setupSingleTab();
                break;
            case 12:
                setupSearchTab();
                break;
            // An unknown type leaves both lists empty and pagerAdapter null.
            default:
                break;
        }
    }

    @Override
    public void onFragmentShown() {

    }

    @Override
    public void onFragmentHidden() {

    }

    /**
     * Always allows the popup to be shown.
     */
    @Override
    public boolean canShowPopup() {
        return true;
    }

    
    @Override
    public void onPopupHidden() {

    }

    /**
     * Each argument is read only if present, so missing keys keep their defaults: 0 for type and
     * subType, null for isSelf and uid.
     */
    @Override
    void initData() {
		// Does nothing when the fragment has no arguments.
		Bundle bundle = getArguments();
        if (bundle != null) {
        	if (bundle.containsKey("type")) {
                type = bundle.getInt("type");
            } 
            if (bundle.containsKey("sub_type")) {
                subType = bundle.getInt("sub_type");
            } 
            if (bundle.containsKey("is_self")) {
            	isSelf = bundle.getString("is_self");
            }    
            // The uid comes from the mUid key, but the pages later receive it under uid.
            if (bundle.containsKey("mUid")) {
            	uid = bundle.getString("mUid");
            	// "-1" means no user to load; any other value starts a load whose result goes to
            	// userListener.
            	if (!uid.equals("-1")){

                    UserManager.getInstance().loadUserInfo(uid, userListener);
            	}
            }
        }
    }

    /**
     * Returns the page the pager is showing; both branches do the same thing.
     */
    public BaseFragment getCurrentPage() {
        if (type == 5) {
            if (viewPager != null) {
                return pages.get(viewPager.getCurrentItem());
            }
        } else if (viewPager != null) {
            return pages.get(viewPager.getCurrentItem());
        }
        // Null until initViews has created the pager.
        return null;
    }

    /**
     * Assumes onFragmentReady has already filled pages and created pagerAdapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Kept for showPopup, which builds the popup lazily with this inflater.
        this.inflater = inflater;
        View feedContainer = inflater.inflate(R.layout.fragment_logined, null);
        initViews(feedContainer);
        // The host activity gets page-change events through the tab strip only if it implements
        // the listener interface.
        if (getActivity() instanceof ViewPager.OnPageChangeListener) {
            tabStrip.setOnPageChangeListener((ViewPager.OnPageChangeListener) getActivity());
        }
        return feedContainer;
    }
    /**
     * Called with the popup's view; only types 1 and 5 have content to wire.
     */
    @Override
    public void onPop(View view) {
        // Type 1 popup: a menu button plus job and industry filter grids.
        if (type == 1) {
            ImageView rightButton = (ImageView) view.findViewById(R.id.logined_button_right);
            rightButton.setOnClickListener(new MenuClickListener(this));

            GridView gridJob = (GridView) view.findViewById(R.id.act_filter_job);
            GridView gridIndustry = (GridView) view.findViewById(R.id.act_filter_industry);
            // The adapter gets the fragment's own array of job flags, whose length matches
            // jobCategories.
            CheckableListAdapter jadapter = new CheckableListAdapter(this, jobCategories, jobChecked);
            gridJob.setAdapter(jadapter);
            gridJob.setOnItemClickListener(new ItemSelectListener(this, jadapter));

            // Industry flags are passed the same way, but this grid's click listener is
            // ItemToggleListener rather than ItemSelectListener.
            CheckableListAdapter iadapter = new CheckableListAdapter(this, industryCategories, industryChecked);
            gridIndustry.setAdapter(iadapter);
            gridIndustry.setOnItemClickListener(new ItemToggleListener(this, iadapter));
        } else if (type == 5) {
            // Order matters: index i here must match checkedStates[i], and the array length must
            // be at least checkedStates.length.
            CheckBox[] checkBoxes = new CheckBox[] {
            	(CheckBox) view.findViewById(R.id.photo_delete_image),
            	(CheckBox) view.findViewById(R.id.photo_delete_text),
            	(CheckBox) view.findViewById(R.id.photo_delete_video),
            	(CheckBox) view.findViewById(R.id.topublic),
            	(CheckBox) view.findViewById(R.id.toprivate),
            	(CheckBox) view.findViewById(R.id.newmodify)
            };
            
            // Restores the saved checkbox states each time the popup is filled.
            for (int i = 0; i < checkedStates.length; i++) {
            	checkBoxes[i].setChecked(checkedStates[i]);
          }
            
            ImageView cancel = (ImageView) view.findViewById(R.id.photo_delete_cancel);
            ImageView ok = (ImageView) view.findViewById(R.id.photo_delete_ok);

            cancel.setOnClickListener(new DismissClickListener(this));
            // OK gets the checkbox array so their states can be read on click; cancel only gets
            // the fragment.
            ok.setOnClickListener(new CheckBoxesClickListener(this, checkBoxes));
        }
    }
}
