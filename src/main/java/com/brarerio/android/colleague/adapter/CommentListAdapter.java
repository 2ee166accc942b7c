/*
 * Builds the rows of a comment list whose backing vector items3 mixes String section titles with
 * WebCommentModel entries. getViewType maps each position to one of three layouts: a header for
 * strings, a reply row for comments whose commenttype is not "00", and a plain comment row
 * otherwise. createItemView dispatches on that type, and both comment layouts share
 * bindCommentItem. Row widgets get listeners that call back into this adapter, which sends praise
 * requests itself and passes delete confirmations to listener4 and reply targets to listener.
 */
package com.brarerio.android.colleague.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.callback.IndexedCallback;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.http.RequestHelper;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.WebCommentModel;
import com.brarerio.android.colleague.util.ColorSpanUtil;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.util.Logger;

import java.util.HashMap;
import java.util.Vector;

/**
 * 展示评论的数据适配器,也用于展示回复
 */
public class CommentListAdapter extends JsonListAdapter {

    /**
     * Mixed list of String headers and WebCommentModels; getCount and getItem read only this
     * vector, so its indices are the list positions.
     */
    private Vector<Object> items3;

    /**
     * Used by the name and avatar listeners to start activities, and cast to Activity for the
     * delete dialog, so it must be an Activity.
     */
    Context context3;

    /**
     * Receives each confirmed deletion through onCallback with the model and its position.
     */
    IndexedCallback listener4;

    /**
     * vector becomes the row source for getCount and getItem, and context3 keeps the same context
     * for the listeners.
     */
    public CommentListAdapter(Context context, Vector<JSONModel> items, Vector<Object> vector, IndexedCallback listener) {
        super(context, null);
        this.items3 = vector;
        this.context3 = context;
        this.listener4 = listener;
    }

    /**
     * Forwards the reply target map (flid, touserid, name) as action 2; nothing happens when
     * listener is null.
     */
    void dispatchReply(HashMap<String, String> params) {
        if (listener != null) {
            listener.onItemAction(2, params);
        }
    }

    /**
     * Deletion is offered only when the current user's roleid is "00", "10", "20" or "30", or when
     * the user wrote the comment; otherwise the long press does nothing. Accepting the dialog runs
     * DeleteConfirmCallback3, which passes the item at pos to listener4.
     */
    final void delete(View view, WebCommentModel model, int pos) {
        final String userid = CurrentUser.getInstance().getUser().getUserid();
        final String userid2 = model.getUserid();
        final String roleid = CurrentUser.getInstance().getUser().getRoleid();
        if (roleid.equals("00") || roleid.equals("10") || roleid.equals("20") || roleid.equals("30") || userid.equals(userid2)) {
            CommonUtils.showActionDialog((Activity) context3, null, "确认删除？", true, true, "确定", "取消", new DeleteConfirmCallback3(this, pos), null);

        }

    }

    /**
     * Header rows show their String item as the title and recycle through HeaderViewHolder kept in
     * the tag.
     */
    private View createHeaderView(int pos, View view) {
        HeaderViewHolder holder = null;
        if (view == null) {
            holder = new HeaderViewHolder(this);
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_header,
                    null);
            holder.titleView = (TextView) view.findViewById(R.id.tv_title);

            view.setTag(holder);
        } else {
            holder = (HeaderViewHolder) view.getTag();
        }
        holder.titleView.setText(getItem(pos).toString());
        // Only the titles "热门评论" and "全部评论" are switched to the blue color.
        if (getItem(pos).toString().equals("热门评论")) {
            holder.titleView.setTextColor(getContext().getResources().getColor(
                    R.color.blue));
        }

        if (getItem(pos).toString().equals("全部评论")) {
            holder.titleView.setTextColor(getContext().getResources().getColor(
                    R.color.blue));
        }
        return view;
    }


    /**
     * The three type ids line up with getLayoutTypeCount returning 3.
     */
    final private int TYPE_HEADER = 0;
    final private int TYPE_SIMPLE = 1;
    final private int TYPE_REPLY = 2;

    /**
     * Sends the comment's lid and the user's authId and shows a loading dialog. The icon, flag and
     * count are updated by PraiseCallback, which also receives the tapped view and pos. The item
     * at pos must be a WebCommentModel; PraiseClickListener filters out headers before calling
     * this.
     */
    final void praise(int pos, View view) {
        RequestParams params = new RequestParams();


        params.put("lid", ((WebCommentModel) getItem(pos)).getLid());
        params.put("authId", (CurrentUser.getInstance().getUser()).getAuthId());


        CommonUtils.showLoading(getContext(), "请稍等");
        RequestHelper.sendRequest("http://api.service.example/upCmtPraisecnt",
                params, new PraiseCallback(this, view, pos));
    }

    /**
     * Fills both comment layouts from the WebCommentModel at pos and attaches fresh listeners on
     * each bind, so a recycled row never keeps callbacks for an earlier position. replyToView is
     * used only for TYPE_REPLY because createCommentView never looks it up, so it stays null in
     * plain rows.
     */
    private void bindCommentItem(int type, CommentViewHolder holder, int pos) {
        WebCommentModel cmtmodel = (WebCommentModel) items3.get(pos);
        holder.contentView.setText(cmtmodel.getComment());
        holder.timeView.setText(CommonUtils
                .formatChatTime(cmtmodel.getCreatedate()));
        // Appending "" turns the int count into text; passing the int straight to setText would
        // make it look up a string resource by that id.
        holder.praiseCountView.setText(cmtmodel.getPraisecnt() + "");
        holder.nameView.setText(cmtmodel.getName());

        holder.nameView.setOnClickListener(new NameClickListener(this, cmtmodel));

        holder.avatarView
                .setOnClickListener(new AvatarClickListener(this, cmtmodel));

        // Reply rows show "@" plus the target name, then a second segment: "：赞" for commenttype
        // "02", "：转发" for "04", and the quoted target comment otherwise. For example, toname "X"
        // with tocomment "ok" gives "@X：ok"; the color array supplies one color per segment.
        if (type == TYPE_REPLY) {
            if (cmtmodel.getCommenttype().equals("02")) {
                String string1[] = new String[]{"@" + cmtmodel.getToname(), "：赞"};
                int color[] = new int[]{0xFF576B95, 0xFF888888};
                ColorSpanUtil.colorize(string1, color, holder.replyToView);
            } else if (cmtmodel.getCommenttype().equals("04")) {
                String string1[] = new String[]{"@" + cmtmodel.getToname(), "：转发"};
                int color[] = new int[]{0xFF576B95, 0xFF888888};
                ColorSpanUtil.colorize(string1, color, holder.replyToView);
            } else {
                String string1[] = new String[]{"@" + cmtmodel.getToname(), "：" + cmtmodel.getTocomment()};
                int color[] = new int[]{0xFF576B95, 0xFF888888};
                ColorSpanUtil.colorize(string1, color, holder.replyToView);
            }
            // Tapping the quoted part replies to the comment being answered, while a tap on the
            // content (below) replies to this comment's author.
            holder.replyToView.setOnClickListener(new ReplyToClickListener(this, pos));

            // Long press on the content for deletion is wired only in reply rows; both row types
            // get it on replyLayout.
            holder.contentView.setOnLongClickListener(new CommentLongClickListener(this, holder, cmtmodel, pos));

        }

        holder.contentView.setOnClickListener(new ReplyClickListener(this, pos));

        holder.replyLayout.setOnClickListener(new ReplyClickListener(this, pos));

        holder.replyLayout.setOnLongClickListener(new ReplyLongClickListener(this, holder, cmtmodel, pos));

        holder.praiseIcon.setOnClickListener(new PraiseClickListener(this, pos));

        // The praised flag key is "COMMENT_" + current userid + lid, the same key PraiseCallback
        // saves; for example, userid "7" and lid 12 give "COMMENT_712". When the flag is set, the
        // icon shows praise_1 and is disabled so the same user cannot praise that comment again
        // here.
        boolean isPraised = AppConfig.hasFlag(getContext(), (new StringBuilder("COMMENT_")).append(CurrentUser.getInstance().getUser().getUserid()).append(((WebCommentModel) getItem(pos)).getLid()).toString());
        if (isPraised) {
            holder.praiseIcon.setImageResource(R.drawable.praise_1);
            holder.praiseIcon.setOnClickListener(null);

            holder.praiseIcon.setClickable(false);
            holder.praiseIcon.setEnabled(false);
            holder.praiseCountView.setTextColor(getContext().getResources().getColor(R.color.praised_text_holo_blue));
        } else {
            // Re-enabling is needed because a recycled row may have been disabled while it showed
            // a praised comment.
            holder.praiseIcon.setImageResource(R.drawable.praise_2);

            holder.praiseIcon.setClickable(true);
            holder.praiseIcon.setEnabled(true);
            holder.praiseCountView.setTextColor(getContext().getResources().getColor(R.color.praised_text_holo_blue));
        }


        // The avatar is loaded asynchronously into avatarView with the application's
        // stretchedOptions.
        ImageLoader.getInstance().displayImage(cmtmodel.getNapicurl(),
                holder.avatarView, MyApplication.getInstance().stretchedOptions);
    }

    /**
     * Like createCommentView, but inflates item_reply and also looks up replyToView, which the
     * reply binding writes to.
     */
    private View createReplyView(int pos, View view) {
        CommentViewHolder holder = null;
        if (view == null) {
            holder = new CommentViewHolder(this);
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_reply,
                    null);

            holder.avatarView = (ImageView) view
                    .findViewById(R.id.view_actor_item_headview);
            holder.contentView = (TextView) view.findViewById(R.id.tv_chat_item_right_text);
            holder.timeView = (TextView) view.findViewById(R.id.tv_item_create_date);
            holder.praiseCountView = (TextView) view.findViewById(R.id.tv_praise_cnt);
            holder.nameView = (TextView) view.findViewById(R.id.tv_chat_item_right_name);
            holder.praiseIcon = (ImageView) view.findViewById(R.id.iv_chat_item_right);
            holder.replyToView = (TextView) view.findViewById(R.id.tv_chat_item_reply);

            holder.replyLayout = view.findViewById(R.id.ll_reply);

            view.setTag(holder);
        } else {
            holder = (CommentViewHolder) view.getTag();
        }
        bindCommentItem(TYPE_REPLY, holder, pos);


        return view;
    }


    /**
     * Inflates item_comment; replyToView is not looked up here, which matches the TYPE_SIMPLE path
     * in bindCommentItem.
     */
    private View createCommentView(int pos, View view) {
        CommentViewHolder holder = null;
        if (view == null) {
            holder = new CommentViewHolder(this);
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_comment,
                    null);

            holder.avatarView = (ImageView) view
                    .findViewById(R.id.view_actor_item_headview);
            holder.contentView = (TextView) view.findViewById(R.id.tv_chat_item_right_text);
            holder.timeView = (TextView) view.findViewById(R.id.tv_item_create_date);
            holder.praiseCountView = (TextView) view.findViewById(R.id.tv_praise_cnt);
            holder.nameView = (TextView) view.findViewById(R.id.tv_chat_item_right_name);
            holder.praiseIcon = (ImageView) view.findViewById(R.id.iv_chat_item_right);
            holder.replyLayout = view.findViewById(R.id.ll_reply);
            view.setTag(holder);
        } else {
            holder = (CommentViewHolder) view.getTag();
        }

        bindCommentItem(TYPE_SIMPLE, holder, pos);

        return view;
    }

    @Override
    int getViewType(int pos) {
        // The String check comes first because isReply casts the item to WebCommentModel.
        return getItem(pos) instanceof String ? TYPE_HEADER :
                (isReply(pos) ? TYPE_REPLY : TYPE_SIMPLE);
    }

    /**
     * Any commenttype other than "00" counts as a reply, including "02" and "04".
     */
    private boolean isReply(int pos) {
        WebCommentModel item = (WebCommentModel) getItem(pos);
        return !item.getCommenttype().equals("00");

    }

    @Override
    View createItemView(int pos, View view, ViewGroup parent, int type) {
        Logger.log("TAG", "type" + type);
        if (type == TYPE_HEADER) {
            return createHeaderView(pos, view);
        } else if (type == TYPE_REPLY) {
            return createReplyView(pos, view);
        } else {
            return createCommentView(pos, view);
        }
    }

    @Override
    int getLayoutTypeCount() {
        return 3;
    }

    @Override
    public int getCount() {
        return items3.size();
    }

    @Override
    public Object getItem(int pos) {
        return items3.get(pos);
    }

}
