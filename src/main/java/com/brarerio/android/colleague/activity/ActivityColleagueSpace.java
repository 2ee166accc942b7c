/*
 * Shows a colleague's personal space with profile details, follow and praise controls, and two
 * tabbed pages. The space is either the signed-in user's own or another user's chosen by the
 * "userid" extra, and isSelf compares that id with the current user to drive most branches.
 * onCreate reads the current user, finds views, asks UserInfoPresenter to load the profile, wires
 * clicks and, for another user, records a visit. onUserInfoLoaded then fills the views, settles
 * permissionCode and only then builds the pager. Results from child screens come back through
 * onActivityResult, keyed by request and result code, for avatar capture, crop and upload, news
 * item updates and signature edits.
 */
package com.brarerio.android.colleague.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.colleague.R;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.feed.ColleagueNewsFragment;
import com.brarerio.android.colleague.feed.CommentHost;
import com.brarerio.android.colleague.model.ColleagueSpaceUserInfo;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.presenter.UserInfoListener;
import com.brarerio.android.colleague.presenter.UserInfoPresenter;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.widget.CirclrImageView;
import com.brarerio.android.colleague.widget.MenuPopupWindow;
import com.brarerio.android.colleague.widget.OnPopListener;
import com.brarerio.android.colleague.widget.StickyNavLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Calendar;

/**
 * 个人空间界面
 */
public class ActivityColleagueSpace extends BaseActivity implements
		View.OnClickListener, UserInfoListener, OnPopListener {

	/**
	 * Page indices into fragments and the pager: the news page is 0 and the moment page is 1.
	 */
	private static final int FRAGMENT_NEWS = 0;
	private static final int FRAGMENT_MOMENT = 1;

	private StickyNavLayout stickyNav;

	private ImageView backButton;// 返回上一页
	TextView titleView;// 顶部标题
	private ImageView moreButton;// 顶部下拉按钮
	private ImageView noOpenButton;// 顶部不开放按钮

	ColleagueUser currentUser; //当前用户的个人信息
	ColleagueSpaceUserInfo userInfo; //所访问用户的个人信息
	private UserInfoPresenter userInfoLoader; 
	String userId;	// 所访问用户的userId
	/**
	 * Copied from the loaded profile and shown after a slash followed by the praise label.
	 */
	int praiseNum; // 赞数

	/**
	 * Set by handleActivityPhoto to the saved crop, and required to be non-null before the camera
	 * result (code 1) is cropped.
	 */
	File cameraFile;// 拍照返回的图片临时存放地址
	private String[] optionItems;
	DialogInterface dialog;

	private RelativeLayout topLayout;// 带有下拉按钮的栏
	private RelativeLayout messageLayout;// 留言布局
	// 查看头像
	CirclrImageView avatarView;// 头像
	// 页面切换
	private SpacePagerAdapter pagerAdapter;
	public ViewPager viewPager;
	private RelativeLayout tabLeftLayout,tabRightLayout;
	private TextView messageButton;

	private MenuPopupWindow popupWindow;

	private TextView popMyInfoView,popPrivacyView;

	private TextView nameView,genderAgeView,positionView,departmentView,cityProjectView,phoneView,emailView,signatureView;

	TextView praiseCountView;
	View tabLeftIndicator,tabRightIndicator;
	TextView tabLeftText,tabRightText;

	Fragment[] fragments;
	ImageView relationIcon; //我与当前用户的关系图标
	ImageView praiseButton; // 点赞按钮
	private ImageView chatButton; //聊天按钮

	private ImageView editSignButton; //编辑个性签名按钮

	/**
	 * Four characters. The first two gate the news page and the last two gate the moment page, and
	 * "00" in a half means that page is shown.
	 */
	public String permissionCode; // 权限代码

	public ActivityColleagueSpace() {
		fragments = new Fragment[2];
		// The default "0000" shows both pages; updatePermission may replace it once the profile
		// arrives.
		permissionCode = "0000";
	}

	/**
	 * Returns null when the URI cannot be opened; the stack trace is printed and no exception
	 * escapes.
	 */
	private Bitmap decodeUri(Uri selectedImage) {

        Bitmap bitmap =null;
        try {
            bitmap = BitmapFactory.decodeStream(getContentResolver()
                    .openInputStream(selectedImage));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
	}
	// 分别创建相应的实例化对象
	Fragment getFragment(int position) {
		switch (position) {
		case FRAGMENT_NEWS:
			// Each page is built once and cached, so a later change to permissionCode does not
			// rebuild a page that already exists.
			if (fragments[position] == null) {
				// 权限代码前两位为00时可见
				if(permissionCode.substring(0, 2).equals("00")){
					fragments[position] = new ColleagueNewsFragment();
				} else{
					fragments[position] = new BlankFragment();
				}
			}
			break;
		case FRAGMENT_MOMENT:
			if (fragments[position] == null) {
				// 权限代码后两位为00时可见
				if(permissionCode.substring(2).equals("00")){
					// On one's own space userId may still be null, so the current user's id is
					// substituted before it is handed to CommentHost.
					if (isSelf()){
						userId = currentUser.getUserid();
					}
					fragments[position] = CommentHost.newInstance(userId);
				} else {
					fragments[position] = new BlankFragment();	
				}
			}
			break;
		default:
			break;
		}
		return fragments[position];
	}

	/**
	 * 根据双方的角色级别和对方的查看设置计算权限代码
	 * @param accessMyShare 动态的查看设置
	 * @param accessWorkspace 职场交流的查看设置
	 */
	private void updatePermission(String accessMyShare, String accessWorkspace) {
		// Only the first digit of a role id sets its level, except that first digit 4 with a
		// remainder parsing to 1 is raised to 9. Example: viewer "41" becomes 9 and viewed "32"
		// becomes 3. Since 3 is not above 9 the flags decide, and "00" with "01" gives "0001",
		// which shows news and blanks the moment page.
		String role1 = currentUser.getRoleid();
		String role2 = userInfo.roleid;
			
        // If either role id is null or blank, permissionCode keeps its current value.
        if(role2 != null && role1 != null && !role2.trim().equals("") && !role1.trim().equals("")){  
           int level1 = Integer.parseInt(role1.substring(0, 1)); 
           if(level1 == 4 && (Integer.parseInt(role1.substring(1))==1)){
        	   level1 = 9;
           }
           int level2 = Integer.parseInt(role2.substring(0, 1));	 
           if(level2 == 4 && (Integer.parseInt(role2.substring(1))==1)){
        	   level2 =9;
           }
           // When the viewed user ranks above the viewer, both pages are shown whatever the flags
           // say.
           if(level2>level1){
   				permissionCode = "0000";
           }else{
        	if("01".equals(accessMyShare)&& "01".equals(accessWorkspace)){
				permissionCode = "0101";
			}else if("00".equals(accessMyShare)&& "01".equals(accessWorkspace)){
				permissionCode = "0001";
			}
			else{
				permissionCode = "0100";
			}
           }
		}

	}

	private void handleActivityPhoto(Intent data){
		if (data != null){
			// The bitmap is decoded from CommonUtils.tempImageUri, not from the returned intent;
			// data only has to be non-null.
			Bitmap bitmap = decodeUri(CommonUtils.tempImageUri);
			// A millisecond timestamp names the file in external storage, so each upload writes a
			// new file.
			cameraFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis()+".jpg");
			CommonUtils.saveBitmap(bitmap, cameraFile);
			File[] files= { cameraFile };

			CommonUtils.release(this);
			// Uploaded with type "00" through SpaceAvatarUploadCallback, which is bound to this
			// screen.
			UserManager.getInstance().uploadFiles(files, null,"00", new SpaceAvatarUploadCallback(this));
		}
	}

	private void initUserInfo() {
		userInfo = new ColleagueSpaceUserInfo();
		// currentUser must be set here, before loadUserInfo reads its auth id and user id.
		currentUser = CurrentUser.getInstance().getUser();
		// With an empty avatar URL on record, the user is asked straight away to choose a way to
		// set one.
		if (currentUser !=null && currentUser.getNapicurl().equals("")) {
			optionItems = getResources().getStringArray(R.array.selection_head);
			showOptionsDialog();
		}

	}

	/**
	 * 加载用户信息,设置基础信息
	 */
	void loadUserInfo() {
		// A missing extra leaves userId null, which isSelf treats as the user's own space.
		userId = getIntent().getStringExtra("userid");

		//用户ID与intent携带过来的ID不同的时候，表示查看他人空间
		RequestParams params = new RequestParams();
		params.put("authId", currentUser.getAuthId());
		params.put("userid", currentUser.getUserid());
		
		//查看自己空间，还是他人空间
		if (isSelf()){
			// The server always gets a concrete target id; for one's own space that is the current
			// user's id rather than a possibly null userId.
			params.put("touserid", currentUser.getUserid());
		} else {
			params.put("touserid", userId);
		}
		// userInfo is handed to the presenter here, and for one's own space onUserInfoLoaded keeps
		// this same object rather than the result.
		userInfoLoader = new UserInfoPresenter(params, userInfo, this);
		userInfoLoader.setListener(this);
		userInfoLoader.loadUserInfo();
	}

	/**
	 * 设置点击监听事件
	 */
	private void bindClickListeners() {
		//顶部栏
		backButton.setOnClickListener(this);
		noOpenButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		messageLayout.setOnClickListener(this);

		//基础信息
		tabLeftLayout.setOnClickListener(this);
		tabRightLayout.setOnClickListener(this);
		relationIcon.setOnClickListener(this);

		avatarView.setOnClickListener(this);
		praiseButton.setOnClickListener(this);
		chatButton.setOnClickListener(this);
		messageButton.setOnClickListener(this);

		// Only the owner can open the signature editor, by tapping the signature or the edit icon;
		// other users get the chat icon instead.
		if (isSelf()) {
			signatureView.setOnClickListener(this);
			editSignButton.setOnClickListener(this);
			editSignButton.setVisibility(View.VISIBLE);
		} else {
			chatButton.setImageResource(R.drawable.chat_colleage);
		}
		
		// 标题名称变化的监听
		stickyNav.setChangeNameListener(new SpaceTitleCallback(this));
	}

	/**
	 * 初始化Fragment页面，动态和职场交流
	 */
	private void initViewPager (){
		//viewPager
		pagerAdapter = new SpacePagerAdapter(this);
		// With the limit equal to the page count (2), both pages stay alive while swiping.
		viewPager.setOffscreenPageLimit(fragments.length);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new SpacePageChangeListener(this));
	}

	/**
	 * 查找页面的基础信息
	 */
	private void findBaseViews() {
		stickyNav = (StickyNavLayout) findViewById(R.id.stickynavlayout);

		backButton = (ImageView) findViewById(R.id.back_btn);
		titleView = (TextView) findViewById(R.id.tv_title);
		noOpenButton = (ImageView) findViewById(R.id.top_no_open_img);
		moreButton = (ImageView) findViewById(R.id.more_btn);
		topLayout = (RelativeLayout)findViewById(R.id.actcs_title_layout);
		messageLayout = (RelativeLayout)findViewById(R.id.actcs_message_layout);

		//page
		viewPager = (ViewPager) findViewById(R.id.id_stickynavlayout_viewpager);

		//tabs
		tabLeftLayout = (RelativeLayout) findViewById(R.id.actcs_tabfrag1_layout);
		tabRightLayout = (RelativeLayout) findViewById(R.id.actcs_tabfrag2_layout);
		tabLeftIndicator = (View) findViewById(R.id.actcs_left_view);
		tabRightIndicator = (View) findViewById(R.id.actcs_right_view);
		tabLeftText = (TextView) findViewById(R.id.actcs_tabfrag1_tv);
		tabRightText = (TextView) findViewById(R.id.actcs_tabfrag2_tv);
		
		chatButton = (ImageView) findViewById(R.id.chat_img);
		editSignButton = (ImageView) findViewById(R.id.actcs_change_sign);
		messageButton = (TextView) findViewById(R.id.actcs_message);
	}

	/**
	 * 查找页面的个人信息布局
	 */
	private void findInfoViews (){
		avatarView = (CirclrImageView) findViewById(R.id.actcs_avatar);
		
		nameView = (TextView) findViewById(R.id.actcs_username);
		genderAgeView = (TextView) findViewById(R.id.actcs_gender_age);
		positionView = (TextView) findViewById(R.id.actcs_position);
		departmentView = (TextView) findViewById(R.id.actcs_department);
		cityProjectView = (TextView) findViewById(R.id.actcs_city_project);
		phoneView = (TextView) findViewById(R.id.actcs_phone);
		emailView = (TextView) findViewById(R.id.actcs_email);
		signatureView = (TextView) findViewById(R.id.actcs_signature);
		praiseCountView = (TextView) findViewById(R.id.actcs_praise_count);
		
		relationIcon = (ImageView) findViewById(R.id.actcs_relation_icon);
		praiseButton = (ImageView) findViewById(R.id.actcs_praise_button);

	}

	/**
	 * 在加载个人信息成功后，填写基础信息
	 */
	private void fillUserInfo (){
		
		ImageLoader imageLoader = ImageLoader.getInstance();
		// Disk-only caching with RGB_565 (two bytes per pixel) keeps the avatar out of the memory
		// cache and halves its size compared with ARGB_8888.
		final DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		imageLoader.displayImage(userInfo.getNapicurl(), avatarView,options);
		
		String relationship;
		
		
		if (isSelf()){
			//不显示关注icon
			relationIcon.setVisibility(View.GONE);
			// The edit icon shows only while one's own signature is empty or the text "null", so
			// it prompts for a first signature.
			if ("null".equals(userInfo.getDescrip()) || "".equals(userInfo.getDescrip())) {
				editSignButton.setVisibility(View.VISIBLE);
			} else {
				editSignButton.setVisibility(View.GONE);
			}

		} else {
			relationIcon.setVisibility(View.VISIBLE);
			editSignButton.setVisibility(View.GONE);
			
			relationship = userInfo.getRelationshipstatus();
			// Status "00" is not followed, "01" followed and "02" mutual; any other value leaves
			// the icon as the layout set it.
			if (relationship.equals("00")) {
				relationIcon.setImageResource(R.drawable.followed);// 未关注的状态
			} else if (relationship.equals("01")) {
				relationIcon.setImageResource(R.drawable.havefollow);// 已关注的状态
			} else if (relationship.equals("02")) {
				relationIcon.setImageResource(R.drawable.mutalfollow);// 互相关注的状态
			}
		}

		nameView.setText(userInfo.getName());

		// 性别年龄
		String gender = null;
		// Sex "01" maps to male and any other non-empty value to female; empty or "null" leaves
		// gender unset.
		if (!userInfo.getSex().equals("null") && !userInfo.getSex().equals("")) {
			if (userInfo.getSex().equals("01")) {
				gender = "男";
			} else {
				gender = "女";
			}
		}

		//点赞
		praiseNum = userInfo.getPraisenum();
		
		
		// Age is the current year minus the first four characters of the birthday, ignoring month
		// and day, so before this year's birthday it is one more than the exact age.
		if (!userInfo.getBirthday().equals("null")
				&& !userInfo.getBirthday().equals("")) {
			Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			int birYear = Integer.parseInt(userInfo.getBirthday()
					.substring(0, 4));
			int age = year - birYear;
			genderAgeView.setText(gender + "/" + age + "岁");
		} else {
			genderAgeView.setText(gender);
		}

		// 职务
		positionView.setText("职务：" + userInfo.getPosition() + "/" + userInfo.getPositionlevel());
		// 部门
		departmentView.setText("部门：" + userInfo.getDepartmentname());
		// 城市/项目
		String workProject = userInfo.getProject();
		// The project is appended only when it is present and not the text "null".
		if (workProject != null && !workProject.equals("null")) {
			cityProjectView.setText("城市/项目：" + userInfo.getWorkaddress() + "/"
					+ userInfo.getProject());
		} else {
			cityProjectView.setText("城市/项目：" + userInfo.getWorkaddress());
		}
		// 电话
		phoneView.setText("电话：" + userInfo.getLoginphone());
		// 邮箱
		emailView.setText("邮箱：" + userInfo.getEmail());
		// 个性签名
		if (!userInfo.getDescrip().equals("null")
				&& !userInfo.getDescrip().equals("")) {
			signatureView.setText(userInfo.getDescrip());
		} else {
			signatureView.setText("");
		}

		// 赞
		praiseCountView.setText("/" + praiseNum + "赞");
		String isPraise = userInfo.getPraisestatus();
		
		// On one's own space the praise button gets a different icon, and a click opens
		// ActivityNoOpen instead of praising.
		if (isSelf()) {
			praiseButton.setImageResource(R.drawable.actcs_return_top);
			praiseButton.setClickable(true);
		} else {
			// Praise status "00" is not praised and "01" praised; other values leave the button
			// unchanged.
			if (isPraise.equals("00")) {
				praiseButton.setClickable(true);
				praiseButton.setImageResource(R.drawable.praise_colleage);// 未点赞的状态
			} else if (isPraise.equals("01")) {
				praiseButton.setClickable(true);
				praiseButton.setImageResource(R.drawable.praised_colleage);// 已点赞的状态
			}	
		}
	}

	/**
	 * 关注或取消关注
	 */
	final void followUser() {
		RequestParams params = new RequestParams();
		String relation = userInfo.getRelationshipstatus();
		params.put("authId", currentUser.getAuthId());
		params.put("touserid", userId);
		

		// The flag sent follows the current relation: "00" when not followed, "01" when followed
		// or mutual.
		if (relation.equals("00")) {
			params.put("flag", "00");
			// 更新本地保存的粉丝名称
			String savedFansName = UserPrefs.getStoredName(this, "fansName");
			if (savedFansName.contains(""+ userInfo.getName())) {
				String newFansName = savedFansName.replace(""+ userInfo.getName(), "");
				UserPrefs.saveStrName(this, "fansName", newFansName, "null");
				UserPrefs.saveReplseName(this, "fansName", userInfo.getName());
			}
		} else if (relation.equals("01") || relation.equals("02")) {
			params.put("flag", "01");
			// 更新本地保存的好友名称
			String savedFansName = UserPrefs.getStoredName(this, "friendsName");
			if (savedFansName.contains("" + userInfo.getName())) {
				String newFansName = savedFansName.replace("" + userInfo.getName(), "");
				UserPrefs.saveStrName(this, "friendsName", newFansName, "null");
				UserPrefs.saveReplseName(this, "friendsName", userInfo.getName());
			}
		}
		// The server response is handled by AttentionCallback2; nothing on screen changes here.
		UserManager.getInstance().updateAttention(params, new AttentionCallback2(this));
	}

	/**
	 * 点赞
	 */
	private void praiseUser() {
		RequestParams params = new RequestParams();
		String isPraise = userInfo.getPraisestatus();
		params.put("authId", currentUser.getAuthId());
		params.put("touserid", userId);

		// The flag mirrors the current status, and the old status is also handed to
		// PraiseCallback2.
		if (isPraise.equals("00")) {
			params.put("flag", "00");
		} else if (isPraise.equals("01")) {
			params.put("flag", "01");
		}

		UserManager.getInstance().updatePraise(params, new PraiseCallback2(this, isPraise));
	}

	/**
	 * 修改个人头像弹出按钮
	 */
	private void showOptionsDialog() {
		// Single-choice dialog starting on the first option; AvatarPickDialogListener handles the
		// pick.
		CommonUtils.showSingleChoiceDialog(this, false, "enabledClick", getString(R.string.head_icon_modify), optionItems, 0, new AvatarPickDialogListener(this));
	}

	/**
	 * onActivityResult调用的确认对话框
	 * @param data
	 */
	public void showCancelPraiseDialog(final Intent data) {
		// Confirming runs SpaceNewsRefreshCallback with the returned intent; cancelling runs
		// SpaceRefreshCallback.
		CommonUtils.showConfirmDialog(this, null, "是否取消点赞？", true, true, new SpaceNewsRefreshCallback(this, data), new SpaceRefreshCallback(this));
	}

	/**
	 * 显示是否取消关注的对话框
	 */
	public void showUnfollowDialog() {
		CommonUtils.showConfirmDialog(this, null, "是否取消关注？", true, true, new SpaceReloadCallback(this), new SpaceDismissCallback(this));
	}

	@Override
	public void onUserInfoLoaded(ColleagueSpaceUserInfo result) {
		CommonUtils.dismissLoading();
		// For one's own space the result is not copied into userInfo and no permission is
		// computed, so both pages stay visible.
		if (!isSelf()){
			userInfo = result;
			String accessMyShare = result.accessmyshareflg;
			String accessWorkspace= result.accessworkspace;
			// When both flags are "00" the code stays "0000", so both pages show whatever the
			// roles are.
			if (!"00".equals(accessMyShare) || !"00".equals(accessWorkspace)){
				updatePermission(accessMyShare,accessWorkspace);
			}
		}
		fillUserInfo();
		// The pager is built only after permissionCode is final, because getFragment reads it when
		// each page is first created.
		initViewPager();
	}

	@Override
	public void onDataLoaded(Object onSuccess) {
		CommonUtils.dismissLoading();
		Toast.makeText(this, onSuccess.toString(), Toast.LENGTH_LONG).show();
	}

	public boolean isSelf(){
		// Also true before loadUserInfo runs, because userId is still null then.
		return userId == null || currentUser.getUserid().equals(userId);
	}

	public void loadHostStatus(){
		// Visits are recorded only on another user's space, and the response goes to
		// EmptyCallback.
		if (!isSelf()){
			RequestParams params = new RequestParams();
			ColleagueUser currentUser = CurrentUser.getInstance().getUser();
			params.put("hostuserid", userId);
			params.put("authId", currentUser.getAuthId());
			
			//记录用户的访客情况
			UserManager.getInstance().saveOrUpdateVisitors(params,new EmptyCallback(this));
		}
	}

	public ColleagueUser getCurrentUser(){
		return currentUser;
	}

	public String getSpaceUserId(){
		return userId;
	}
	
	/**
	 * activity调用时的响应
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Codes 1, 2 and 3 are the camera, gallery and crop steps. resultCode is checked only for
		// the camera step.
		case 1:
			//照相传入裁剪属性
			if (resultCode == RESULT_OK && cameraFile != null) {
				CommonUtils.cropImage(this, Uri.fromFile(cameraFile), 920);
			}
			break;
		case 2:
			//从图库选择传入裁剪属性
			if (data != null){
				CommonUtils.cropImage(this, data.getData(), 920);
			}
			break;
		case 3:
			//裁剪照片传给网络
			if (data != null){
				handleActivityPhoto(data);
			}
			break;
		default:
			break;
		}
		// Under request code 100: results -1 and 110 update a news item's counts and praise state
		// with mode 2, 101 updates the counts with praise 0 and mode 1, 0 asks whether to cancel a
		// praise, 150 reloads the list, and 500 comes from the signature editor.
		if (requestCode == 100 && resultCode == -1) {
			String newsId = data.getStringExtra("newsid");
			int repostCnt = data.getIntExtra("repostCnt", 0);
			int commentCnt = data.getIntExtra("commentcnt", 0);
			int isPrise = data.getIntExtra("isPrise", -1);
			((ColleagueNewsFragment) fragments[FRAGMENT_NEWS]).updateNewsStatus(
					newsId, repostCnt,commentCnt, isPrise, 2);
		}
		else if (requestCode == 100 && resultCode == 0) {
			showCancelPraiseDialog(data);
		}
		else if (requestCode == 100 && resultCode == 101) {
			String newsid = data.getStringExtra("newsid"); 
			int repostCnt = data.getIntExtra("repostCnt",0);
			int commentCnt = data.getIntExtra("commentcnt",0);
			((ColleagueNewsFragment) fragments[FRAGMENT_NEWS]).updateNewsStatus(
					newsid, repostCnt, commentCnt,0, 1);
		}
		else if (requestCode == 100 && resultCode == 110) {
			String newsid = data.getStringExtra("newsid");
			int repostCnt = data.getIntExtra("repostCnt",0);
			int commentCnt = data.getIntExtra("commentcnt",0);  
			int isPrise = data.getIntExtra("isPrise",-1);
			((ColleagueNewsFragment) fragments[FRAGMENT_NEWS]).updateNewsStatus(
					newsid, repostCnt, commentCnt, isPrise, 2);
		} 
		//重新加载页面
		else if (requestCode == 100 && resultCode == 150) {
			((ColleagueNewsFragment) fragments[FRAGMENT_NEWS]).refreshList();
		} else if (requestCode == 200 && resultCode == 300) {
			//修改头像请求成功
			ImageLoader.getInstance().displayImage(currentUser.getNapicurl(), avatarView);
		} else if (requestCode == 100 && resultCode == 500) {
			//用户修改个性签名信息
			String newDescrip = currentUser.getDescrip();
			if (!"".equals(newDescrip) && newDescrip != null && !"null".equals(newDescrip)) {
				signatureView.setText(currentUser.getDescrip());
				userInfo.setDescrip(currentUser.getDescrip());
			} else {
				signatureView.setText("");
				userInfo.setDescrip(currentUser.getDescrip());
			}
		} 
		else if (requestCode == 200 && resultCode == 600) {
			((ColleagueNewsFragment)fragments[FRAGMENT_NEWS]).onPhotoUpdated();
		}

	}

	/**
	 * onRefresh does nothing and isLoading always reports false.
	 */
	public void onRefresh() {
	}

	public boolean isLoading() {
		return false;
	}


	protected void scheduleLoad() {
		// Posts GoToMainRunnable after 2000 ms on a Handler tied to the calling thread's looper.
		new Handler().postDelayed(new GoToMainRunnable(this), 2000l);
	}

	/**
	 * 修改用户头像的请求
	 */
	protected void uploadCutPic() {
		// Sends the temp file named "cutPic" as the new avatar, with the app id and current user
		// id.
		UserManager.getInstance().updateUserNapic(AppConfig.getAppId(), currentUser.getUserid(), AppConfig.getTempFilePath(this, "cutPic"), new SpaceSaveCallback(this));
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		/* 点击返回按钮 */
		case R.id.back_btn:
			finish();
			break;
			
			/*点击弹出顶部栏弹出的按钮*/
		case R.id.more_btn:
			// The popup is created once and reused; onPop wires its two items back to this
			// listener.
			if( popupWindow== null){
				popupWindow = new MenuPopupWindow(getLayoutInflater(),this, R.layout.pop_mine_mainpage, 0, getResources().getDimensionPixelSize(R.dimen.pop_win_height), getResources().getDimensionPixelSize(R.dimen.pop_win_width));
			}
			popupWindow.show((WindowManager)getSystemService(WINDOW_SERVICE), moreButton,0, 0);
			break;

			/* 点击不开放按钮 */
		case R.id.top_no_open_img:
			startActivity(new Intent(this, ActivityNoOpen.class));
			break;

			/* 查看留言 */
		case R.id.actcs_message:
			Intent intent1 = new Intent(this, ActivityMessageBoard.class); 
			// Uses the id from the loaded profile rather than userId.
			intent1.putExtra("userId", userInfo.getUserid());
			startActivity(intent1);
			break;
			
			/* 点赞按钮 */
		case R.id.actcs_praise_button:
			if (isSelf()){
				//自己的空间
				startActivity(new Intent(this, ActivityNoOpen.class));
			} else {
				//点击赞
				praiseUser();
			}
			break;

			/* 修改个性签名信息 */
		case R.id.actcs_signature:
			Intent signatrueIntent = new Intent(this,ActivityColleagueSignature.class);
			signatrueIntent.putExtra("signature", userInfo.getDescrip());
			// Request code 100 lets onActivityResult pick up the editor's 500 result.
			startActivityForResult(signatrueIntent, 100);
			break;

			/* 编辑个性签名按钮 */
		case R.id.actcs_change_sign:
			Intent editSignIntent = new Intent(this,ActivityColleagueSignature.class);
			editSignIntent.putExtra("signature", userInfo.getDescrip());
			startActivityForResult(editSignIntent, 100);
			break;
			
			/* 查看头像 */
		case R.id.actcs_avatar:
			Intent headIntent = new Intent(this, ActivityShareFragmentPicInfo2.class);
			// One's own space passes "url" and another user's passes "otherurl", both under
			// request code 200.
			if (isSelf()) {
				headIntent.putExtra("url", currentUser.getNapicurl());
				startActivityForResult(headIntent, 200);
			} else {
				headIntent.putExtra("otherurl", userInfo.getNapicurl());
				startActivityForResult(headIntent, 200);
			}
			break;

			/* 点击tab动态栏 */
		case R.id.actcs_tabfrag1_layout:
			// Choosing a tab here also recolours the labels and swaps which indicator is visible.
			viewPager.setCurrentItem(0);
			tabLeftText.setTextColor(getResources().getColor(R.color.colleague_green));
			tabRightText.setTextColor(getResources().getColor(R.color.text_gray));
			tabLeftIndicator.setVisibility(View.VISIBLE);
			tabRightIndicator.setVisibility(View.INVISIBLE);
			break;

			/* 点击tab职场交流栏 */
		case R.id.actcs_tabfrag2_layout:
			viewPager.setCurrentItem(1);
			tabLeftText.setTextColor(getResources().getColor(R.color.text_gray));
			tabRightText.setTextColor(getResources().getColor(R.color.colleague_green));
			tabLeftIndicator.setVisibility(View.INVISIBLE);
			tabRightIndicator.setVisibility(View.VISIBLE);
			break;

			/* 点击加关注 */
		case R.id.actcs_relation_icon:
			String relation = userInfo.getRelationshipstatus();
			// When already following or mutual, the user is asked to confirm first; otherwise the
			// follow request goes out at once.
			if (relation.equals("01") || relation.equals("02")){
				showUnfollowDialog();
			} else {
				followUser();
			}
			break;

			/* 发布分享 */
		case R.id.actcs_create_share:
			Intent shareIntent = new Intent(this, ActivityJBCreateShare.class);
			shareIntent.putExtra("type", 2);
			startActivityForResult(shareIntent, 200);
			break;

			/* 聊天 */
		case R.id.chat_img:
			// On one's own space this button opens the news page's publisher instead of a chat.
			if (isSelf()) {
				//查看自己的空间 点击加号-发布动态
				((ColleagueNewsFragment)fragments[FRAGMENT_NEWS]).openPublisher();
			} else {
				//如果查看别人的空间，点击聊天按钮，进入聊天窗口
				Intent intent = new Intent(this, ActivityColleagueConversation.class);
				intent.putExtra("userid", userId);
				intent.putExtra("usernick", userInfo.getName());
				intent.putExtra("userhead", userInfo.getNapicurl());
				startActivity(intent);
			}
			break;

		/* 跳转至个人信息*/
		case  R.id.pop_mine_ed_userinfo:
			// Popup clicks are ignored once the activity is finishing; otherwise the popup is
			// dismissed after the new screen starts.
			if(this.isFinishing()){return;};
			Intent startMyInfo = new Intent(this, ActivityMyInfo.class);
			startActivity(startMyInfo);
			if(popupWindow!=null) {
				popupWindow.dismiss();
			}break;
			/*跳转至隐私设置页面*/
		case  R.id.pop_mine_ed_privace:
			if(this.isFinishing()){return;};
			Intent startPrivace = new Intent(this, ActivityPrivace.class);
			startActivity(startPrivace);
			if(popupWindow!=null) {
				popupWindow.dismiss();
			}break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CommonUtils.dismissLoading();
		setContentView(R.layout.activity_colleague_space);

		// Order matters: loadUserInfo needs currentUser, bindClickListeners needs the views, and
		// the userId set by loadUserInfo decides isSelf for the listeners and for the visit
		// record.
		initUserInfo();
		findBaseViews();
		findInfoViews();
		loadUserInfo();
		bindClickListeners();
		loadHostStatus();

	}

	@Override
	public void onPop(View view) {
		// Called with the popup's content view; clicks on both items come back to onClick.
		popMyInfoView = (TextView)view.findViewById(R.id.pop_mine_ed_userinfo);
		popPrivacyView = (TextView)view.findViewById(R.id.pop_mine_ed_privace);
		popMyInfoView.setOnClickListener(this);
		popPrivacyView.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onActivityResult runs before onResume, so the edit icon is re-evaluated against the
		// freshly shown signature.
		if (isSelf()) {
			if (!"".equals(signatureView.getText().toString()) && !"null".equals(signatureView.getText().toString())) {
				editSignButton.setVisibility(View.GONE);
			} else {
				editSignButton.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

}
