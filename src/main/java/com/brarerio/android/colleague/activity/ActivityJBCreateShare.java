/*
 * Builds a post (notice, share or story, chosen by the "type" extra) from typed text, a link
 * previewed in a WebView, or pictures, and hands the actual publishing to a presenter picked in
 * initData. onCreate runs initData, initViews and handleIncomingIntent in that order, because the
 * views read the presenter and the incoming-share handling writes into the views. The shared state
 * is mode2 and dataList: submit branches on mode2, pickers and activity results rewrite dataList,
 * and the grid adapter is notified after each change. Picture posts are compressed on a separate
 * thread and come back through sendShareMessage onto the UI thread.
 */
package com.brarerio.android.colleague.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.ClipboardManager;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.Data;
import com.brarerio.android.colleague.presenter2.DiaryPresenter;
import com.brarerio.android.colleague.presenter2.NoticePresenter;
import com.brarerio.android.colleague.presenter2.SharePresenter;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.widget.EmojiEditText;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

public class ActivityJBCreateShare extends BaseActivity {
    /**
     * Shows a preview of the link; its settings and clients are set in loadLinkFromClipboard, not
     * in initViews.
     */
    public WebView webView;
    //连接粘贴按钮
    Button linkButton;
    //文字插入按钮
    Button textButton;
    //内容编辑框
    public EmojiEditText contentEdit;
    //链接显示
    public TextView linkText;
    //链接插入UI的内容变化
    LinearLayout linkLayout;
    //链接标题
    public EmojiEditText titleEdit;
    //选中图片显示，网格样式
    GridView picGrid;
    //Grid数据
    public ShareImageAdapter picAdapter;
    //网页加载状态flag
    boolean webLoaded = false;
    private ShareToggleClickListener textClickListener;
    private ShareSubmitClickListener2 linkClickListener;
    public String currentUrl;
    public RelativeLayout coverLayout;
    public TextView coverTitle;
    public ImageView coverImage;
    public ImageView coverPreview;

    public ColleagueUser currentUser;

    public String photoPath = "";
    int shareType;  //1:通知 2:分享 3:精彩故事
    private String[] typeNames;  //发布内容的种类数组： 通知、我的分享、工作心得、精彩故事
    public String category;    //栏目分类
    ArrayList<String> labelNames;  //分类名称
    ArrayList<Boolean> labelChecked;
    com.brarerio.android.colleague.callback.ValueCallback labelAdapter;

    //模式0:插入文字
    //模式1:插入链接
    //模式2:插入图片
    //初始模式为 2
    int mode2 = 2;

    /**
     * Built in initViews; onActivityResult forwards unhandled results only to multiPicPicker.
     */
    ImagePicker singlePicPicker;
    ImagePicker multiPicPicker;

    /**
     * Set true by addPicUrls and cleared by resetState; isPicReady and isLinkReady read it to
     * decide whether leaving the picture mode needs a confirmation.
     */
    boolean picReady;

    /**
     * Source image for the cover crop; for a gallery pick it is the file path read from MediaStore
     * in onActivityResult.
     */
    public File cameraFile;
    /**
     * Decoded result of the crop, shown in coverImage by refreshCoverImage.
     */
    public Bitmap cropBitmap;
    private File tempFile = null;

    /**
     * Link found in text sent from another app; when set it takes priority over the clipboard in
     * loadLinkFromClipboard.
     */
    public String sharedUrl; //分享链接

    /**
     * Replaced wholesale by the picker results with codes 150 and 100, and appended to by
     * handleImageIntent.
     */
    ArrayList<String> selectedPaths = new ArrayList<String>();
    /**
     * Backs the picture grid. addPicUrls and addPicUrlsRaw add at most up to 15 entries, and an
     * entry with isUserSelectedPic false is the empty cell that shows the plus sign.
     */
    public ArrayList<Data> dataList = new ArrayList<Data>();

    /**
     * Set by submit when any dataList entry was picked by the user; the placeholder entry never
     * sets it.
     */
    private Boolean hasSelectedPic = false;

    long lastClickTime = 0L;

    long totalFileSize = 0L;

    private com.brarerio.android.colleague.presenter2.CreatePresenter presenter;


    /**
     * The order of the three init calls matters: initViews calls presenter.getTitle, so initData
     * must have created the presenter first, and handleIncomingIntent uses linkClickListener,
     * titleEdit and the grid created by initViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.shareactivity);
        initData();
        initViews();
        handleIncomingIntent();

    }

    /**
     * Runs each time the activity becomes visible, so a link copied in another app while this
     * screen was in the background is picked up on return.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loadLinkFromClipboard();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Releases the presenter's hold on this activity; the presenter was created in initData.
        presenter.detach();
    }

    /**
     * The back key is always consumed here: it never reaches super, so the default finish does not
     * happen and hideKeyboard passes control to presenter.onBackPressed instead.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hideKeyboard();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    private void initData() {

        // Everything below needs a logged-in user; with no current user no presenter or label
        // lists are created.
        currentUser = CurrentUser.getInstance().getUser();

        if (currentUser != null) {
            typeNames = getResources().getStringArray(R.array.postType);

            // The "type" extra picks the presenter: 1 notice, 2 share, 3 story; a missing extra
            // (-1) or any other value falls back to the share presenter, the same as 2.
            shareType = getIntent().getIntExtra("type", -1);
            if (shareType == 1) {//通知
                presenter = new NoticePresenter(this);
            } else if (shareType == 2) {//分享
                presenter = new SharePresenter(this);
            } else if (shareType == 3) {//精彩故事
                presenter = new DiaryPresenter(this);
            } else {
                presenter = new SharePresenter(this);
            }

            initLabelLists();

        }

    }


    private void initLabelLists() {

        // The categories the notice list and its filter name (noticestype is 1-based into them).
        final String[] labels = getResources().getStringArray(R.array.menu_titles);
        // labelChecked and labelNames are parallel lists with one entry per title, all unchecked
        // at start; e.g. four titles give four false flags and four names at the same indices.
        labelChecked = new ArrayList<Boolean>();
        labelNames = new ArrayList<String>();

        //初始化布尔选择数组
        for (int i = 0; i < labels.length; i++) {
            labelChecked.add(i, false);
        }

        //初始化分类名称
        for (int i = 0; i < labels.length; i++) {
            labelNames.add(i, labels[i]);
        }

        // Created only once, so repeated calls rebuild the lists but keep the same callback.
        if (labelAdapter == null) {
            labelAdapter = new CategoryValueCallback(this);
        }

    }

    private void handleIncomingIntent() {

        Intent intent = getIntent();//接受第三方跳转的intent
        String action = intent.getAction();
        String type = intent.getType();



        if (Intent.ACTION_SEND.equals(action) && type != null) {  //单个文件
            if ("text/plain".equals(type)) {
                handleTextIntent(intent);// 处理发送来的文字
            } else if (type.startsWith("image/")) {
                handleImageIntent(intent);// 处理发送来的图片
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {   //传多个文件
            type.startsWith("image/");
        }

        // resetState runs after the intent is handled so it can show the tab that matches the
        // mode2 the handlers may have set (1 for a shared link, 3 for a shared image).
        resetState();
        // Sets result code 1 with the incoming intent, so whoever started this screen gets the
        // same intent back.
        setResult(1, intent);
    }

    private void initViews() {

        TextView backView = (TextView) findViewById(R.id.title);

        // Needs the presenter from initData; the header text comes from the presenter, so notice,
        // share and story screens differ only through it.
        backView.setText(presenter.getTitle());

        TextView sendPost = (TextView) findViewById(R.id.top_sendpost);

        coverLayout = (RelativeLayout) findViewById(R.id.layout_coverpic);
        coverTitle = (TextView) findViewById(R.id.txt_label);
        coverImage = (ImageView) findViewById(R.id.img_label);
        coverPreview = (ImageView) findViewById(R.id.img_label_pre);

        coverLayout.setOnClickListener(new CategoryClickListener(this));

        coverImage.setOnClickListener(new PhotoPickClickListener(this));

        // The presenter decides whether the cover and category fields are shown, which is why
        // their views are looked up before this call.
        presenter.showImageFields();

        sendPost.setOnClickListener(new ShareSubmitClickListener(this));

        ImageButton backButton = (ImageButton) findViewById(R.id.btn_back);
        backButton.setOnClickListener(new ShareRetryClickListener(this));

        linkClickListener = new ShareSubmitClickListener2(this);
        textClickListener = new ShareToggleClickListener(this);

        //文字内容输入框
        contentEdit = (EmojiEditText) findViewById(R.id.edittext_content);
        //链接地址显示
        linkText = (TextView) findViewById(R.id.txt_link);
        //链接用网页视图控件
        webView = (WebView) findViewById(R.id.webview);
        //链接按钮
        linkButton = (Button) findViewById(R.id.btn_link);
        linkButton.setOnClickListener(linkClickListener);
        //文字按钮
        textButton = (Button) findViewById(R.id.btn_text);
        textButton.setOnClickListener(textClickListener);
        //链接出现
        linkLayout = (LinearLayout) findViewById(R.id.layout_link);
        //图片出现
        picGrid = (GridView) findViewById(R.id.pic_grid_view);
        //数据源
        picAdapter = new ShareImageAdapter(this);
        //image到grid的转换
        picGrid.setAdapter(picAdapter);
        //链接标题
        titleEdit = (EmojiEditText) findViewById(R.id.edittext_title);
        // Titles are capped at 50 characters.
        titleEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        //标题提示hint
        if (presenter != null) {
            titleEdit.setHint(presenter.getTitleHint());
        }


        singlePicPicker = new ImagePicker(this, true, 200, 200,
                                          1, 1);

        multiPicPicker = new ImagePicker(this, false, 200, 200,
                                         1, 1);

        // Starts the grid with one placeholder entry, which shows the plus cell.
        setDataList(null);  //设置第一行为空数据，显示+号
    }

    /**
     * Does nothing when no crop has been decoded, so a failed decode keeps the previous image.
     */
    private void refreshCoverImage() {
        if (cropBitmap != null) {
            coverImage.setImageBitmap(cropBitmap);
        }
    }


    /**
     * 提交信息的函数
     */
    final void submit() {

        // Any entry picked by the user marks the post as having a picture; the placeholder entry
        // never counts.
        for (Data data : dataList) {
            if (data.isUserSelectedPic) {
                hasSelectedPic = true;
                break;
            }
        }

        // Rejects a post with no text (spaces only counts as none), no link text and no picture,
        // and hides the loading dialog the caller showed.
        if (contentEdit.getText().toString().trim().equals("") && linkText.getText()
                .toString().equals("") && hasSelectedPic == false) {
            CommonUtils.dismissLoading();
            Toast.makeText(this, "您还没有添加任何东西哦", Toast.LENGTH_SHORT).show();
            return;
        }

        // Notices (type 1) need a category chosen through the cover layout; other types may post
        // without one.
        if (shareType == 1 && (category == null || category.equals(""))) {
            CommonUtils.dismissLoading();
            Toast.makeText(this, "请添加栏目分类", Toast.LENGTH_SHORT).show();
            return;
        }


        // publish
        if (mode2 == 0) {
            //提交文字
            publishText();
        } else if (mode2 == 1) {
            //提交链接
            if (titleEdit.getText().toString() != null && !titleEdit.getText()
                    .toString().equals("")) {
                publishLink();
            } else {
                CommonUtils.dismissLoading();
                Toast.makeText(this, "请输入链接标题", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (mode2 == 2 || mode2 == 3) {
            //提交图片

            if (hasSelectedPic == false && !contentEdit.getText().toString().equals("")) {  //没选图片但输入了内容
                publishText();
                return;
            }

            String title = titleEdit.getText().toString();

            //判断当前页面如果是通知的话，就需要检测title的有无，没有title就不能发布
            if (shareType == 1) {  //通知
                // For notices the title must be present; the literal text "null" is also rejected.
                if ("".equals(title) || null == title || "null".equals(title)) {
                    CommonUtils.dismissLoading();
                    Toast.makeText(this, getResources().getString(R.string.notice_title_miss), Toast.LENGTH_SHORT).show();
                    return;
                }
                startUpload();

            } else {
                startUpload();
            }


        }
    }

    private void publishText() {
        presenter.publishText();
    }

    private void publishLink() {
        presenter.publishLink();
    }

    private void startUpload() {

        // Compression runs off the UI thread. Its result comes back through sendShareMessage.
        ShareCompressThread compressThread = new ShareCompressThread(this);
        compressThread.start();
    }

    final void dismissLoading() {
        hideLoadingDelayed(false);
    }

    /**
     * Called from the compression thread with the compressed files; the upload task is posted to
     * the UI thread because it touches views.
     */
    void sendShareMessage(final File[] compressed) {
        final ActivityJBCreateShare self = this;
        this.runOnUiThread(new UploadFilesTask(self, compressed));
    }

    /**
     * The toast is posted to the UI thread, while presenter.publish runs on whichever thread
     * called this.
     */
    void submitText(String result) {
        runOnUiThread(new UploadSuccessToast(this));
        presenter.publish(result);
    }


    /**
     * Writes to the external storage root as "<index>.jpg", overwriting an earlier file with the
     * same index; an IOException is printed and the file is still returned.
     */
    public File saveBitmapToFile(Bitmap bitmap, int index) { //压缩图片到100k以内

        File file = new File(Environment.getExternalStorageDirectory() + File.separator
                                 + index + ".jpg");
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            // Lowers JPEG quality in steps of 10 until the data is at most 100 KB (integer KB, so
            // up to 103423 bytes passes) or quality reaches 10; e.g. a 400 KB image at 100 is
            // retried at 90, 80, ... and stops at 10 at worst, after nine retries.
            int quality = 100;
            while (baos.toByteArray().length / 1024 > 100 && quality - 10 > 0) {
                baos.reset();//重置baos即让下一次写的数据覆盖之前的数据
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bos.write(baos.toByteArray());
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Adds picked paths starting at grid position index; a negative index adds nothing, and null
     * or empty paths are skipped.
     */
    void addPicUrls(int index, Vector<String> urls) {

        if (index < 0) return;
        for (int i = 0; i < urls.size(); ++i) {
            if (urls.get(i) == null || urls.get(i).isEmpty()) continue;
            if (!urls.get(i).startsWith("file://")) {
                urls.set(i, "file://" + (String) urls.get(i));
            }
            if (index + i < dataList.size()) {
                Data data = dataList.get(index);
                data.mUrl = urls.get(i);
                data.isUserSelectedPic = true;
            } else if (index + i < 15) {
                Data data = new Data();
                data.mUrl = urls.get(i);
                data.isUserSelectedPic = true;
                dataList.add(data);
            } else {
                break;
            }
        }
        // Picked pictures make the picture mode ready: leaving it now asks first.
        picReady = true;

        // Appends a new plus cell only if the list has room and no placeholder is left; e.g. three
        // pictures added at 0 to an empty list give three entries plus one placeholder.
        if (dataList.size() < 15 && !hasUnselectedPic()) {
            setDataList(null);
        }

        picAdapter.notifyDataSetChanged();
    }

    void handleTextIntent(Intent intent) {
        String textFromOtherApp = intent.getStringExtra(Intent.EXTRA_TEXT);

        intent.getStringExtra(Intent.EXTRA_TITLE);

        if (textFromOtherApp != null && (textFromOtherApp.contains("http://") || textFromOtherApp.contains("https://"))) {
            int httpIndex = textFromOtherApp.indexOf("http");

            sharedUrl = textFromOtherApp.substring(
                    httpIndex, textFromOtherApp.length());

            // Acts as if the link button were tapped, with a null view, before the title is filled
            // in.
            linkClickListener.onClick(null);

            String title = textFromOtherApp.substring(0, httpIndex)
                    .replace("【", "").replace("】", "").trim();

            titleEdit.setText(title);
        }
    }

    /**
     * A non-null list replaces dataList and refreshes the grid; null instead appends one
     * placeholder entry and leaves the refresh to the caller.
     */
    void setDataList(ArrayList<Data> datas) {
        if (datas != null) {
            dataList = datas;
            picAdapter.notifyDataSetChanged();
        } else {
            Data data = new Data();
            //第一行为空数据，显示+号
            data.mUrl = null;
            data.mDescription = null;
            data.isUserSelectedPic = false;
            dataList.add(data);
        }
    }

    /**
     * Returns the confirmation text for leaving the current mode; mode 3 or any other value gives
     * an empty string.
     */
    String getDiscardMessage() {

        String msg = "";
        if (mode2 == 0) {
            msg = "是否放弃插入文字？";
        } else if (mode2 == 1) {
            msg = "是否放弃插入链接？";
        } else if (mode2 == 2) {
            msg = "是否放弃插入图片？";
        }

        return msg;
    }


    void addPicUrlsRaw(int index, Vector<String> urls) {

        if (index < 0) return;
        for (int i = 0; i < urls.size(); ++i) {
            if (urls.get(i) == null || urls.get(i).isEmpty()) continue;
            if (index + i < dataList.size()) {
                Data data = dataList.get(index);
                data.mUrl = urls.get(i);
                data.isUserSelectedPic = true;
            } else if (index + i < 15) {
                Data data = new Data();
                data.mUrl = urls.get(i);
                data.isUserSelectedPic = true;
                dataList.add(data);
            } else {
                break;
            }
        }

        if (dataList.size() < 15 && !hasUnselectedPic()) {
            setDataList(null);
        }

        picAdapter.notifyDataSetChanged();
    }

    void handleImageIntent(Intent intent) {
        // The shared image arrives as a content URI in EXTRA_STREAM; nothing happens without one.
        Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (imageUri != null) {

            mode2 = 3;

            Vector<String> v = new Vector<String>();
            v.add((imageUri.toString()));
            addPicUrlsRaw(0, v);
            // Kept with the picked paths, so the picker hands it back with those picked next.
            selectedPaths.add(imageUri.getPath());
        }
    }

    boolean isPicReady() {
        return picReady;
    }

    boolean isLinkReady() {

        return (titleEdit != null && contentEdit.getText().toString().length() > 0) ||
                (currentUrl != null && currentUrl.startsWith("http")) || (picReady);
    }

    /**
     * Text in the content box always counts as content; otherwise mode 1 asks isLinkReady, mode 2
     * asks isPicReady, and mode 0 or 3 count as empty.
     */
    public boolean isContentReady() {
        boolean ready = (contentEdit != null && contentEdit.getText().toString().length() > 0);
        if (ready) return true;
        if (mode2 == 0) return ready;
        else if (mode2 == 1) {
            ready = isLinkReady();
            return ready;
        } else if (mode2 == 2) {
            ready = isPicReady();
            return ready;
        }
        return false;
    }

    /**
     * Hides the soft keyboard for the whole window, then lets the presenter handle the back
     * action.
     */
    void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(),
                                             InputMethodManager.HIDE_NOT_ALWAYS);
        presenter.onBackPressed();

    }

    public String clipboardContent;

    /**
     * Only acts in link mode (1); in other modes the WebView is not set up and the link text is
     * left alone.
     */
    void loadLinkFromClipboard() {

        if (mode2 == 1) {

            clipboardContent = getClipboardText(this);

            if (sharedUrl != null) {

                clipboardContent = sharedUrl;
            }

            //设置web view
            WebSettings settings = webView.getSettings();
            //缩小触摸
            settings.setBuiltInZoomControls(false);
            settings.setSupportZoom(false);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.getSettings().setJavaScriptEnabled(true);
            //javaScript缓存DOM
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(new ShareWebViewClient(this));

            ShareWebChromeClient webchromeClient = new ShareWebChromeClient(this);
            webView.setWebChromeClient(webchromeClient);

            if (clipboardContent != null && clipboardContent.indexOf("http://") != -1) {
                currentUrl = clipboardContent.substring(clipboardContent.indexOf("http://"));
                linkText.setText(currentUrl);
                webView.loadUrl((currentUrl));
            } else if (clipboardContent != null && clipboardContent.indexOf("https://") != -1) {
                currentUrl = clipboardContent.substring(clipboardContent.indexOf("https://"));
                linkText.setText(currentUrl);
                webView.loadUrl((currentUrl));
            } else {
                linkText.setText("剪贴板中未检测到有效链接");
            }

            // Set even when no link was found, so it only records that the WebView was configured.
            webLoaded = true;
        }
    }

    /**
     * Greys both mode buttons, clears picReady and the clipboard text and hides the link and
     * picture areas, then posts the tab switch for mode 1 or for modes 2 and 3; mode 0 stays with
     * everything hidden.
     */
    void resetState() {

        linkButton.setBackgroundResource(R.drawable.roundedgraybtn);
        linkButton.setTextColor(getResources().getColor(R.color.light_black));
        textButton.setBackgroundResource(R.drawable.roundedgraybtn);
        textButton.setTextColor(getResources().getColor(R.color.light_black));
        picReady = false;
        linkLayout.setVisibility(View.GONE);
        clipboardContent = "";
        webView.loadUrl(currentUrl);

        picGrid.setVisibility(View.GONE);

        if (mode2 != 0) {
            if (mode2 == 1) {
                handler.post(new ShowFirstTabTask(this));
            } else {
                handler.post(new ShowSecondTabTask(this));
            }
        }
    }

    /**
     * True when any entry is a placeholder; used to avoid adding a second plus cell.
     */
    boolean hasUnselectedPic() {
        for (Data d : dataList) {
            if (!d.isUserSelectedPic) return true;
        }

        return false;
    }

    /**
     * Leaves exactly one placeholder in the list.
     */
    void clearPics() {
        dataList.clear();
        setDataList(null);
        picAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Result codes 1, 10 and 150 each carry a replacement list under a different extra key
        // ("data", "photo", "picdata"); a null list leaves dataList unchanged.
        if (resultCode == 1) {

            ArrayList<Data> datas = (ArrayList<Data>) data.getExtras().getSerializable("data");
            if (datas != null) {
                setDataList(datas);
            }
        }

        if (resultCode == 10) {

            ArrayList<Data> datas = (ArrayList<Data>) data.getExtras()
                    .getSerializable("photo");

            if (datas != null) {

                setDataList(datas);
            }
        }

        if (resultCode == 150) {
            ArrayList<Data> datas = (ArrayList<Data>) data.getExtras().getSerializable("picdata");

            // Code 150 also brings back the selected paths, which the next picker call can show as
            // already chosen.
            selectedPaths = data.getStringArrayListExtra("isSelected");
            if (datas != null) {
                setDataList(datas);
            }

            if (dataList.size() < 15 && !hasUnselectedPic()) {
                setDataList(null);
            }
        }

        // Path lists (code 100) and the picker's own results are handled only outside text mode.
        if (mode2 != 0) {
            if (resultCode == 100) {
                ArrayList<String> paths = data.getExtras().getStringArrayList("data");
                if (paths != null) {
                    selectedPaths = paths;
                    // clearPics leaves one placeholder, which is removed so the paths fill the
                    // list from position 0, and addPicUrls adds a new placeholder at the end if
                    // there is room.
                    clearPics();
                    if (selectedPaths.size() > 0) {
                        dataList.remove(0);
                        addPicUrls(0, new Vector<String>(paths));
                    }
                }
            } else {
                multiPicPicker.onActivityResult(requestCode, resultCode, data);
            }
        }

        // Request codes 1 to 3 drive the cover image: camera or gallery, then a crop with a 92:68
        // aspect, then the cropped result.
        switch (requestCode) {

            case 1:   //相机
                CommonUtils.cropImageWithAspect(this, Uri.fromFile(cameraFile), 92, 68);
                break;
            case 2://相册
                if (data != null) {

                    // The gallery returns a content URI; its file path is read from the MediaStore
                    // DATA column so the crop can use a file URI.
                    Cursor c = this.getContentResolver().query(data.getData(),
                                                               null, null, null, null);
                    c.moveToFirst();
                    String path = c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA));
                    cameraFile = new File(path);

                    CommonUtils.cropImageWithAspect(this, Uri.fromFile(cameraFile), 92, 68);
                }
            case 3:   //得到截好了照片
                if (data != null && data.getExtras() != null) {

                    // The crop result is read from CommonUtils.tempImageUri, not from the returned
                    // intent.
                    cropBitmap = loadBitmapFromUri(CommonUtils.tempImageUri);
                    refreshCoverImage();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Returns null when the URI cannot be opened.
     */
    private Bitmap loadBitmapFromUri(Uri uri) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Uses only the width: above minSideLength the sample size is the rounded ratio, otherwise 1;
     * e.g. 1920 wide with 640 gives 3, and 1000 wide gives round(1.5625) = 2.
     */
    public static int computeSampleSize(BitmapFactory.Options options,
                                        int minSideLength, int maxNumOfPixels) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        //宽度超过给定边长时按比例取样
        if (width > minSideLength) {
            inSampleSize = Math.round((float) width / (float) minSideLength);
        }

        return inSampleSize;
    }

    // 实际显示大小
    public static Bitmap decodeSampledBitmap(String imagePath) {
        // The first decode reads only the size, so the full image is decoded once, already
        // downsampled to about 640 px wide.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        //计算取样大小
        options.inSampleSize = computeSampleSize(options, 640, 0);

        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    /**
     * 获取剪贴板内容，如果无或者出错就返回空
     */
    @SuppressLint("NewApi")
    public static String getClipboardText(final Context context) {

        String copyText = "";

        final int version = Build.VERSION.SDK_INT;

        try {

            // Below API 11 the older text-only clipboard is used; newer versions read the first
            // item of the primary clip.
            if (version < 11) {
                ClipboardManager cbm = (ClipboardManager) context.getSystemService(
                        Context.CLIPBOARD_SERVICE);
                if (cbm.hasText()) {
                    copyText = cbm.getText().toString();
                }
            } else {
                android.content.ClipboardManager cbm =
                        (android.content.ClipboardManager) context.getSystemService(
                                Context.CLIPBOARD_SERVICE);
                if (cbm.hasPrimaryClip() && cbm.getPrimaryClip().getItemCount() > 0) {
                    // A first item with no text makes getText() return null; the resulting
                    // exception is caught and an empty string is returned.
                    copyText = cbm.getPrimaryClip().getItemAt(0).getText().toString();
                    return copyText;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return copyText;
    }

    // 回调
    public ResultListener uploadListener = new ShareUploadCallback(this);

    public ResultListener publishListener = new PublishCallback(this);

    private ResultListener verifyCallback = new VerifyCodeCallback(this);

    /**
     * Always hides the loading dialog; with finishLater it also posts FinishWithResultTask 300 ms
     * later on a new Handler for this thread.
     */
    void hideLoadingDelayed(boolean finishLater) {
        CommonUtils.dismissLoading();
        if (finishLater) {
            Handler handler = new Handler();
            handler.postDelayed(new FinishWithResultTask(this), 300);
        }
    }
}
