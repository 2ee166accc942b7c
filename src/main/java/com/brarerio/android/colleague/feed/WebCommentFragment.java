/*
 * Shows the comment thread for one item, loaded page by page through a PagedListPresenter, and
 * lets the user post a comment, reply to a comment or delete one. setData, normally called through
 * newInstance, must run before the view is built, because bindViews, createParams and the request
 * builders read the commentType, newsId and user ids it stores. Starting a reply sets replyFlid,
 * replyToUserId and a colored prefix; buildCommentParams uses the prefix to pick flid, touserid
 * and commenttype, and strips it from the text sent. A post goes through CommentSubmitCallback2,
 * which passes the new id to loadReplies, while a list refresh is posted one second later.
 */
package com.brarerio.android.colleague.feed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityMainInfoDetailAll;
import com.brarerio.android.colleague.activity.ActivityWebComment;
import com.brarerio.android.colleague.adapter.CommentListAdapter;
import com.brarerio.android.colleague.adapter.ItemActionListener;
import com.brarerio.android.colleague.adapter.JsonListAdapter;
import com.brarerio.android.colleague.callback.IndexedCallback;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.WebCommentModel;
import com.brarerio.android.colleague.presenter.CommentListPresenter;
import com.brarerio.android.colleague.presenter.PagedListPresenter;
import com.brarerio.android.colleague.util.ColorSpanUtil;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.Logger;
import com.brarerio.android.colleague.widget.EmojiEditText;

import java.util.HashMap;
import java.util.Vector;

public class WebCommentFragment extends BaseCommentFragment implements ItemActionListener {

    // 评论的类型
    private String commentType;
    /**
     * Fallback touid in loadReplies when no reply target is set; CommentSubmitCallback2 also sends
     * the updateCnt command to it after a successful post.
     */
    String defaultToUid;
    private String newsId;
    private Vector<WebCommentModel> commentList;

    /**
     * Created once in createAdapter over commentBinder's items; DeleteCommentCallback redraws it
     * after removing a row from those items.
     */
    CommentListAdapter adapter;
    public String userName;// 发布者的用户名--->我们要把信息传到详情页面
    public String userId;// 发布者的用户id-->我们要把信息传到详情页面
    public String napicUrl;// 发布者头像URl--->我们要把信息传到详情页面
    public String url;// 详情页面的Url--->我们要把信息传到详情页面
    public String contentText;// 咨询--->我们要把信息传到详情页面
    public int commentCount;// 评论数--->我们要把信息传到详情页面
    public String disType;// 分享类型

    /**
     * Owns the displayed items: the adapter is given its getItems list, bindData refills it, and
     * DeleteCommentCallback removes deleted rows from it.
     */
    CommentListPresenter commentBinder = new CommentListPresenter();
    private WebCommentModel webCommentModel;

    private PagedListPresenter infoLoader;

    /**
     * Built once by ensureParams with authId and newid; createParams hands back this same object
     * on every call.
     */
    private RequestParams commentParams;

    /**
     * Set by applyReplyTarget; ReplyCountCallback clears it after each count refresh, so later
     * loadReplies calls fall back to defaultToUid.
     */
    String replyToUserId;// 定义一个变量保存回复的目标用户ID

    /**
     * Sent as flid when replying; any value other than null, empty or "0" makes buildCommentParams
     * send commenttype 01 for types other than 03.
     */
    private String replyFlid;// 定义一个变量保存要回复的评论的FLID

    /**
     * Non-null while a reply is pending. Its length is how many leading characters getCommentText
     * drops, and it is what updateSubmitButton and BackspaceKeyListener compare against.
     */
    SpannableString replyPrefix;// 保存初始文本

    /**
     * Read once in the constructor, so deleteComment and loadReplies use the user signed in at
     * that time, while the other request builders read CurrentUser on each call.
     */
    private ColleagueUser currentUser;

    private ImageView detailButton;

    RelativeLayout rootLayout;
    View keyboardSpacer;
    Button submitButton;
    EmojiEditText commentEditText;
    private String targetName;

    public WebCommentFragment() {
        super();
        currentUser = CurrentUser.getInstance().getUser();
    }

    /**
     * 监听评论的删除点击
     */
    private IndexedCallback replyCallback;

    /**
     * Shows the cancel look when the box is empty or holds exactly as many characters as the reply
     * prefix, and the submit look otherwise. Only lengths are compared, not content: with an
     * 8-character prefix, 8 characters give cancel and 10 give submit. SubmitClickListener reads
     * the label set here to choose between leaving and submitting.
     */
    final void updateSubmitButton() {
        if (commentEditText.getText().toString().isEmpty()) {
            submitButton.setText("取消");
            submitButton.setTextColor(getResources().getColor(R.color.auth_text_color));
            submitButton.setBackgroundResource(R.drawable.bg_tab_selected);
        } else if (replyPrefix != null && replyPrefix.length() == commentEditText.getText().toString().length()) {
            // 编辑栏什么都没有,仅仅是点击了回复按钮
            submitButton.setText("取消");
            submitButton.setTextColor(getResources().getColor(R.color.auth_text_color));
            submitButton.setBackgroundResource(R.drawable.bg_tab_selected);
        } else {
            // 在回复框有内容输入
            submitButton.setText("提交");
            submitButton.setTextColor(getResources().getColor(R.color.white));
            submitButton.setBackgroundResource(R.drawable.bg_btn_comment);
        }
    }

    /**
     * Builds the shared params only once; setData calls it right after storing newsId, so a later
     * change of newsId does not reach these cached params.
     */
    private void ensureParams() {
        if(commentParams == null){
            commentParams = new RequestParams();
            commentParams.put("authId", CurrentUser.getInstance().getUser().getAuthId());
            commentParams.put("newid", newsId);
        }
    }

    /**
     * Makes a new callback on every createAdapter call, but the adapter, built only once, keeps
     * the first instance.
     */
    private void initCallback() {
        replyCallback = new ReplyClickCallback(this);
    }



    /**
     * Whitespace-only text is cleared and the keyboard hidden, with no request sent. Otherwise the
     * comment is posted and a list refresh is scheduled one second later, whether or not the
     * server has answered by then.
     */
    final void onSubmitClicked() {
        if (commentEditText.getText().toString().trim().isEmpty()) {
            commentEditText.setText("");
            commentEditText.clearFocus();
            InputMethodManager imm2 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm2.hideSoftInputFromWindow(commentEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            RequestParams params = buildCommentParams();
            postComment(params);
            new Handler().postDelayed(new RefreshRunnable(this), 1000);
        }
    }

    /**
     * Common fields go first, and the branch below picks flid, touserid and commenttype. With no
     * reply prefix, it is a plain comment to the item owner's userId with an empty flid, typed 03
     * when commentType is 03 and 00 otherwise. With a prefix, the reply target's flid and user id
     * are sent, and the type is 03 for 03, or else 01 when replyFlid is usable.
     */
    private RequestParams buildCommentParams() {
        RequestParams params = new RequestParams();
        params.put("authId", CurrentUser.getInstance().getUser().getAuthId());
        params.put("newid", newsId);
        params.put("userid", CurrentUser.getInstance().getUser().getUserid());
        if (replyPrefix == null) {
            // 如果不存在那么就是没有点击图标,也就是说我们在进行评论
            // 判断评论的类型
            params.put("flid", "");
            params.put("touserid", userId);
            if ("03".equals(commentType)) {
                params.put("commenttype", "03");
            } else {
                params.put("commenttype", "00");
            }
        } else {
            params.put("flid", replyFlid);
            params.put("touserid", replyToUserId);
            if ("03".equals(commentType)) {
                params.put("commenttype", "03");
            } else {
                // 如果replyFlid有效,说明是在回复评论
                if (replyFlid != null && !"".equals(replyFlid) && !replyFlid.equals("0")) {
                    params.put("commenttype", "01");
                } else {
                    // Reached only for a reply whose flid is null, empty or "0". commentType 00
                    // sends 02, 02 sends 04, and any other value sends no commenttype.
                    if (commentType.equals("00")) {
                        params.put("commenttype", "02");
                    } else if (commentType.equals("02")) {
                        params.put("commenttype", "04");
                    }
                }
            }
        }
        params.put("comment", getCommentText());
        return params;
    }

    /**
     * 获取回复的内容(带@xxxx:的内容是我们自己添加上去的)
     */
    private String getCommentText() {
        // Drops as many leading characters as the prefix has, by position, assuming the box still
        // starts with it; e.g. a 6-character prefix in 10 characters of text sends the last 4.
        String str = replyPrefix != null ? commentEditText.getText().toString().substring(replyPrefix.length(), commentEditText.getText().toString().length()) : commentEditText.getText().toString();
        return str;
    }

    /**
     * Forwards the item fields stored by setData to the detail activity under fixed extra keys,
     * with type always 01.
     */
    final void openDetail() {
        Intent intent = new Intent(getActivity(), ActivityMainInfoDetailAll.class);
        intent.putExtra("type", "01");
        intent.putExtra("distype", disType);
        intent.putExtra("contenttext", contentText);
        intent.putExtra("url", url);
        intent.putExtra("newsid", newsId);
        intent.putExtra("userid", userId);
        intent.putExtra("commentcnt", commentCount);
        intent.putExtra("napicurl", napicUrl);
        intent.putExtra("name", userName);
        startActivity(intent);
    }

    /**
     * Builds the fragment and runs setData before any view exists, which bindViews and onViewReady
     * rely on.
     */
    public static WebCommentFragment newInstance(String newId, String commentType, String defaultToUid, String name, String uId, String napicUrl, String url, String contentText, int commentCount, String disType) {
        WebCommentFragment fragment = new WebCommentFragment();
        fragment.setData(newId, commentType, defaultToUid, name, uId, napicUrl, url, contentText, commentCount, disType);
        return fragment;
    }

    /**
     * 提交评论数据
     */
    private void postComment(RequestParams params) {
        CommonUtils.release((Context) getActivity());
        // CommentSubmitCallback2 resets the box and prefix once the server answers, then asks
        // loadReplies to refresh counts.
        UserManager.getInstance().addComment(params, new CommentSubmitCallback2(this));
    }

    // 回复某个评论
    private void applyReplyTarget(HashMap<String, String> itentData) {
        // Stores the reply target from the map's flid, touserid and name keys; a missing key
        // stores null.
        replyFlid = itentData.get("flid");
        replyToUserId = itentData.get("touserid");
        commentEditText.setText("");
        commentEditText.requestFocus();
        replyPrefix = ColorSpanUtil.colorize(new String[]{"回复", "@" + itentData.get("name"), "："}, new int[]{Color.DKGRAY, 0xFF576B95, Color.DKGRAY}, commentEditText);
        commentEditText.setSelection(commentEditText.getText().length());
        InputMethodManager imm = (InputMethodManager) commentEditText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(commentEditText, 0);
        // Runs last so the button reflects the newly built prefix.
        updateSubmitButton();
    }

    // 绑定数据
    private void bindData(Vector<WebCommentModel> commentVector, Vector<JSONModel> reples) {
        // Hands the hot comments and the full loaded list to commentBinder and reloads it; the
        // adapter was given commentBinder's items.
        commentBinder.setHotComments(commentVector);
        commentBinder.setAllComments(reples);
        commentBinder.reload();
    }

    // 从服务器上删除该评论
    protected void deleteComment(WebCommentModel commentModel, int which) {
        // 从服务器删除该评论
        RequestParams params = new RequestParams();
        // Sent through the same updateCounts call as loadReplies and told apart by upflg. The
        // value which is carried to DeleteCommentCallback, so the row leaves the list only after
        // the server succeeds.
        params.put("authId", currentUser.getAuthId());
        params.put("newid", newsId);
        params.put("type", "02");
        // 用户点击了删除按钮,因此该参数值为01
        params.put("upflg", "01");
        // 标志
        params.put("sfrm", commentType);
        // 该条回复的ID
        params.put("lid", commentModel.getLid());
        // 回复评论的人的UID
        params.put("touid", commentModel.getTouserid());

        // 如果用户点击了删除按钮,对于底层UI数据的处理在这里执行过程
        UserManager.getInstance().updateCounts(params, new DeleteCommentCallback(this,which));
    }

    /**
     * Any action whose item is a HashMap starts a reply, whatever the action code; other items are
     * ignored.
     */
    @Override
    public void onItemAction(int action, Object itemObj) {
        //Object: 传过来的对象是一个HashMap对象.因此我们需要强制转换.
        if (itemObj instanceof HashMap) {
            HashMap<String, String> itentData = (HashMap<String, String>) itemObj;
            applyReplyTarget(itentData);
        }
    }

    // 用来刷新对应评论的回复条数
    protected void loadReplies(int replyId) {
        // Called with the id read from the submit response. sfrm is 03 while the activity's
        // worklistFlag is set, and the comment type otherwise.
        RequestParams params = new RequestParams();
        params.put("authId", currentUser.getAuthId());
        params.put("newid", newsId);
        params.put("type", "02");
        params.put("upflg", "00");
        if(((ActivityWebComment) getActivity()).worklistFlag){
            params.put("sfrm", "03");
        }else {
            if(((ActivityWebComment) getActivity()).worklistFlag){
                params.put("sfrm", "03");
            }else{
                // 标志
                params.put("sfrm", commentType);
            }
        }
        // Type 02 adds only querymoduleflag 01. Other types also send the new id as lid and
        // querymoduleflag 00, with touid taken from the reply target or, when none is set, from
        // defaultToUid.
        if ("02".equals(commentType)) {
            params.put("querymoduleflag", "01");
        } else {
            params.put("lid", replyId);
            if (replyToUserId != null && !"".equals(replyToUserId)) {
                params.put("touid", replyToUserId);
            } else {
                // 回复评论的人的UID
                params.put("touid", defaultToUid);
            }
            params.put("querymoduleflag", "00");
        }
        UserManager.getInstance().updateCounts(params, new ReplyCountCallback(this));
    }

    /**
     * Binds this screen's views after the base class and attaches every listener; commentType must
     * already be set by setData, or the type check below throws NullPointerException.
     */
    @Override
    @SuppressLint("NewApi")
    protected void bindViews(View view) {
        super.bindViews(view);
        TextView title = (TextView) view.findViewById(R.id.header_text);
        ImageButton itmeImageButton = (ImageButton) view.findViewById(R.id.headerLeftImgBtn);
        submitButton = (Button) view.findViewById(R.id.btnPost);
        commentEditText = (EmojiEditText) view.findViewById(R.id.commentInputField);
        rootLayout = (RelativeLayout) view.findViewById(R.id.commentsContainer);
        keyboardSpacer = view.findViewById(R.id.keyboardHeightProvider);
        detailButton = (ImageView) view.findViewById(R.id.btn_detail);
        // 点击后需要跳转
        // 跳到评论详情页面
        if (commentType.equals("02")) {
            // INVISIBLE rather than GONE keeps the button's space in the header for type 02.
            detailButton.setVisibility(View.INVISIBLE);
        } else {
            detailButton.setVisibility(View.VISIBLE);
        }
        detailButton.setOnClickListener(new OpenDetailClickListener(this));
        // 监听键盘的弹出
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
        // Each listener holds this fragment and reads its fields when an event arrives, so the
        // views are assigned above first.
        commentEditText.setOnKeyListener(new BackspaceKeyListener(this));
        // 如果输入框中有文字显示是提交
        commentEditText.addTextChangedListener(new CommentTextWatcher(this));
        // 这里根据不同类型有不同的点击处理
        submitButton.setOnClickListener(new SubmitClickListener(this));
        itmeImageButton.setOnClickListener(new CancelClickListener(this));
        title.setText("评论");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_comment;
    }

    /**
     * Returns the cached object from ensureParams, so every page request shares the same params
     * instance.
     */
    @Override
    RequestParams createParams() {
        ensureParams();
        return commentParams;
    }

    /**
     * initCallback runs first so replyCallback is non-null when the adapter is first built.
     */
    @Override
    JsonListAdapter createAdapter() {
        initCallback();
        if (adapter == null) {
            adapter = new CommentListAdapter(getActivity(), null, commentBinder.getItems(), replyCallback);
            adapter.setListener(this);
        }
        return adapter;
    }

    @Override
    PagedListPresenter getPresenter() {
        // Created on first use with getRequestUrl and reused for every later page.
        if(infoLoader == null){
            infoLoader = new PagedListPresenter(getRequestUrl());
        }
        return infoLoader;
    }

    @Override
    JSONModel createModel() {
        if(webCommentModel == null){
            webCommentModel = new WebCommentModel();
        }
        return webCommentModel;
    }

    /**
     * After each loaded page, closes the loading indicator and passes the full item list from
     * getItems, with commentList as the hot comments, to bindData.
     */
    @Override
    protected void onDataLoadedExtra() {
        super.onDataLoadedExtra();

        CommonUtils.dismissLoading();


        Vector<JSONModel> replies = getItems();

        bindData(commentList, replies);
    }

    String getRequestUrl() {
        return "http://api.service.example/findAllCommentsByPage";
    }

    /**
     * Must run before the view is created. ensureParams at the end caches newsId in the request
     * params, so calling setData again later changes the fields but not those params.
     */
    public void setData(String newId, String commentType, String defaultToUid, String name, String uId,
                        String napicUrl, String url, String contentText, int commentCount, String disType) {
        // 评论框的类型
        this.newsId = newId;
        this.commentType = commentType;
        this.defaultToUid = defaultToUid;
        // 下面数据是传入详情页面需要用到的数据
        this.userName = name;// 发布者的名字
        this.userId = uId;// 发布者的id
        this.napicUrl = napicUrl;// 发布的头像Url
        this.url = url;// 详情页面的Url
        this.contentText = contentText;// 讯息的部分文字
        this.commentCount = commentCount;
        this.disType = disType;
        ensureParams();
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Only pulling from the end is enabled, so further pages load at the bottom of the list.
        this.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        CommonUtils.release((Context) getActivity());

        refresh();
        // 获取从外部传进来的值
        ActivityWebComment activity = (ActivityWebComment) getActivity();
        targetName = activity.name;
        // The text "null" counts as absent too; a real null fails only the last check, since
        // equals on a literal accepts a null argument.
        if (!"".equals(targetName) && !"null".equals(targetName) && targetName != null) {
            HashMap<String, String> data = new HashMap<String, String>();
            data.put("flid", activity.lid);
            data.put("touserid", activity.userId);
            data.put("name", targetName);
            applyReplyTarget(data);
            Logger.log("TAG", "aaaaaaaaaaaa");
        }
    }

}
