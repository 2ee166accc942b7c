/*
 * Shows a news page in a WebView, with a bottom bar for praise, collect, comment, comment list and
 * share. onCreate sets up the WebView and its clients, reads the url, name and type extras, then
 * loads the page and shows the title. When a "collection" extra is present, it also takes the news
 * id and comment count from the intent. A praise or collect click reads AppConfig's stored state
 * to decide the direction, changes the icon and toasts at once, then sends a UserManager request
 * whose callback holds this activity. Comments are typed in a bottom dialog built on first use,
 * and the comment list opens ActivityWebComment for a result that updates the count.
 */
package com.brarerio.android.colleague.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.ColleagueHtmlModel;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.util.CommonUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 该类为 App的新闻界面。
 *
 */
@SuppressLint("SetJavaScriptEnabled")
public class ActivityColleagueHtml5 extends BaseActivity implements View.OnClickListener{

    WebView webView;
    String currentUserId;
    private ColleagueUser currentUser;
    private RelativeLayout commentDialogView;
    EditText commentInput;
    /**
     * Set only when the "collection" extra is present; otherwise it stays null for every request
     * and intent that uses it.
     */
    String newsId;
    String newsUrl;
    private String newsTitle;
    private String newsType;
    private TextView commentSendView;
    private ImageView backImageButton;
    private ImageView closeButton;
    /**
     * Created on first use by getCommentListener, then reused.
     */
    private CommentSendClickListener commentDialogListener;
    private ImageView commentButton;
    private ImageView shareButton;
    private ImageView commentListButton;
    ImageView collectButton;
    private View bottomBar;
    /**
     * Built once, on the first showCommentDialog, and reused afterwards; while it is null the
     * dialog view and commentInput do not exist yet.
     */
    private Dialog commentDialog;

    ImageView praiseButton;
    int commentCount;
    /**
     * Set in onClick before the request goes out: 1 after praising, 2 after cancelling.
     */
    int praiseState;
    int cachedIndex;
    /**
     * -1 when the "collection" extra is absent, which leaves newsId and commentCount unread.
     */
    private int collectionType;
    private RequestParams collectParams;
    RequestParams praiseParams;

    private TextView titleView;
    TextView commentCountView;

    public String shareContent;

	public ColleagueHtmlModel htmlModel = new ColleagueHtmlModel();
    
    /**
     * Posts praiseParams through updateCounts and passes goPraise to the callback: true for a
     * praise, false for a cancel.
     */
    private void sendPraise(RequestParams requestParams, boolean goPraise) {
    	UserManager.getInstance().updateCounts(praiseParams, new Html5FavorCallback(this, goPraise));
    }
    
    /**
     * collectParams must already carry its "flag": onClick sets "01" when the item was already
     * favoured and "00" when it was not.
     */
    private void sendCollect(boolean isCollected) {
    	UserManager.getInstance().updateCollection(collectParams, new HtmlRefreshCallback(this, isCollected));
    }
    
    /**
     * New params are built on each click, so a flag from an earlier click never carries over.
     */
    private void buildCollectParams(String newsId) {
    	collectParams = new RequestParams();
    	
    	collectParams.put("authId", CurrentUser.getInstance().getUser().getAuthId());
    	collectParams.put("newid", newsId);
    	collectParams.put("sfrm", "02");
    }
    
    /**
     * The caller must read the typed text before this call, because getCommentDialog() empties
     * commentInput whenever the dialog already exists.
     */
    final void onCommentSubmitted(String content) {
    	getCommentDialog().dismiss();
    	submitComment(content);
    }
    
    private void submitComment(String content) {
    	RequestParams params = new RequestParams();
    	
    	params.put("authId", CurrentUser.getInstance().getUser().getAuthId());
    	params.put("newid", newsId);
    	params.put("userid", CurrentUser.getInstance().getUser().getUserid());
    	params.put("flid", "");
    	params.put("touserid", "");
    	params.put("comment", content);
    	params.put("commenttype", "03");
    	
    	CommonUtils.release((Context) this);
    	UserManager.getInstance().addComment(params, new HtmlCommentSubmitCallback(this));
    }
    
    private void readIntentExtras() {
    	newsUrl = getIntent().getStringExtra("url");
    	newsTitle = getIntent().getStringExtra("name");
    	newsType = getIntent().getStringExtra("type");
    	// currentUser is kept for the share title; its id is used for AppConfig lookups and for
    	// the comment-list extras.
    	currentUser = CurrentUser.getInstance().getUser();
    	currentUserId = currentUser.getUserid();
    }

    private void bindClickListeners() {
    	closeButton.setOnClickListener(this);
        backImageButton.setOnClickListener(this);
        praiseButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        commentListButton.setOnClickListener(this);
    }

    /**
     * This uses newsUrl, newsTitle and newsType, so readIntentExtras must run first, and
     * initWebView must run before it for the views.
     */
    private void initNewsView() {
    	closeButton.setVisibility(View.VISIBLE);
    	webView.loadUrl(newsUrl);
		titleView.setText(newsTitle);
		titleView.setVisibility(View.VISIBLE);

		// "00" shows the bottom bar and "01" hides it; any other type leaves the visibility set by
		// the layout.
		if ("00".equals(newsType)) {
			bottomBar.setVisibility(View.VISIBLE);
		} else if ("01".equals(newsType)) {

			bottomBar.setVisibility(View.GONE);
		}

        collectionType = getIntent().getIntExtra("collection", -1);

		// Only a launch that carries "collection" supplies a news id and comment count;
		// refreshCommentCount then shows the count on the UI thread.
		if (-1 != collectionType) {
            newsId = getIntent().getStringExtra("newsid");
            commentCount = getIntent().getIntExtra("commentnum", 0);
            refreshCommentCount();
        }
    }

    private void initWebView() {
    	commentButton = (ImageView) findViewById(R.id.imgbtn_news_comment);
        shareButton = (ImageView) findViewById(R.id.imgbtn_news_share);
        commentListButton = (ImageView) findViewById( R.id.imgbtn_news_comment_list);
        collectButton = (ImageView) findViewById(R.id.imgbtn_news_collect);
		praiseButton = (ImageView) findViewById(R.id.imgbtn_news_praise);
		commentCountView = (TextView) findViewById(R.id.txt_prequel_count);
        closeButton = (ImageView) findViewById(R.id.txt_right_title);
        backImageButton = (ImageView) findViewById(R.id.imgbn_left_back);
        titleView = (TextView) findViewById(R.id.txt_center_title);
        webView = (WebView) findViewById(R.id.web_view);
    	bottomBar = findViewById(R.id.rlayout_news_bottom_bar);

        // JavaScript is turned on for the page and its bridge; the wide viewport together with
        // overview mode lets the page fit the screen width, with zoom controls available.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");

        HtmlJsBridge jsBridge = new HtmlJsBridge(ActivityColleagueHtml5.this);
        // Page scripts reach the bridge object under the global name "finish".
        webView.addJavascriptInterface(jsBridge, "finish");

        webView.requestFocus();
        webView.setWebViewClient(new HtmlWebViewClient(this));
        webView.setWebChromeClient(new Html5ChromeClient(this));
        webView.setOnKeyListener(new Html5KeyListener(this));
    }

    /**
     * Copies the bundled share image to external storage and returns its path for the share sheet.
     * A file that already exists is returned as it is, without copying or checking its contents,
     * and IO errors are only printed, with the path still returned.
     */
    private String saveShareImage() {
    	String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
    			+ "tsboss" + File.separator + "share_to_weixin1.png";
    	String coverSaveFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "tsboss";
        File coverDir = new File(coverSaveFolder);

        if (!coverDir.exists()) {
        	coverDir.mkdirs();
        }

        File coverFile = new File(path);

        if (!coverFile.exists()) {
            try {
            	coverFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

			AssetManager assetManager = ActivityColleagueHtml5.this.getAssets();

			try {
				InputStream inputStream = assetManager.open("share_to_weixin1.png");
				BufferedInputStream bis = new BufferedInputStream(inputStream);

				FileOutputStream fos = new FileOutputStream(coverFile);

				BufferedOutputStream bos = new BufferedOutputStream(fos);
				int len = 0;
				byte[] buffer = new byte[2048];

				// The copy uses 2048-byte chunks and stops when read returns -1 at the end of the
				// asset.
				while ((len = bis.read(buffer)) > 0) {
					bos.write(buffer, 0, len);
				}

				bos.flush();
				bis.close();
				bos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
        }

        return path;
    }

    private void showShare() {
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();

        oks.disableSSOWhenAuthorize();
		// The title joins the user's company nickname and the news title with no separator; both
		// the text and the link are the news URL.
		oks.setTitle(currentUser.getCompanynick() + this.newsTitle);
        oks.setText(newsUrl);
        oks.setUrl(newsUrl);
        oks.setImagePath(saveShareImage());

        Bitmap enableLogo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        String label = "复制链接";

        View.OnClickListener listener = new Html5CopyLinkListener(this);

        // Adds a custom copy-link entry that uses the launcher icon for both of its logo states.
        oks.setCustomerLogo(enableLogo, enableLogo, label, listener);
        oks.setCallback(new SharePlatformListener(this, null));
        oks.show(this, currentUserId, newsId);

    }

    /**
     * Lazily creates the listener so that one instance serves every showing of the dialog.
     */
    private CommentSendClickListener getCommentListener() {
        if (null == commentDialogListener) {
            this.commentDialogListener = new CommentSendClickListener(this);
        }

        return commentDialogListener;
    }

    /**
     * Later calls clear the input before returning the cached dialog. The first call builds the
     * dialog around commentDialogView, which showCommentDialog must have inflated beforehand.
     */
    private Dialog getCommentDialog() {

        if (commentDialog != null) {
        	commentInput.setText("");
            return commentDialog;
        }

    	commentDialog = new Dialog(ActivityColleagueHtml5.this, R.style.dialog_full_screen);
		// The keyboard opens with the dialog, and pan mode moves the window so the bottom-anchored
		// input stays visible.
		commentDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    	commentDialog.getWindow().setGravity(Gravity.BOTTOM);
        commentDialog.setContentView(commentDialogView);

        return commentDialog;
    }

    public void requestComments(RequestParams requestParams) {
		UserManager.getInstance().updateCounts(requestParams, new ShareResultCallback(this));
    }

    /**
     * New params are built on each click; the caller then adds "upflg".
     */
    protected void buildPraiseParams(String newsId) {
    	praiseParams = new RequestParams();
    	praiseParams.put("authId", CurrentUser.getInstance().getUser().getAuthId());
    	praiseParams.put("newid", newsId);
    	praiseParams.put("type", "01");
    	praiseParams.put("querymoduleflag", "01");
    }
    
    /**
     * The work is posted to the UI thread, so callers on other threads can use this method too.
     */
    public void refreshCommentCount() {
    	this.runOnUiThread(new Html5RefreshRunnable(this));
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_right_title:
				finish();
                break;
            case R.id.imgbn_left_back:
            	finish();
                break;
            case R.id.imgbtn_news_praise:
            	//是否已点赞
            	if (AppConfig.isPraised(this, currentUserId, newsId)) {
            		this.praiseState = 2;
            		this.praiseButton.setImageResource(R.drawable.html_praise_normal);
            		Toast.makeText(this, "取消点赞", Toast.LENGTH_LONG).show();
            		this.buildPraiseParams(newsId);
            		// "upflg" is "01" to cancel a praise and "00" to add one.
            		praiseParams.put("upflg", "01");
            		this.sendPraise(this.praiseParams, false);
            	} else {
            		this.praiseState = 1;
            		Toast.makeText(this, "点赞成功", Toast.LENGTH_LONG).show();
            		this.praiseButton.setImageResource(R.drawable.html_praise_focus);
            		this.buildPraiseParams(newsId);
            		praiseParams.put("upflg", "00");
            		this.sendPraise(praiseParams, true);
            	}
				break;
            case R.id.imgbtn_news_collect:
				// Works the same way as praise: the stored flag picks the direction, and the icon
				// changes at once.
				if (AppConfig.isFavored(this, currentUserId, newsId)) {
					Toast.makeText(this, "取消收藏", Toast.LENGTH_SHORT).show();
					collectButton.setImageResource(R.drawable.html_collect_normal);
					buildCollectParams(newsId);
					collectParams.put("flag", "01");
					sendCollect(false);
				} else {
					Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
					collectButton.setImageResource(R.drawable.html_collect_favorite);
					buildCollectParams(newsId);
					collectParams.put("flag", "00");
					sendCollect(true);
				}
				break;
            case R.id.imgbtn_news_share:
                share();
                break;

            case R.id.imgbtn_news_comment:
            	this.showCommentDialog();
            	break;
            	
            case R.id.imgbtn_news_comment_list:
				Intent intent = new Intent(this, ActivityWebComment.class);
				intent.putExtra("newid", newsId);
				intent.putExtra("userid", currentUserId);
				intent.putExtra("type", "02");
				intent.putExtra("commentcnt", commentCount);
				intent.putExtra("news_userid", currentUserId);
				// Request code 103 is matched in onActivityResult, which reads the new count only
				// when the result code is 101.
				startActivityForResult(intent, 103);
				break;
            default:
                break;
        }
    }
    
    public void share() {
    	this.showShare();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

    /**
     * On the first call the dialog layout is inflated and wired here; later calls just reuse the
     * dialog, and getCommentDialog empties its input.
     */
    protected void showCommentDialog() {
    	if (null != commentDialog) {
    		this.getCommentDialog().show();
    	} else {
	    	this.commentDialogView = (RelativeLayout) LayoutInflater.from(
					this).inflate(R.layout.dialog_web_comment, null);
	        this.commentInput = (EditText) commentDialogView
					.findViewById(R.id.edt_request_email_address);
	        this.commentSendView = (TextView) commentDialogView.findViewById(R.id.txt_dialog_comment_send);
	
	        // This first getCommentDialog() call is what creates commentDialog; the next line
	        // reads the field directly and depends on it.
	        this.getCommentDialog().getWindow().getWindowManager();
	        WindowManager.LayoutParams params = commentDialog.getWindow().getAttributes();
	        // The width is forced to fill the screen, because the dialog window would otherwise
	        // size itself to its content.
	        params.width = WindowManager.LayoutParams.MATCH_PARENT;
	        this.getCommentDialog().getWindow().setAttributes(params);
	        this.commentSendView.setOnClickListener(this.getCommentListener());
	        this.getCommentDialog().show();
    	}
    }

    protected void loadPraiseState() {
    	RequestParams params = new RequestParams();
    	
    	params.put("authId", CurrentUser.getInstance().getUser().getAuthId());
    	params.put("newid", newsId);
    	params.put("type", "02");
    	params.put("upflg", "00");
    	params.put("querymoduleflag", "01");
		UserManager.getInstance().updateCounts(params, new Html5CommentCallback(this));
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Both codes must match, so another request code or a cancelled list leaves the count
		// unchanged.
		if (103 == requestCode
				&& 101 == resultCode) {
			this.commentCount = data.getIntExtra("commentcnt", 0);

			// A count of zero or less hides the badge instead of showing "0".
			if (commentCount > 0) {
				// The int is turned into text first, because setText(int) would treat it as a
				// string resource id.
				this.commentCountView.setText(new StringBuilder().append(commentCount).toString());

				if (View.GONE == this.commentCountView.getVisibility()) {
					this.commentCountView.setVisibility(View.VISIBLE);
				}
			} else {
				this.commentCountView.setVisibility(View.GONE);
			}
		}
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colleague_html5);

        // initWebView runs first because it looks up the views, and readIntentExtras must come
        // before initNewsView because initNewsView uses the extras.
        this.initWebView();
        this.readIntentExtras();
        this.initNewsView();
        this.bindClickListeners();
    }
}
