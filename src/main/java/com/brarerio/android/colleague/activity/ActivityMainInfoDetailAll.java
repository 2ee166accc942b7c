/*
 * Shows one news item's detail screen: a header with a cover image, a name and an optional
 * expandable text, a web page fragment below it, and a bottom bar for praise, collect, comment,
 * comment list and share. onCreate reads the intent extras first, then binds the views, paints the
 * praise, collect and count state from AppConfig and the extras, wires the clicks, and finally
 * loads newsUrl into a WebContentFragment. Each click builds a RequestParams carrying authId,
 * newid and usually an sfrm source code, and hands it to UserManager with a callback object that
 * is given this activity. praiseState and commentCount live in fields and go back to the caller
 * from onBackPressed, where praiseState also picks the result code.
 */
package com.brarerio.android.colleague.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * One onClick dispatches on the view id for every bottom-bar button registered in
 * setClickListeners.
 */
public class ActivityMainInfoDetailAll extends FragmentActivity implements
		View.OnClickListener {
	
	private TextView commentSubmitView;
	private TextView contentView;
	private ImageView collectButton;
	private ImageView closeButton;
	private ImageView commentListButton;
	private ImageView coverImage;
	private ImageView shareButton;
	private ImageView titleBackButton;
	private ImageView commentButton;
	private TextView titleView;
	private TextView nameView;
	
	ImageView expandButton;
	RelativeLayout expandLayout;
	View dividerView;
	
	TextView commentCountView;
	ImageView praiseButton;
	
	private boolean expanded = false;
	private boolean collectToggle = true;
	
	/**
	 * praiseState starts at 0 and is set to 1 by a new praise here; onBackPressed maps 1 to
	 * RESULT_OK, 2 to RESULT_CANCELED and any other value to 110. listId is sent as lid by
	 * loadNewsState.
	 */
	int commentCount,
		repostCount,
		praiseState,
		listId;
	
	/**
	 * These come from the url, newsid and userid intent extras; newsId and userId are the key for
	 * AppConfig's praised and collected lookups.
	 */
	String newsUrl,
		newsId,
		userId;
	/**
	 * newsType comes from the type extra and is sent as sfrm, unless workListFlag replaces it.
	 */
	private String newsType,
		newsName,
		disType;
	/**
	 * Set only when disType is "05"; for any other type it stays null, and setupExpandLayout then
	 * hides the expandable text.
	 */
	public String contentText;
	private String napiUrl;
	
	EditText commentInput;
	/**
	 * Holds the contenttext extra whatever disType is, so the comment list screen always receives
	 * it.
	 */
	private String contentTextExtra;
	
	/**
	 * Rebuilt by buildCollectRequest on every collect click; the click handler then adds the flag.
	 */
	private RequestParams collectRequest;
	/**
	 * Built by buildPraiseRequest and sent by loadCommentList.
	 */
	RequestParams commentRequest;
	ScaleAnimation zoomInAnimation;
	ScaleAnimation zoomOutAnimation;
	
	/**
	 * Created on the first showCommentDialog and reused afterwards; commentDialogView must be
	 * inflated before it is built.
	 */
	Dialog commentDialog;
	private DetailCommentClickListener commentDialogListener;
	private RelativeLayout commentDialogView;
	private WebContentFragment bottomFragment;
	/**
	 * When true, sfrm is sent as "03" instead of newsType in the collect, praise and state
	 * requests.
	 */
	private boolean workListFlag;
	

	/**
	 * Static, so it is shared by every instance; onDestroy resets it to "", and sharing returns
	 * early while it is null or empty.
	 */
	public  static String sharedTitle;

	boolean isAnimating;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CommonUtils.dismissLoading();
		setContentView(R.layout.activity_main_info_detail_all_0930);
		
		// Extras come first because refreshViewState reads userId, newsId, commentCount, napiUrl
		// and contentText. findViews must come before refreshViewState and setClickListeners,
		// which dereference the view fields.
		readIntentExtras();
		findViews();
		refreshViewState();
		setClickListeners();
		showBottomFragment();
	}
	
	
	/**
	 * The only shown caller passes commentRequest after buildPraiseRequest and after adding upflg
	 * and touid; update is handed on to the DetailUpdateCallback.
	 */
	final void loadCommentList(RequestParams request,boolean update) {
		UserManager.getInstance().updateCounts(commentRequest,
				new DetailUpdateCallback(this,update));
	}

	/**
	 * Sends whatever collectRequest holds, so buildCollectRequest and the flag must be set first;
	 * flag is true when collecting and false when cancelling.
	 */
	private void submitCollect(boolean flag) {
		UserManager.getInstance().updateCollection(collectRequest,
				new DetailLoadCallback(this,flag));
	}

	public static void setSharedTitle(String sharedTitle) {
		ActivityMainInfoDetailAll.sharedTitle = sharedTitle;		
	}
	
	/**
	 * A fresh RequestParams each time means the flag from the previous click does not carry over.
	 */
	private void buildCollectRequest(String id) {
		collectRequest = new RequestParams();
		collectRequest.put("authId", CurrentUser.getInstance().getUser().getAuthId());
		collectRequest.put("newid", id);
		//来自工作列表时，sfrm传03
		if(workListFlag){
			collectRequest.put("sfrm", "03");
		}else{
			collectRequest.put("sfrm", newsType);
		}
	}
	
	/**
	 * The dialog is dismissed through getCommentDialog, which also clears commentInput, so the
	 * text must already be held in comment.
	 */
	final void onCommentDone(String comment) {
		getCommentDialog().dismiss();
		submitComment(comment);
	}
	
	/**
	 * The distype extra must be present, because disType.equals is called on it directly.
	 */
	private void readIntentExtras() {
		
		workListFlag = getIntent().getBooleanExtra("worklistflag", false);
		newsUrl = getIntent().getStringExtra("url");
		
		newsId = getIntent().getStringExtra("newsid");
		userId = getIntent().getStringExtra("userid");
		disType = getIntent().getStringExtra("distype");
		
		//sfrm
		newsType = getIntent().getStringExtra("type");
		if (disType.equals("05")) {
			contentText = getIntent().getStringExtra("contenttext");
		}
		
		contentTextExtra = getIntent().getStringExtra("contenttext");
		
		// Both counts default to 0 when the extra is absent.
		commentCount = getIntent().getIntExtra("commentcnt", 0);
		
		repostCount = getIntent().getIntExtra("repostcnt", 0);

		napiUrl = getIntent().getStringExtra("napicurl");
		
		newsName = getIntent().getStringExtra("name");
	}
	
	/**
	 * The comment is sent with empty flid and touserid; commenttype is "03" when newsType is "02"
	 * and "00" otherwise.
	 */
	private void submitComment(String text) {
		RequestParams requestParams = new RequestParams();
		
		requestParams.put("authId", CurrentUser.getInstance().getUser().getAuthId());
		requestParams.put("newid", newsId);
		requestParams.put("userid", CurrentUser.getInstance().getUser().getUserid());
		
		requestParams.put("flid", "");
		requestParams.put("touserid", "");
		requestParams.put("comment", text);
		if("02".equals(newsType)){
			requestParams.put("commenttype", "03");
		}else{
			requestParams.put("commenttype", "00");
		}
		
		CommonUtils.release(this);
		
		UserManager.getInstance().addComment(requestParams,
				new DetailCommentCountCallback(this));
	}
	
	/**
	 * The icons follow the praised and collected flags stored in AppConfig for this userId and
	 * newsId. The count badge shows only for a positive count: 3 shows "3", and 0 hides it.
	 */
	private void refreshViewState() {
		closeButton.setVisibility(View.VISIBLE);
		
		if(AppConfig.isPraised(this, userId,newsId)){
			praiseButton.setImageResource(R.drawable.praise_icon_highlighted_0930);
			praiseState = 0;
		}else{
			praiseButton.setImageResource(R.drawable.praise_icon_default_0930);
			praiseState = 0;
		}
		
		if (AppConfig.isCollected(this, userId,newsId)) {
			collectButton.setImageResource(R.drawable.read_later_icon_highlighted_0930);
		} else {
			collectButton.setImageResource(R.drawable.read_later_icon_default_0930);
		}
		
		
		if(commentCount>0){
			commentCountView.setVisibility(View.VISIBLE);
			commentCountView.setText(commentCount+"");
		}else{
			commentCountView.setVisibility(View.GONE);
		}
		
		ImageLoader.getInstance().displayImage(napiUrl,
				coverImage, MyApplication.getInstance().stretchedOptions);
		
		nameView.setText(newsName);
		
		setupExpandLayout();
	}
	
	/**
	 * Either view may be missing from the layout, in which case nothing is set up.
	 */
	private void setupExpandLayout() {
		if (expandButton == null || expandLayout == null) {
			return;
		}
		
		// Click listeners are attached only when there is text to show; otherwise both the button
		// and the panel are removed from the layout with GONE.
		if(contentText != null && !contentText.isEmpty() && contentView != null){
			contentView.setText(contentText);
			
			expandLayout.setOnClickListener(new MainInfoHideClickListener(this));
			
			expandButton.setOnClickListener(new DetailInfoShowClickListener(this));
		}else{
			expandButton.setVisibility(View.GONE);
			expandLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Returns without a fragment when the layout has no container. The fragment is given its url
	 * through arguments, and its progress views are set directly on its fields before the commit.
	 */
	private void showBottomFragment() {
		if (findViewById(R.id.webview_fragment_container_0930) == null)
			return;

		Bundle bundle = new Bundle();
		bundle.putString("url", newsUrl);

		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		bottomFragment = WebContentFragment.newInstance();
		bottomFragment.progressBar = (ProgressBar) findViewById(R.id.progressbar_0930);
		bottomFragment.progressContainer = (RelativeLayout) findViewById(R.id.progress_container);
		bottomFragment.setArguments(bundle);
		ft.replace(R.id.webview_fragment_container_0930, bottomFragment);
		// The state-loss-tolerant commit lets the transaction go through even after the activity's
		// state has been saved.
		ft.commitAllowingStateLoss();
	}
	
	private void setClickListeners() {
		closeButton.setOnClickListener(this);
		titleBackButton.setOnClickListener(this);
		praiseButton.setOnClickListener(this);
		collectButton.setOnClickListener(this);
		commentButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		commentListButton.setOnClickListener(this);
		coverImage.setOnClickListener(this);
		nameView.setOnClickListener(this);
	}
	
	/**
	 * All views are found in the activity layout, so a missing id leaves its field null. Only the
	 * expand views and the fragment container are null-checked later.
	 */
	private void findViews() {
		closeButton = (ImageView) findViewById(R.id.close_button_0930);
		titleBackButton = (ImageView) findViewById(R.id.title_back_button_0929);
		commentButton = (ImageView) findViewById(R.id.comment_button_0930);
		
		shareButton = (ImageView) findViewById(R.id.share_button_0930);
		titleView = (TextView) findViewById(R.id.title_textview_0929);
		commentListButton = (ImageView) findViewById(R.id.comment_list_button_0930);
		
		commentCountView = (TextView) findViewById(R.id.comment_count_textview);
		
		collectButton = (ImageView) findViewById(R.id.read_later_button_0930);
		praiseButton = (ImageView) findViewById(R.id.praise_button_0930);
		
		coverImage = (ImageView) findViewById(R.id.news_headpic_0930);
		nameView = (TextView) findViewById(R.id.news_name_0930);
		
		expandLayout = (RelativeLayout) findViewById(R.id.expend_content_layout);
		expandButton = (ImageView) findViewById(R.id.expend_button_0930);
		contentView = (TextView) findViewById(R.id.expend_content_textview);
		dividerView = findViewById(R.id.assist_divider);
		
		View greyArea = findViewById(R.id.main_info_detail_grey_area_0930);
		
		// The listener is called on every global layout pass of root, and it is given the grey
		// area view.
		final LinearLayout root = (LinearLayout) findViewById(R.id.main_info_detail_root_layout_0930);
		root.getViewTreeObserver().addOnGlobalLayoutListener(
				new DetailKeyboardLayoutListener(this, root, greyArea));
	}
	
	/**
	 * Copies the bundled asset share_to_weixin1.png to a tsboss folder on external storage only
	 * when the file is absent, then returns its path. Later calls return the existing path without
	 * copying.
	 */
	private String prepareShareImage() {
		String filePathName = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "tsboss"+ File.separator + "share_to_weixin1.png";
		String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "tsboss";
		File f = new File(dir);
		if(!f.exists())
			f.mkdirs();
		File file = new File(filePathName);
		if(!file.exists())
		{
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			AssetManager am = getAssets();
			try {
				InputStream is = am.open("share_to_weixin1.png");
				BufferedInputStream bis = new BufferedInputStream(is);	
				
				FileOutputStream fos = new FileOutputStream(file);
				BufferedOutputStream bos = new BufferedOutputStream(fos);
				
				byte[] buff = new byte[2048];
				int bytes = bis.read(buff);
			    // read returns -1 at the end of the stream, so the loop ends there; each pass
			    // writes only the bytes actually read into the 2048-byte buffer.
			    while (bytes > 0) {
			    	bos.write(buff, 0, bytes);
	                bytes = bis.read(buff);
	            }
			    
			    bos.flush();
	            bis.close();
	            bos.close();
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
		
		return filePathName;
	}
	
	/**
	 * SDK setup and disabling SSO run before the title check, so an empty sharedTitle still
	 * initialises the SDK before returning.
	 */
	private void showShareDialog() {

		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();

		//关闭sso授权
		oks.disableSSOWhenAuthorize(); 

		if (sharedTitle == null||sharedTitle.equals("")) {
			return;
		} else {
			
				String typensyxb="同学宝";
				// A title longer than three characters that starts with the fixed three-character
				// prefix loses its first four characters. For example, the prefix followed by a
				// separator and "News" becomes "News".
				if (sharedTitle.length() > 3 && (sharedTitle.substring(0, 3)).equals(typensyxb)) {
					sharedTitle = sharedTitle.substring(4);
				}

			// disType "01" to "05" all give the title plus a fixed suffix; any other disType
			// leaves the title unset.
			if (disType.equals("01") || disType.equals("02")
					||disType.equals("03")) {
				if (sharedTitle != null) {
					oks.setTitle(sharedTitle+" -同学宝");
				} else {
					oks.setTitle(newsName + "的分享"+" -同学宝");
				}
			} else if (disType.equals("04") || disType.equals("05")) {
				
					oks.setTitle(sharedTitle + " -同学宝");
			}
			// The link serves as both the text and the url. A custom copy-link entry is added next
			// to the platform entries.
			oks.setText(newsUrl);
			oks.setUrl(newsUrl);
			oks.setImagePath(prepareShareImage());

			Bitmap enableLogo = BitmapFactory.decodeResource(getResources(), R.drawable.ssdk_oks_classic_copy);
			oks.setCustomerLogo(enableLogo, enableLogo, "复制链接",new DetailCopyLinkClickListener(this));

			oks.setCallback(new DetailShareActionListener(ActivityMainInfoDetailAll.this,null));

			oks.show(this,userId, newsId);
		}
	}
	
	
	/**
	 * Created once and reused, so the submit button keeps the same listener.
	 */
	private DetailCommentClickListener getCommentListener() {
		if (commentDialogListener == null) {
			commentDialogListener = new DetailCommentClickListener(this);
		}
		return commentDialogListener;
	}

	/**
	 * On reuse it clears commentInput, so each opening starts empty. The first call builds a
	 * bottom-aligned dialog that shows the keyboard and pans for it.
	 */
	private Dialog getCommentDialog() {
		if (commentDialog != null) {
			commentInput.setText("");
			return commentDialog;
		}
		commentDialog = new Dialog(this, R.style.CommentDialog);
		commentDialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		commentDialog.getWindow().setGravity(Gravity.BOTTOM);
		commentDialog.setContentView(commentDialogView);
		return commentDialog;
	}
	
	public void confirmCancelPraise() {
		CommonUtils.showConfirmDialog(this, null, "是否取消点赞？", true, true,new DetailLikeCancelCallback(this),new DetailLikeDismissCallback(this));
	}
	
	public void sendRequest(RequestParams requestParams) {
		UserManager.getInstance().updateCounts(requestParams,new DetailShareCallback(this));
	}
	
	/**
	 * Praise request: type "01", an empty lid and querymoduleflag "00". The praise click adds
	 * upflg and touid.
	 */
	protected void buildPraiseRequest(String id) {
		commentRequest = new RequestParams();
		commentRequest.put("authId", CurrentUser.getInstance().getUser().getAuthId());
		commentRequest.put("newid", id);
		commentRequest.put("type", "01");
		//来自工作列表时，点赞sfrm传03
		if(workListFlag){
			commentRequest.put("sfrm", "03");
		}else{
			commentRequest.put("sfrm", newsType);
		}
		commentRequest.put("lid", "");
		commentRequest.put("querymoduleflag", "00");
	}
	
	public void onShareClicked() {
		
		showShareDialog();
	}
	
	protected void showCommentDialog() {
		if (commentDialog != null) {
			getCommentDialog().show();
		} else {
			// First opening: the dialog view is inflated here, before getCommentDialog builds the
			// dialog around it.
			commentDialogView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.view_comment_main_info_detail_0930, null);
			
			commentInput = (EditText) commentDialogView.findViewById(R.id.comment_input_edittext_0930);
			commentSubmitView = (TextView) commentDialogView.findViewById(R.id.comment_submit_textview_0930);
			
			// This first getCommentDialog call creates commentDialog, so the field is non-null
			// from the next line on.
			getCommentDialog().getWindow().getWindowManager();
			WindowManager.LayoutParams lp = commentDialog.getWindow().getAttributes();
			// Stretches the dialog window to the full screen width.
			lp.width = WindowManager.LayoutParams.FILL_PARENT;
			getCommentDialog().getWindow().setAttributes(lp);

			commentSubmitView.setOnClickListener(getCommentListener());
			getCommentDialog().show();
		}

	}
	
	/**
	 * The state query sends type "02" and upflg "00". For newsType "02" it only adds
	 * querymoduleflag "01"; every other type also sends sfrm, lid, touid and querymoduleflag "00".
	 */
	protected void loadNewsState() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("authId", CurrentUser.getInstance().getUser().getAuthId());
		requestParams.put("newid", newsId);
		requestParams.put("type", "02");
		requestParams.put("upflg", "00");
		
		if("02".equals(newsType)){
			requestParams.put("querymoduleflag", "01");
		}else{
			if(workListFlag){
				requestParams.put("sfrm", "03");
			}else{
				requestParams.put("sfrm", newsType);
			}
			requestParams.put("lid", listId);
			requestParams.put("touid",  userId);
			requestParams.put("querymoduleflag", "00");
		}
		UserManager.getInstance().updateCounts(requestParams,
				new DetailCommentSubmitCallback(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 102 is the request code used when opening ActivityWebComment; 101 is the result code
		// checked for, and the returned commentcnt refreshes the badge.
		if(requestCode == 102 && resultCode == 101){

			commentCount = data.getIntExtra("commentcnt", 0);
			
			if(commentCount>0){
				commentCountView.setText(commentCount+"");
				if(commentCountView.getVisibility() == View.GONE){
					commentCountView.setVisibility(View.VISIBLE);
				}
			}else{
				commentCountView.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Returns the news id, the counts, praiseState and the type to the caller before the normal
	 * back handling finishes the activity.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putExtra("newsid", newsId);
		intent.putExtra("commentcnt", commentCount);
		intent.putExtra("repostCnt", repostCount);
		intent.putExtra("isPrise",praiseState);
		intent.putExtra("type", newsType);
		if(praiseState == 1){
			setResult(RESULT_OK, intent);
		} else if (praiseState == 2){
			setResult(RESULT_CANCELED, intent);
		} else {
			setResult(110, intent);
		}
		
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back_button_0929:
			onBackPressed();
			break;
		case R.id.comment_button_0930:
			showCommentDialog();

			break;
		case R.id.share_button_0930:
			onShareClicked();
			break;
		case R.id.comment_list_button_0930:
			
			Intent intent = new Intent(this,ActivityWebComment.class);
			intent.putExtra("newid", newsId);
			intent.putExtra("userid", userId);
			intent.putExtra("type", newsType);
			intent.putExtra("commentcnt", commentCount);
			intent.putExtra("news_userid", userId);
			intent.putExtra("napicurl", napiUrl);
			intent.putExtra("url", newsUrl);
			intent.putExtra("contenttext", contentTextExtra);
			intent.putExtra("news_name", newsName);
			intent.putExtra("distype", disType);
			intent.putExtra("worklistflag", workListFlag);

			startActivityForResult(intent,102);
			break;
		// The icon and toast change at once, before the server replies. The flag is "01" to cancel
		// a collection and "00" to add one.
		case R.id.read_later_button_0930:
			if (AppConfig.isCollected(this,userId,newsId)) {
				Toast.makeText(this, "取消收藏", Toast.LENGTH_SHORT).show();
				collectButton.setImageResource(R.drawable.read_later_icon_default_0930);
				
				buildCollectRequest(newsId);
				collectRequest.put("flag", "01");
				
				submitCollect(false);
			} else {
				Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
				collectButton.setImageResource(R.drawable.read_later_icon_highlighted_0930);
				
				buildCollectRequest(newsId);
				collectRequest.put("flag", "00");
				
				submitCollect(true);
			}
			
			collectToggle = !collectToggle;
			break;
		// An existing praise asks for confirmation before cancelling. A new praise sets
		// praiseState to 1, so onBackPressed reports RESULT_OK, and then sends the praise request
		// aimed at userId.
		case R.id.praise_button_0930:
			if(AppConfig.isPraised(this, userId,newsId)){
				confirmCancelPraise();
			}else{
				praiseState = 1;
				
				Toast.makeText(this, "点赞成功", Toast.LENGTH_LONG).show();
				praiseButton.setImageResource(R.drawable.praise_icon_highlighted_0930);
				
				
				buildPraiseRequest(newsId);
				
				commentRequest.put("upflg", "00");
				commentRequest.put("touid", userId);
				loadCommentList(commentRequest,true);
			}
			break;
		case R.id.close_button_0930:
			onBackPressed();
			break;
		}
	}

	/**
	 * Clears the static title so that a later detail screen does not share a stale one.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		sharedTitle = "";	
	}
}
