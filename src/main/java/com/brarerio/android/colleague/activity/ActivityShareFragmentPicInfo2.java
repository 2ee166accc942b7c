/*
 * Full-screen photo viewer that pages through one or more images and, when the launching intent
 * asks for it, shows a bottom bar to like, favorite, comment on, share and list comments on a feed
 * item. onCreate binds views, reads the intent extras, builds one PhotoView page per image URL and
 * then wires the click listeners. That order matters because readIntentExtras touches views bound
 * earlier, and initPhotoViews reads the extras. Like and favorite actions change the icon at once,
 * build request params from the current flag, send them through UserManager with a callback and
 * only then flip the flag. On back, praiseState becomes the result code, and the result from the
 * comment page (request 8) refreshes the comment count.
 */
package com.brarerio.android.colleague.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.adapter.PhotoPagerAdapter;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.widget.PhotoViewViewPager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class ActivityShareFragmentPicInfo2 extends FragmentActivity implements View.OnClickListener{
	private ImageView moreButton;// 更多按钮
	/**
	 * Set by uploadPicture to the JPEG it writes; onActivityResult case 1 crops this file only
	 * when it is non-null.
	 */
	File photoFile = null;// 拍照后保存到本地的文件
	private ImageView optionsButton;// 选项按钮
	private TextView sendButton;// 发送评论按钮
	private uk.co.senab.photoview.PhotoViewAttacher photoViewAttacher;
	private String[] shareOptions;// 选项
	private PhotoView photoView;
	private String shareText;// 分享
	private ArrayList<View> photoViews;// 所有的PageView
	private PhotoViewViewPager viewPager;// 滑动页面
	/**
	 * Start page index from the "position" extra, default 0; it also seeds the "n/total" counter.
	 */
	private int position;// 位置PhotoView 小点点的位置
	private String imageUrl;
	String[] imageUrls;// 图片加载的地址,很多条记录
	private String userName;// 用户名
	String newsName;// 同学名字
	private String contentText;// 内容，发朋友圈时用的
	/**
	 * 评论布局的一些控制
	 */
	private boolean favorited = false;
	private boolean liked=false;
	String[] descriptions;// 图片描述信息
	boolean showBottom=false;// 是否显示底部
	/**
	 * 0 until a like action, 1 after doLike, 2 after cancelLike; setResultState turns it into the
	 * result code, so only the last like action is reported.
	 */
	private int praiseState;
    TextView commentCountText;// 评论个数,文字
    private ImageView commentButton,shareButton,commentListButton;
    private ImageView favoriteButton,likeButton;
    int commentCount=0;//评论次数，当前
	String userId;//朋友圈发帖人的信息
	String newsId;//朋友圈信息流ID
	RelativeLayout pageIndicator,bottomBar;
	TextView pageCountText,descriptionText;
	String url;//分享朋友圈连接
	private RelativeLayout commentDialogLayout;
	private String otherUrl;
	private String disType;
	private String newsUserId;
	private int compressQuality=100;
	private String napiUrl;
	RequestParams likeParams,favoriteParams;
	private Dialog commentDialog;
	EditText commentInput;
	int listId;//列表ID
	ImageView closeButton;
	int repostNum;// 转发个数
	/**
	 * The content resolver opens the URI. A FileNotFoundException is caught and yields null, and
	 * BitmapFactory also returns null for data it cannot decode.
	 */
	private Bitmap loadBitmap(Uri uri) {  
        Bitmap bitmap = null;  
        try {  
            bitmap = BitmapFactory.decodeStream(getContentResolver()  
                    .openInputStream(uri));  
        } catch (FileNotFoundException e) {  
            e.printStackTrace();  
        }  
 
        return bitmap;  
    }  
	
	/**
	 * A null intent only logs. Otherwise the image is read from CommonUtils.tempImageUri, not from
	 * the intent. It is saved as "<current millis>.jpg" in the external storage root and uploaded
	 * as a one-element array with code "00".
	 */
	private void uploadPicture(Intent data){
      if (data == null) {
          Log.i("TAG", "走的这一步吗");
      }else{   
    	  Bitmap bitmap=loadBitmap(CommonUtils.tempImageUri);
          File f = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis()+".jpg");
			// Kept so a later request-code-1 result can crop this file.
			photoFile=f;
			CommonUtils.saveBitmap(bitmap, f);
			File[] files=new File[]{f};
			CommonUtils.release(this);
			UserManager.getInstance().uploadFiles(files, null,
					"00", new UploadCallback2(this));
      }
	}
	
	/**
	 * 设置PhotoView 的动作和监听
	 */
	private void setupPhotoView(ImageView photoView) {

		// Each page gets its own attacher, and the field keeps the most recently created one,
		// which is the one onDestroy cleans up.
		photoViewAttacher = new uk.co.senab.photoview.PhotoViewAttacher(photoView);
		photoViewAttacher.setZoomable(true);
		photoViewAttacher.setAllowParentInterceptOnEdge(true);

		// Gallery mode (a "urls" array was passed) uses PicLongClickListener and
		// TapToggleListener. Single-image mode uses SaveImageLongClickListener and
		// TapFinishListener.
		if (imageUrls != null) {// 长按事件
			PicLongClickListener longClick = new PicLongClickListener(this,photoView);
			photoViewAttacher.setOnLongClickListener(longClick);
			photoViewAttacher.setOnViewTapListener(new TapToggleListener(this));
		} else {
			SaveImageLongClickListener longClick = new SaveImageLongClickListener(this,photoView);
			photoViewAttacher.setOnLongClickListener(longClick);
			photoViewAttacher.setOnViewTapListener(new TapFinishListener(this));
		}
		photoViewAttacher.setOnScaleChangeListener(new ScaleListener(this));
		photoViewAttacher.setOnZoomStateChangeListener(new StateChangeListener(this));
	}

	
	/**
	 * Sends the likeParams field, so buildLikeParams must run first; likeFlag only reaches
	 * ShareCallback.
	 */
	private void sendLikeRequest(RequestParams paramsAsync, boolean likeFlag) {
		UserManager.getInstance().updateCounts(likeParams,
				new ShareCallback(this,likeFlag));

	}
	/**
	 * favoriteParams must already be built by buildFavoriteParams; favoriteFlag is passed on to
	 * CollectCallback2.
	 */
	private void sendFavoriteRequest(boolean favoriteFlag){
		UserManager.getInstance().updateCollection(favoriteParams,
				new CollectCallback2(this, favoriteFlag));
	}
	/**
	 * Builds the comment request for newsId from the signed-in user, with empty flid and touserid
	 * and commenttype "00". CommentCountCallback receives that user.
	 */
	final void sendComment(String comment) {
		CurrentUser re=CurrentUser.getInstance();
		ColleagueUser user=re.getUser();
		// 评论的接口
		RequestParams commentParams = new RequestParams();
		commentParams.put("authId", user.getAuthId());
		commentParams.put("newid", newsId);// 朋友圈信息ID
		commentParams.put("userid", user.getUserid());// 我的ID
		commentParams.put("flid", "");
		commentParams.put("touserid", "");
		commentParams.put("comment", comment);
		commentParams.put("commenttype", "00");

		CommonUtils.release(this);
		UserManager.getInstance().addComment(commentParams,
				new CommentCountCallback(this, user));
	}
	
	/**
	 * Runs before favorited is flipped, so the flag reflects the state being left. cancelFavorite
	 * (favorited true) sends "01", and addFavorite (favorited false) sends "00".
	 */
	private void buildFavoriteParams(String newsId){
		favoriteParams=new RequestParams();
		favoriteParams.put("authId", CurrentUser.getInstance().getUser().getAuthId());
		favoriteParams.put("newid", newsId);
		favoriteParams.put("sfrm", "01");
		if(favorited){
			favoriteParams.put("flag", "01");
		}else{
			favoriteParams.put("flag", "00");
		}
	}
	
	/**
	 * Needs the extras already read: moreButton shows only when neither "urls" nor "otherurl" was
	 * given.
	 */
	private void updateBackButton() {
		if (imageUrls != null || otherUrl != null) {
			moreButton.setVisibility(View.GONE);
		} else {
			moreButton.setVisibility(View.VISIBLE);
		}
	}

	private void bindClickListeners() {
		moreButton.setOnClickListener(this);
		viewPager.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		optionsButton.setOnClickListener(this);
	}
	/**
	 * 获取页面
	 */
	private void initPhotoViews() {
		if (imageUrls != null) {
			// For example, position 2 with 5 URLs shows "3/5".
			pageCountText.setText((position + 1) + "/" + imageUrls.length);
		}
		shareOptions = getResources().getStringArray(R.array.selection_head);

		photoViews = new ArrayList<View>();

		shareText = getString(R.string.share);

		View layout;

		// One inflated item_viewpage per URL; the photoView field ends up pointing at the last
		// page's view.
		if (imageUrls != null) {
			for (int i = 0; i < imageUrls.length; i++) {// 分享朋友圈分享
				layout = LayoutInflater.from(this).inflate(
						R.layout.item_viewpage, null);

				photoView = (PhotoView) layout.findViewById(R.id.image);
				pageIndicator.setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(imageUrls[i], photoView,
						new ImageLoadCallback2(this));
				setupPhotoView(photoView);
				photoViews.add(layout);
			}

		} else {// 本文分享
			layout = LayoutInflater.from(this).inflate(R.layout.item_viewpage,
					null);
			photoView = (PhotoView) layout.findViewById(R.id.image);
			// Single-image mode prefers the "url" extra and falls back to "otherurl".
			if (imageUrl != null) {
				ImageLoader.getInstance().displayImage(imageUrl, photoView,
						new ImageLoadCallback2(this));
			} else {
				ImageLoader.getInstance().displayImage(otherUrl, photoView,
						new ImageLoadCallback2(this));
			}
			setupPhotoView(photoView);
			photoViews.add(layout);
		}

		PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, photoViews);// 图片信息

		// Only gallery mode tracks page changes; a single page needs no counter updates.
		if (imageUrls != null) {
			viewPager.setOnPageChangeListener(new SharePagePageChangeListener(
					this));
		}

		viewPager.setAdapter(adapter);
		// The adapter must be set before the start page can be selected.
		viewPager.setCurrentItem(position);

		// 列表图片描述信息
		if (descriptions != null && position == 0) {
			// Only reached when starting on page 0; starting elsewhere leaves descriptionText as
			// the layout defines it.
			String description = descriptions[0];
			// Empty, null and the literal text "null" all hide the description.
			if (!"".equals(description) && description != null
					&& !"null".equals(description)) {
				descriptionText.setVisibility(View.VISIBLE);
				descriptionText.setText(description);
			} else {
				descriptionText.setVisibility(View.GONE);
			}
		}
	}
	/**
	 * 获取Intent中的数据传递
	 */
	private void readIntentExtras(){
		// 获取Intent中的初始位置
		position = getIntent().getIntExtra("position", 0);
		visible = getIntent().getIntExtra("visible", 0);
		// The same "url" extra is read again into url below, so the displayed image and the share
		// link come from one value.
		imageUrl = getIntent().getStringExtra("url");
		imageUrls = getIntent().getStringArrayExtra("urls");// 图片加载的地址
		otherUrl = getIntent().getStringExtra("otherurl");// 图片加载的地址
		descriptions = getIntent().getStringArrayExtra("descriptions");
		showBottom=getIntent().getBooleanExtra("isShowBottom", false);//是否显示底部
		userId=getIntent().getStringExtra("userid");
		newsId=getIntent().getStringExtra("newid");
		commentCount=getIntent().getIntExtra("commentcnt", 0);//评论次数
		disType=getIntent().getStringExtra("distype");
		
		userName=getIntent().getStringExtra("name");// 用户名
		newsName=getIntent().getStringExtra("news_name");
		newsUserId=getIntent().getStringExtra("news_userid");
		napiUrl=getIntent().getStringExtra("napicurl");
		url=getIntent().getStringExtra("url");//信息流链接
		contentText=getIntent().getStringExtra("contenttext");//信息流内容
		repostNum=getIntent().getIntExtra("repostNum", 0);//repost个数
		// The bottom bar exists only when "isShowBottom" is true. Inside it, the like and favorite
		// icons start from AppConfig state keyed by poster userId and newsId.
		if(!showBottom){//不显示评论
			bottomBar.setVisibility(View.GONE);
		}else{
			bottomBar.setVisibility(View.VISIBLE);
			
			// A zero count leaves the counter at its layout default visibility.
			if(commentCount!=0){
				commentCountText.setVisibility(View.VISIBLE);
				commentCountText.setText(commentCount+"");
			}
			
			liked=AppConfig.isLiked(this, userId, newsId);
			if(liked){
				likeButton.setImageResource(R.drawable.ic_aroundcircle_haslike);
			}else{
				likeButton.setImageResource(R.drawable.ic_aroundcircle_nolike);
			}
			
			favorited=AppConfig.isFavorited(this, userId, newsId);
			if(favorited){
				favoriteButton.setImageResource(R.drawable.ic_aroundcircle_hascollect);
			}else{
				favoriteButton.setImageResource(R.drawable.ic_aroundcircle_nocollect);
			}
		}
		
	}
	/**
	 * Must run before readIntentExtras and initPhotoViews, which use these views.
	 */
	private void bindViews(){
		moreButton = (ImageView) findViewById(R.id.iv_menu);
		viewPager = (PhotoViewViewPager) findViewById(R.id.view_pager);
		closeButton = (ImageView) findViewById(R.id.close);
		optionsButton = (ImageView) findViewById(R.id.more);
		
		pageIndicator = (RelativeLayout) findViewById(R.id.viewGroup);
		pageCountText = (TextView) findViewById(R.id.count);
		descriptionText = (TextView) findViewById(R.id.description);
	}
	/**
	 * 绑定底部点击事件
	 */
	private void bindBottomViews(){
		commentButton=(ImageView) findViewById(R.id.iv_comment_circle);
		shareButton=(ImageView) findViewById(R.id.iv_share_circle);
		commentListButton=(ImageView) findViewById(R.id.iv_commentlist_circle);
		favoriteButton=(ImageView) findViewById(R.id.iv_favorite_circle);
		likeButton=(ImageView) findViewById(R.id.iv_like_circle);
		commentCountText=(TextView) findViewById(R.id.new_comment_count);
		bottomBar=(RelativeLayout) findViewById(R.id.rl_bottom_bar);
		
		commentButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		commentListButton.setOnClickListener(this);
		favoriteButton.setOnClickListener(this);
		likeButton.setOnClickListener(this);
	}
	/**
	 * 显示更多操作
	 */
	private void showMenuDialog() {
		// Uses shareText and shareOptions loaded in initPhotoViews, with item 0 preselected.
		CommonUtils.showSingleChoiceDialog(this, false, "", shareText,
				shareOptions, 0, new PhotoSourceDialogListener(this));
	}
	/**
	 * 获取评论弹出框
	 */
	final Dialog getCommentDialog(){
		// Created once and reused. commentDialogLayout must already be inflated, because it
		// becomes the content view. showCommentDialog guarantees this.
		if(commentDialog!=null)
			return commentDialog;
		else
		commentDialog = new Dialog(this, R.style.transaction_dialog);
		commentDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		commentDialog.getWindow().setGravity(Gravity.BOTTOM);
		commentDialog.setContentView(commentDialogLayout);
		return commentDialog;

	}
	
	private void showShareDialog() {
		// The title is built from newsName; for example, "X" gives "X的分享 -同学宝". The image comes
		// from prepareSharePicPath so a file exists on external storage.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize(); 
		oks.setTitle(newsName+"的分享"+" -同学宝");
		oks.setText(contentText);
		oks.setImagePath(prepareSharePicPath());//确保SDcard下面存在此张图片
		oks.setUrl(url);
		Bitmap enableLogo = BitmapFactory.decodeResource(getResources(), R.drawable.mac);
		String label = "复制链接";
		View.OnClickListener listener = new CopyLinkClickListener(this);
		oks.setCustomerLogo(enableLogo, enableLogo, label, listener);
		oks.setCallback(new ShareActionListener(this, null));
		// 启动分享GUI
		oks.show(this,userId,newsId+"");
	}
	
	/**
	 * Copies the asset share_to_weixin1.png into a "tsboss" folder on external storage once. Any
	 * later call sees the file and returns the path at once, without copying again.
	 */
	private String prepareSharePicPath() {
		 // 图片文件路径  
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() +  
                            File.separator + "tsboss" + File.separator  
                                    + "share_to_weixin1.png";  
  
        // assets文件夹下的图片文件名  
        String assetName = "share_to_weixin1.png";  
  
        File folder = new File(Environment.getExternalStorageDirectory()  
                .getAbsolutePath() + File.separator + "tsboss");  
        if (!folder.exists()) {  
            folder.mkdirs();  
        }  
  
        File file = new File(filePath);  
  
        // An empty file is created before copying. The path is returned even if the copy throws,
        // so callers always get the same path.
        if (!file.exists()) {  
            try {  
                file.createNewFile();  
            } catch (IOException e) {  
                e.printStackTrace();  
            }  
            AssetManager am = getAssets();  
            try {  
                InputStream is = am.open(assetName);  
                BufferedInputStream bis = new BufferedInputStream(is);  
                FileOutputStream fos = new FileOutputStream(file);  
                BufferedOutputStream bos = new BufferedOutputStream(fos);  
  
                byte[] buffer = new byte[2048];  
                int len = bis.read(buffer);  
                // Copies in 2048-byte chunks until read returns -1 at end of stream.
                while (len > 0) {  
                    bos.write(buffer, 0, len);  
                    len = bis.read(buffer);  
                }  
                bos.flush();  
                bis.close();  
                bos.close();  
                return filePath;  
            } catch (Exception e) {  
                e.printStackTrace();  
            }  
        } else {  
            return filePath;  
        }  
        return filePath;  

	}
	/**
	 * Sends the app key, the current user id and the stored "cutPic" preference, with
	 * ShareResultCallback2 handling the reply.
	 */
	protected void uploadCutPic() {
		UserManager.getInstance().updateUserNapic(AppConfig.getAppKey(),
				CurrentUser.getInstance().getUser().getUserid(),
				 AppConfig.getPreference(this, "cutPic"), new ShareResultCallback2(this));

	}
	
	public void submitRequest(RequestParams paramsAsync) {
		UserManager.getInstance().updateCounts(paramsAsync,
				new ShareResultCallback3(this));

	}
	/**
	 * Builds likeParams, not a comment. "type" is put twice, and RequestParams keeps the last
	 * value, so the request carries type "03".
	 */
	protected void buildCommentParams(String newsId){
		likeParams=new RequestParams();
		likeParams.put("authId", CurrentUser.getInstance().getUser().getAuthId());
		likeParams.put("newid",newsId);
		likeParams.put("type", "01");
		likeParams.put("sfrm","01");
		likeParams.put("lid", "");
		likeParams.put("querymoduleflag", "00");
		likeParams.put("type", "03");
		likeParams.put("upflg","00");
		likeParams.put("touid",userId);
	}
	/**
	 * The first call inflates the layout before getCommentDialog uses it, widens the dialog to
	 * full width and wires the send button. Later calls just show the cached dialog.
	 */
	protected void showCommentDialog(){
		if(commentDialog!=null)
			getCommentDialog().show();
		else{
			commentDialogLayout = (RelativeLayout) LayoutInflater.from(this).inflate(
					R.layout.dialog_comment, null);
			commentInput = (EditText) commentDialogLayout.findViewById(R.id.comment_input);
			sendButton = (TextView) commentDialogLayout.findViewById(R.id.content_submit);
			getCommentDialog().getWindow().getWindowManager();
			// Safe to read commentDialog directly here, because the getCommentDialog call above
			// created it.
			WindowManager.LayoutParams lp = commentDialog.getWindow().getAttributes(); 
			lp.width=WindowManager.LayoutParams.MATCH_PARENT; 
			getCommentDialog().getWindow().setAttributes(lp);
			sendButton.setOnClickListener(new CommentSubmitClickListener(this));
			getCommentDialog().show();//评论弹框显示
		}
	}
	/**
	 * Runs before liked is flipped. doLike (liked false) sends upflg "00" with the poster's
	 * userId. cancelLike (liked true) sends upflg "01" with an empty touid.
	 */
	protected void buildLikeParams(String newsId){
		likeParams=new RequestParams();
		likeParams.put("authId", CurrentUser.getInstance().getUser().getAuthId());
		likeParams.put("newid",newsId);
		likeParams.put("type", "01");
		likeParams.put("sfrm","01");
		likeParams.put("lid", "");
		likeParams.put("querymoduleflag", "00");
		if(liked){
			likeParams.put("upflg","01");
			likeParams.put("touid","");
		}else{
			likeParams.put("upflg","00");
			likeParams.put("touid",userId);
		}
		
	}
	/**
	 * Counts a repost (type "02"), sending listId as it stands and the current user's own id as
	 * touid.
	 */
	protected void sendRepostRequest() {
		CurrentUser re=CurrentUser.getInstance();
		ColleagueUser user=re.getUser();
		RequestParams commentParams = new RequestParams();
		commentParams.put("authId", CurrentUser.getInstance().getUser().getAuthId());
		commentParams.put("newid", newsId);// 朋友圈信息ID
		commentParams.put("type", "02");// 类型
		commentParams.put("upflg", "00");//更新类型
		commentParams.put("sfrm", "01");// 信息来源
		commentParams.put("lid", listId);//  列表ID
		commentParams.put("touid", user.getUserid());//用户id
		commentParams.put("querymoduleflag", "00");// 查询模式位
		UserManager.getInstance().updateCounts(commentParams,
				new CommentSubmitCallback(this));
	}
	/**
	 * Request code 8 is matched in onActivityResult, which expects result code 88 with a new
	 * "commentcnt".
	 */
	public void openCommentPage(){
		Intent intent=new Intent(ActivityShareFragmentPicInfo2.this,ActivityWebComment.class);
		intent.putExtra("userid", userId);
		intent.putExtra("newid", newsId);
		intent.putExtra("type", "01");// 类型
		intent.putExtra("commentcnt", commentCount);
		intent.putExtra("distype", disType);
		intent.putExtra("name","");
		intent.putExtra("news_name",newsName);
		intent.putExtra("news_userid",newsUserId);
		intent.putExtra("napicurl",napiUrl);
		intent.putExtra("url",url);
		intent.putExtra("contenttext",contentText);
		intent.putExtra("fromWhere","ActivityShareFragmentPicInfo2");
		startActivityForResult(intent, 8);
	}
	/**
	 * Undoing a like goes through a confirm dialog handled by ReloadCallback and DismissCallback;
	 * a new like is sent at once.
	 */
	public void onLikeClick(){
		if(liked){
			confirmCancelLike();
		}else{
			doLike();
		}
	}
	public void confirmCancelLike() {
		CommonUtils.showConfirmDialog(this, null,
				"是否取消点赞？", true, true, new ReloadCallback(this),
				new DismissCallback(this));
	}
	/**
	 * Params are built while liked is still false, so the request says upflg "00"; liked becomes
	 * true afterwards.
	 */
	public void doLike() {
		praiseState=1;//点赞状态
		Toast.makeText(this, "点赞成功",Toast.LENGTH_LONG).show();
		likeButton.setImageResource(R.drawable.ic_aroundcircle_haslike);
		buildLikeParams(newsId);
		sendLikeRequest(likeParams,true);//点赞请求
		liked=true;
	}
	public void cancelLike() {
		praiseState=2;
		likeButton.setImageResource(R.drawable.ic_aroundcircle_nolike);
		Toast.makeText(this, "取消点赞",Toast.LENGTH_LONG).show();
		buildLikeParams(newsId);
		sendLikeRequest(likeParams,false);//点赞请求
		liked=false;
	}
	public void toggleFavorite(){
		if(favorited){
			favoriteButton.setImageResource(R.drawable.ic_aroundcircle_nocollect);
			cancelFavorite();
		}else{
			favoriteButton.setImageResource(R.drawable.ic_aroundcircle_hascollect);
			addFavorite();
		}
	}
	public void cancelFavorite() {
		Toast.makeText(this, "取消收藏",1000).show();
		buildFavoriteParams(newsId);
		sendFavoriteRequest(false);
		favorited=false;
	}
	public void addFavorite() {
		Toast.makeText(this, "收藏成功",1000).show();
		buildFavoriteParams(newsId);
		sendFavoriteRequest(true);
		favorited=true;
	}
	
	private int visible;
	
	/**
	 * praiseState 1 maps to RESULT_OK, 2 to RESULT_CANCELED, and 0 to the custom code 110. All
	 * three carry newsid, comment count, repost count and "type" "01".
	 */
	public void setResultState(){
		Intent data=new Intent();
		data.putExtra("newsid", newsId);
		data.putExtra("commentcnt", commentCount);
		data.putExtra("repostCnt", repostNum);
		data.putExtra("isPrise", praiseState);
		data.putExtra("type", "01");
		if(praiseState==1){
			setResult(RESULT_OK,data);
		}else if(praiseState==2){
			setResult(RESULT_CANCELED,data);
		}else{
			setResult(110,data);
		}	
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		   switch (requestCode) {
		   // Cases 1 and 2 crop, at size 920, either photoFile or the returned data URI. Case 3
		   // hands the crop result to uploadPicture.
		   case 1:
				if (resultCode == RESULT_OK && photoFile != null) {
					CommonUtils.cropImage(this,
							Uri.fromFile(photoFile), 920);
				}
				break;
			case 2:
				if (data != null) {
					CommonUtils.cropImage(this, data.getData(), 920);
				}
				break;
			case 3:// 结果
				if(data != null){
					uploadPicture(data);
				}
				
				break;
			case 8:
				 // Only result code 88 updates the count; a new count of 0 is stored but does not
				 // hide the counter.
				 if(resultCode==88){//评论结果返回集合
					   commentCount=data.getIntExtra("commentcnt", 0);
					   if(commentCount!=0){
							commentCountText.setVisibility(View.VISIBLE);
							commentCountText.setText(commentCount+"");
						}
				   }
				break;
			default:
				break;
			}
		   
		   
	}
	@Override
	public void onBackPressed() {
		// The result must be set before super, which finishes the activity.
		setResultState();
		super.onBackPressed();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_menu:// 更多
			showMenuDialog();
			break;
		case R.id.close:// 返回按钮
			// With the bottom bar shown, closing goes through onBackPressed so the like, comment
			// and repost result reaches the caller. Otherwise it finishes without a result.
			if(showBottom){
				onBackPressed();
			}else{
				finish();
			}
			break;
		case R.id.iv_favorite_circle://收藏
			toggleFavorite();
			break;
		case R.id.iv_like_circle://点赞
			onLikeClick();
			break;
		case R.id.iv_share_circle://分享
			showShareDialog();
			break;
		case R.id.iv_comment_circle://评论
			showCommentDialog();
			break;
		case R.id.iv_commentlist_circle://评论列表
			openCommentPage();
			break;
		// Finishes directly, without setResultState.
		case R.id.view_pager:// 点击区域，关闭
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fullscreen is set before setContentView.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_share_pic_view_2);
		bindViews();// 控件绑定
		bindBottomViews();//底部控件绑定
		readIntentExtras();//Intent信息获取
		updateBackButton();
		initPhotoViews();// 一些页面
		bindClickListeners();
	}

	@Override
	protected void onDestroy() {
		// Null until a page has been set up.
		if (photoViewAttacher != null) {
			photoViewAttacher.cleanup();
		}
		super.onDestroy();
	}
}
