/*
 * Shows a news item's comments and posts new ones. loadComments sends a paged request through
 * UserManager.findAllComments whose reply is handled by CommentLoadCallback; applyComments turns
 * commentList into rows in items, which CommentListAdapter draws through buildTextView and
 * buildCommentView. refreshComments either reloads from page one or only ends the pull through
 * CommentRefreshThread. submitComment posts through UserManager.addComment with CommentCallback.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.CommentBean;
import com.brarerio.android.colleague.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment list of one news item ("newid"; "userid" is its poster) with a box to add a comment.
 * Pull down reloads from the first page, pull up loads the next page. The list rows are items:
 * String entries are section titles, CommentBean entries are comments.
 */
public class ActivityComment extends BaseActivity {

	/**
	 * Index 0 is the title string after a full rebuild and comments follow; the adapter has to
	 * pick the builder by each row's type.
	 */
	List<Object> items = new ArrayList<Object>();
	CommentListAdapter adapter;
	PullToRefreshListView listView;
	EditText commentInput;
	Button submitButton;

	/** Comments loaded so far, page by page. */
	List<CommentBean> commentList = new ArrayList<CommentBean>();
	/**
	 * Compared with currentPage in loadComments to tell whether pages remain.
	 */
	int totalPages;
	/** The next page to load; it passes totalPages once every page is in. */
	int currentPage = 1;
	/**
	 * Both flags must be true for the all-pages check in loadComments to apply.
	 */
	boolean dataLoaded;
	boolean loadFinished;

	private String newsId;
	private String userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);

		newsId = getIntent().getStringExtra("newid");
		userId = getIntent().getStringExtra("userid");

		TextView title = (TextView) findViewById(R.id.header_text);
		title.setText("评论");
		ImageButton backButton = (ImageButton) findViewById(R.id.headerLeftImgBtn);
		backButton.setOnClickListener(new CommentBackClickListener(this));

		listView = (PullToRefreshListView) findViewById(R.id.list_dynamic);
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new PullRefreshListener(this));
		adapter = new CommentListAdapter(this);
		listView.setAdapter(adapter);

		commentInput = (EditText) findViewById(R.id.commentInputField);
		submitButton = (Button) findViewById(R.id.btnPost);
		commentInput.addTextChangedListener(new SubmitButtonTextWatcher(this));
		submitButton.setOnClickListener(new CommentButtonClickListener(this));

		// The first load is a refresh, so paging starts at page 1.
		loadComments(true);
	}

	/**
	 * Loads a page of comments: the first page again when refresh is set, otherwise the next one.
	 * With every page already in, only the pull is ended (after a moment, by CommentRefreshThread).
	 */
	void loadComments(boolean refresh) {
		if (refresh) {
			// Page 1 and an empty commentList mean the reply rebuilds the list from scratch.
			currentPage = 1;
			commentList.clear();
			CommonUtils.release(this);
		} else if (dataLoaded && loadFinished && currentPage > totalPages) {
			refreshComments(false);
			return;
		}
		// Cleared while a request is out; until it is set again the all-pages check above does not
		// apply.
		loadFinished = false;
		RequestParams params = new RequestParams();
		params.put("authId", CurrentUser.getInstance().getUser().getAuthId());
		params.put("newid", newsId);
		// loadComments never advances currentPage itself; the next page number has to be set while
		// the reply is handled.
		params.put("pageNo", currentPage);
		UserManager.getInstance().findAllComments(params, new CommentLoadCallback(this, refresh));
	}

	/**
	 * refresh reloads the list from the first page; otherwise the list is only redrawn and the
	 * pull ended, one second later.
	 */
	void refreshComments(boolean refresh) {
		if (refresh) {
			loadComments(true);
		} else {
			// A separate thread, so the one-second wait does not block the UI thread.
			new CommentRefreshThread(this).start();
		}
	}

	/**
	 * The button reads "取消" while the box is empty: it then closes the screen. Otherwise the text
	 * is posted as a comment on the news item, addressed to its poster.
	 */
	void submitComment() {
		String text = commentInput.getText().toString();
		// Checked before trimming: a truly empty box closes the screen, while a box of only spaces
		// shows a prompt and stays open.
		if (text.isEmpty()) {
			finish();
			return;
		}
		if (text.trim().isEmpty()) {
			Toast.makeText(this, "请输入评论内容！", Toast.LENGTH_SHORT).show();
			return;
		}
		ColleagueUser user = CurrentUser.getInstance().getUser();
		RequestParams params = new RequestParams();
		params.put("authId", user.getAuthId());
		params.put("newid", newsId);
		params.put("userid", user.getUserid());
		params.put("flid", "");
		params.put("touserid", userId);
		params.put("comment", text);
		// Type "00" with an empty flid is what buildCommentView treats as a plain comment without
		// a reply line.
		params.put("commenttype", "00");
		CommonUtils.release(this);
		UserManager.getInstance().addComment(params, new CommentCallback(this));
	}

	/**
	 * Rebuilds the rows from commentList, starting at comment index from (0: the whole list under
	 * its title), then redraws the list on the UI thread.
	 */
	static void applyComments(ActivityComment activity, int from, boolean refresh) {
		// Only a full rebuild clears the rows and adds the title; a later page passes from as the
		// old size, e.g. 20, so only comments 20 onward are appended.
		if (from == 0) {
			activity.items.clear();
			activity.items.add("全部评论");
		}
		for (int i = from; i < activity.commentList.size(); i++) {
			activity.items.add(activity.commentList.get(i));
		}
		// The rows are changed on the calling thread; only the redraw is posted to the UI thread.
		activity.runOnUiThread(new CommentRefreshTask(activity, refresh));
	}

	/** A section title row. */
	View buildTextView(View convertView, int position) {
		TextViewHolder holder;
		// A row is inflated only when no recycled view is passed in; otherwise the holder kept in
		// the tag gives the child views without findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(this).inflate(R.layout.list_item_comment_head, null);
			holder = new TextViewHolder(this);
			holder.textView = (TextView) convertView.findViewById(R.id.tv_title);
			convertView.setTag(holder);
		} else {
			holder = (TextViewHolder) convertView.getTag();
		}
		// toString works because title rows are the String entries of items.
		holder.textView.setText(items.get(position).toString());
		return convertView;
	}

	/**
	 * A comment row: avatar, name, time and text; a reply also shows "@name：" and the text it
	 * answers.
	 */
	static View buildCommentView(ActivityComment activity, View convertView, int position) {
		CommentViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.list_item_comment, null);
			holder = new CommentViewHolder(activity);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.view_actor_item_headview);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_chat_item_right_name);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_chat_item_right);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_item_create_date);
			holder.contentView = (TextView) convertView.findViewById(R.id.tv_chat_item_right_text);
			holder.replyView = (TextView) convertView.findViewById(R.id.tv_chat_item_reply);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		// The cast holds only if this is called for CommentBean rows.
		CommentBean comment = (CommentBean) activity.items.get(position);
		ImageLoader.getInstance().displayImage(comment.napicurl, holder.avatarView,
				MyApplication.getInstance().stretchedOptions);
		holder.nameView.setText(comment.name);
		holder.timeView.setText(CommonUtils.formatChatTime(comment.createdate));
		holder.contentView.setText(comment.comment);
		// A reply needs a type other than "00" and a non-empty toname; e.g. type "01" with toname
		// "X" shows "@X：" followed by the answered text, or nothing after the colon when tocomment
		// is null.
		if (comment.commenttype != null && !"00".equals(comment.commenttype) && comment.toname != null && !comment.toname.isEmpty()) {
			holder.replyView.setText("@" + comment.toname + "：" + (comment.tocomment != null ? comment.tocomment : ""));
			holder.replyView.setVisibility(View.VISIBLE);
			holder.iconView.setVisibility(View.VISIBLE);
		} else {
			// Hidden again here because a recycled row may still show them from an earlier reply.
			holder.replyView.setVisibility(View.GONE);
			holder.iconView.setVisibility(View.GONE);
		}
		return convertView;
	}
}
