/*
 * Renders the user's saved items as list rows. For each item it picks one of several layouts from
 * the item's source code (sfrm) and display type (distype), fills that layout from its
 * CollectionModel, and attaches tap and long-press handlers. getViewType maps an item to a layout
 * constant, and the four-argument createItemView sends that constant to the matching builder. Each
 * builder reuses the holder stored in the row's tag, looks up the child views again, binds the
 * data, and attaches listener objects that call back into this adapter (openDetail, openHtml,
 * uploadCollection, context). Sharing and the server request share the adapter's context and its
 * lazily created params and user fields.
 */
package com.brarerio.android.colleague.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityColleagueHtml5;
import com.brarerio.android.colleague.activity.ActivityMainInfoDetailAll;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.http.RequestHelper;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.CollectionModel;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.util.CommonUtils;
import com.brarerio.android.colleague.widget.MyGridView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * 收藏Adapter
 */
public class CollectionAdapter extends JsonListAdapter {

    LoadingDialogController listener2;
    /**
     * Created on the first uploadCollection call and reused after that, so each call overwrites
     * the same four keys rather than starting from an empty set.
     */
    RequestParams params;

    /**
     * Taken from CurrentUser on the first upload and kept for later calls.
     */
    ColleagueUser user;
    Context context;
    /**
     * Overwritten by every getViewType call with the source code of the item most recently asked
     * about.
     */
    String sfrm;

    /**
     * View-type codes returned by getViewType and handled by the four-argument createItemView.
     * DEFAULT (0) through SIMPLE (6) give the seven values counted by getLayoutTypeCount, and
     * SPECIAL is -1, outside that range.
     */
    private static int TYPE_DEFAULT = 0;
    private static int TYPE_GRID = TYPE_DEFAULT + 1;
    private static int TYPE_ROW = TYPE_DEFAULT + 2;
    private static int TYPE_IMAGE = TYPE_DEFAULT + 3;
    private static int TYPE_PLAIN = TYPE_DEFAULT + 4;
    private static int TYPE_PICTURE = TYPE_DEFAULT + 5;
    private static int TYPE_SIMPLE = TYPE_DEFAULT + 6;
    private static int TYPE_SPECIAL = -1;


    /**
     * The items passed here become the items list that getViewType and every builder index by
     * position. The context is kept for inflating layouts, reading assets and starting activities.
     */
    public CollectionAdapter(Context context, Vector<JSONModel> items,
                             LoadingDialogController listener2) {
        super(context, items);
        this.context = context;
        this.listener2 = listener2;

    }
    /**
     * Opens the one-key share dialog for a saved item. The title, text and URL come from the
     * model, and the image is the local file prepared by getSharePicturePath. An extra copy-link
     * entry runs CopyCollectionLinkListener with this item. The SDK is initialised on every call,
     * before the dialog is built.
     */
    void shareArticle(Context context, CollectionModel model) {
        ShareSDK.initSDK(context);
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(model.n_title);
        oks.setText(model.n_contenttext);
        oks.setUrl(model.n_contenturl);
        oks.setImagePath(getSharePicturePath());
        // The same bitmap is passed for both logo arguments of the custom entry.
        Bitmap b = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_logo_tiyan);
        oks.setCustomerLogo(b, b, "复制链接", new CopyCollectionLinkListener(this,context,model));
        // 启动分享GUI
        oks.show(context, model.n_userid,model.newid);
    }
    /**
     * Looks up the notice-layout children into the holder on every bind, not only when the holder
     * is new. The ids and the text that bindNoticeData writes into them do not line up by name:
     * timeView (txtViewPublishdate) receives the category, and actionView (txtViewContentTxt)
     * receives the publish date.
     */
    private void bindNoticeViews(View convertView, CollectionItemHolder holder) {
        holder.nameView = (TextView) convertView.findViewById(R.id.txtViewName);
        holder.timeView = (TextView) convertView.findViewById(R.id.txtViewPublishdate);
        holder.actionView = (TextView) convertView
                .findViewById(R.id.txtViewContentTxt);
        holder.contentView = (TextView) convertView.findViewById(R.id.txtViewNoticestype);
        holder.dateView = (TextView) convertView.findViewById(R.id.txtViewDepartment);
        holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.relativeLayoutAlldata);
    }



    /**
     * Tapping the view opens the author's colleague space through SpaceClickListener. The builders
     * use this on the avatar.
     */
    private void setItemClick(final View view,final CollectionModel model){
        view.setOnClickListener(new SpaceClickListener(this,model));
    }

    /**
     * Only the topic rows built by createBannerView use this long-press handler.
     */
    private void setLongClick(LinearLayout layout, final CollectionModel model) {
        layout.setOnLongClickListener(new CollectionItemLongClickListener(this,model));
    }

    /**
     * Wires the text area of a collection row to a tap handler and a long-press handler. gridView
     * is null for layouts without a picture grid; in that case the two blank-area touch listeners
     * are not attached.
     */
    private void setItemListeners(LinearLayout infoLayout,
                                  MyGridView gridView, final CollectionModel model) {

        infoLayout.setOnClickListener(new CollectionDeleteClickListener(this, model));
        infoLayout.setOnLongClickListener(new CollectionRowLongClickListener(this,model));
        if (gridView != null) {
            gridView.setOnTouchBlankPositionListener(new CollectionDeleteSwipeListener(this,model));
            gridView.setOnLongTouchBlankPositionListener(new CollectionMenuGestureListener(this,model));
        }

    }



    /**
     * Handles notice rows. A tap goes to CollectionDeleteTapListener, and a long press opens the
     * delete dialog through DeleteLongClickListener.
     */
    private void setRowListeners(RelativeLayout rowLayout,
                                 final CollectionModel model) {

        rowLayout.setOnClickListener(new CollectionDeleteTapListener(this,model));
        rowLayout.setOnLongClickListener(new DeleteLongClickListener(this,model));
    }

    /**
     * Looks up the header views shared by the collection layouts and hides bottomLayout on every
     * bind, so a reused row never shows it. Every layout passed here must contain bottomLayout, or
     * setVisibility throws a NullPointerException. Each layout must also contain the four views
     * that bindItemData writes to.
     */
    private void bindItemViews(CollectionGridHolder holder, View convertView) {

        holder.avatar = (ImageView) convertView.findViewById(R.id.imageViewNavata);
        holder.nameView = (TextView) convertView.findViewById(R.id.txtViewStname);
        holder.timeView = (TextView) convertView.findViewById(R.id.txtViewStore);
        holder.actionView = (TextView) convertView.findViewById(R.id.txtViewCollectAction);
        holder.contentView = (TextView) convertView.findViewById(R.id.txtViewContentPosition);
        // 附加内容textview
        holder.extraView = (TextView) convertView.findViewById(R.id.txtViewObject);
        // 副标题
        holder.subtitleView = (TextView) convertView.findViewById(R.id.txtViewDetails);
        // 来源
        holder.summaryView = (TextView) convertView.findViewById(R.id.txtViewBeCollect);
        // 小灰点
        holder.imageView = (ImageView) convertView.findViewById(R.id.imageViewSquare);
        // 小圆圈
        holder.iconView = (ImageView) convertView.findViewById(R.id.imageViewPage);
        // app图标
        holder.pictureView = (ImageView) convertView.findViewById(R.id.imageViewCollectAppIcon);
        holder.textView = (TextView) convertView.findViewById(R.id.txtViewDetail);
        holder.bottomLayout = (RelativeLayout) convertView.findViewById(R.id.bottomLayout);
        holder.bottomLayout.setVisibility(View.GONE);

    }

    /**
     * Loads the author avatar from napicurl with memory and disk caching. It then sets the name,
     * the publish time formatted by CommonUtils.formatChatTime, the department and the position.
     */
    private void bindItemData(CollectionGridHolder holder, CollectionModel model) {
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).build();
        ImageLoader.getInstance().displayImage(model.napicurl, holder.avatar,
                options);
        holder.nameView.setText(model.name);
        holder.timeView.setText(CommonUtils.formatChatTime(model.my_publishdate));
        holder.actionView.setText(model.departmentname);
        holder.contentView.setText(model.position);
    }

    /**
     * Fills a notice row: title, category label, department, formatted publish date, and a fixed
     * read label in contentView. An empty no_noticestype shows the generic notice label instead of
     * a category.
     */
    private void bindNoticeData(CollectionItemHolder holder, CollectionModel model) {
        holder.nameView.setText(model.n_title);
        if (model.no_noticestype.equals("")) {
            holder.timeView.setText("公告");
        }else {
            // no_noticestype is a 1-based category number, e.g. "3" becomes index 2, and
            // getCategoryName returns 通知表扬. A value that is not a number makes parseInt throw
            // NumberFormatException.
            int categoryIndex = Integer.parseInt(model.no_noticestype) - 1;
            String category = getCategoryName(categoryIndex);
            holder.timeView.setText(category);
        }

        holder.dateView.setText(model.departmentname);
        holder.actionView.setText(CommonUtils.formatChatTime(model.no_publishdate));
        holder.contentView.setText("阅读");
        GradientDrawable bg = (GradientDrawable) holder.timeView.getBackground();

    }

    /**
     * Starts the full detail screen. The item's source code, display type, text, URL, item id,
     * user id, avatar URL and author name go in as extras under fixed keys.
     */
    void openDetail(final CollectionModel model) {
        Intent detailIntent = new Intent(context, ActivityMainInfoDetailAll.class);
        detailIntent.putExtra("type", model.sfrm);
        detailIntent.putExtra("distype", model.n_distype);
        detailIntent.putExtra("contenttext", model.n_contenttext);
        detailIntent.putExtra("url", model.n_contenturl);
        detailIntent.putExtra("newsid", model.newid);
        detailIntent.putExtra("userid", model.n_userid);
        detailIntent.putExtra("napicurl", model.napicurl);
        detailIntent.putExtra("name", model.name);
        context.startActivity(detailIntent);
    }


    /**
     * Opens the item's content URL in the HTML activity, with textTitle as the page name. The type
     * extra is "00" and collection is 0 whatever the item's own source; the item id is passed as
     * newsid.
     */
    void openHtml(final CollectionModel model,String textTitle) {
        Intent intent = new Intent(context, ActivityColleagueHtml5.class);
        intent.putExtra("url", model.n_contenturl);
        intent.putExtra("name", textTitle);
        intent.putExtra("type", "00");
        intent.putExtra("collection", 0);
        intent.putExtra("newsid", model.newid);
        context.startActivity(intent);
    }



    /**
     * 根据序号返回公告类别名称，未知序号返回空串
     */
    private String getCategoryName(int categoryIndex) {
        // Index 0 maps to the first case and 14 to the last. Any other index falls to default and
        // returns this empty string: for example -1, which comes from a notice type of "0", or
        // anything above 14.
        String category = "";
        switch (categoryIndex) {
            case 0:
                category = "喜讯";
                break;
            case 1:
                category = "通知";
                break;
            case 2:
                category = "通知表扬";
                break;
            case 3:
                category = "团队风采";
                break;
            case 4:
                category = "技术分享";
                break;
            case 5:
                category = "行业资讯";
                break;
            case 6:
                category = "同事分享";
                break;
            case 7:
                category = "员工原创";
                break;
            case 8:
                category = "内部招聘";
                break;
            case 9:
                category = "安全教育";
                break;
            case 10:
                category = "企业文化";
                break;
            case 11:
                category = "温馨天地";
                break;
            case 12:
                category = "领导讲话";
                break;
            case 13:
                category = "警告提醒";
                break;
            case 14:
                category = "通告批评";
                break;

            default:
                break;
        }
        return category;
    }

    /**
     * Returns a fixed file path in a directory on external storage, creating the directory if
     * needed. When the file is absent, it copies the bundled share image from assets into it. Once
     * the file exists the copy is skipped on later calls, even if that file is empty. Errors are
     * only printed, and the path is returned either way.
     */
    private String getSharePicturePath() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "tsboss" + File.separator + "share_to_weixin1.png";
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "tsboss";
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File pic = new File(path);
        if (!pic.exists()) {
            try {
                // An empty file is created before the asset is copied. If the copy below then
                // throws, that empty file stays, and later calls see it as existing.
                pic.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            AssetManager manager = context.getAssets();

            try {

                InputStream is = manager.open("share_to_weixin1.png");
                BufferedInputStream bis = new BufferedInputStream(is);
                FileOutputStream fos = new FileOutputStream(pic);
                BufferedOutputStream bos = new BufferedOutputStream(fos);
                byte[] bytes = new byte[2048];

                // Copies in chunks of up to 2048 bytes. read returns -1 at end of stream, which
                // ends the loop.
                for (int read = bis.read(bytes); read > 0; read = bis.read(bytes)) {
                    bos.write(bytes, 0, read);
                }
                // Flushing first pushes the bytes still held in the buffer out to the file before
                // the streams are closed.
                bos.flush();
                bis.close();
                bos.close();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return path;
    }
    /**
     * Chooses a layout from the item's source code, then its display type. Source "00" gives
     * PICTURE, or PLAIN when n_picurl is empty or the text "null". Source "02" gives SPECIAL.
     * Source "01" maps distype 01, 02, 03, 04 and 07 to DEFAULT, GRID, ROW, IMAGE and SIMPLE. Any
     * other case returns 1, which equals TYPE_GRID; that includes distype 05 and unknown sources.
     * For example, sfrm "00" with n_picurl "" returns 4, and createItemView then builds a plain
     * notice row.
     */
    @Override
    int getViewType(int position) {
        CollectionModel item = (CollectionModel) items.get(position);
        String distype = item.n_distype;
        sfrm = item.sfrm;
        String pic_url = item.n_picurl;
        if ("00".equals(sfrm)) {
            return pic_url.equals("null") || pic_url.equals("") ? TYPE_PLAIN : TYPE_PICTURE;
        }
        else if ("02".equals(sfrm)) {
            return TYPE_SPECIAL;
        }

        else if ("01".equals(sfrm)) {
            if (distype.equals("01")) {
                return TYPE_DEFAULT;
            } else if (distype.equals("02")) {
                return TYPE_GRID;
            } else if (distype.equals("03")) {
                return TYPE_ROW;
            } else if (distype.equals("04")) {
                return TYPE_IMAGE;
            } else if (distype.equals("05")) {
            } else if (distype.equals("07")) {
                return TYPE_SIMPLE;
            }

        }
        return 1;
    }

    /**
     * Builds the DEFAULT row: the header views, the item's text in countView, and the tap and
     * long-press handlers on infoLayout with no picture grid. The holder from the tag is kept, but
     * every child view is looked up again on each call.
     */
    View createItemView(int position, View convertView, ViewGroup parent) {
        CollectionGridHolder holder;
        CollectionModel model = (CollectionModel) items.get(position);
        if (convertView == null) {
            holder = new CollectionGridHolder(this);
            // With a null parent, the inflated root's own layout parameters are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collection, null);
            convertView.setTag(holder);
        } else {
            holder = (CollectionGridHolder) convertView.getTag();
        }
        bindItemViews(holder, convertView);
        holder.labelView = (TextView) convertView.findViewById(R.id.txtViewInformation);
        holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.relativeLayoutNoPicture);
        holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.linearLayoutNoPicture);
        holder.countView = (TextView) convertView.findViewById(R.id.txtViewInfoCount);
        bindItemData(holder, model);
        holder.countView.setText(model.n_contenttext);
        String id = model.newid;
        setItemListeners(holder.infoLayout, null, model);
        setItemClick(holder.avatar,model);
        return convertView;
    }

    /**
     * Sends the code from getViewType to its builder. The builder names differ from the constants:
     * ROW uses createImageGridView, IMAGE uses createSimpleView, PLAIN and PICTURE build notice
     * rows, and SPECIAL builds a topic tile. A code that matches none of them returns convertView
     * unchanged, which is null for a new row.
     */
    @Override
    View createItemView(int position, View convertView, ViewGroup parent, int viewType) {
        if (viewType == TYPE_DEFAULT) {
            convertView = createItemView(position, convertView, parent);
        } else if (viewType == TYPE_GRID) {
            convertView = createGridView(position, convertView, parent);
        } else if (viewType == TYPE_ROW) {
            convertView = createImageGridView(position, convertView, parent);
        } else if (viewType == TYPE_IMAGE) {
            convertView = createSimpleView(position, convertView, parent);
        } else if (viewType == TYPE_PLAIN) {
            convertView = createNoticeView(position, convertView, parent);
        } else if (viewType == TYPE_PICTURE) {
            convertView = createPictureNoticeView(position, convertView, parent);
        } else if (viewType == TYPE_SIMPLE) {
            convertView = createTitleOnlyView(position, convertView, parent);
        }else if (viewType == TYPE_SPECIAL) {
            convertView = createBannerView(position, convertView, parent);
        }
        return convertView;
    }

    /**
     * Posts the current user's auth id, flag "01", the given source code and item id to the
     * collection endpoint through RequestHelper. The reply goes to CollectRequestCallback along
     * with the same code and id. If CurrentUser returns no user on the first call, getAuthId
     * throws a NullPointerException.
     */
    public void uploadCollection(final String strFrm, final String id) {
        if (params == null)
            params = new RequestParams();

        if (user == null)
            user = CurrentUser.getInstance().getUser();
        params.put("authId", user.getAuthId());
        params.put("flag", "01");
        params.put("sfrm", strFrm);
        params.put("newid", id);
        String url = "https://api.service.example/upCollection";
        RequestHelper.sendRequest(url, params,
                new CollectRequestCallback(this, strFrm, id));
    }

    /**
     * Builds the GRID row: the header views plus a picture grid backed by ShareImageAdapter. Its
     * cells come from n_contentpicurl as a comma-separated list of URLs.
     */
    View createGridView(int position, View convertView, ViewGroup parent) {

        CollectionGridHolder holder;
        CollectionModel model = (CollectionModel) items.get(position);
        if (convertView == null) {
            holder = new CollectionGridHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_collection_with_picture, null);
            convertView.setTag(holder);
        } else {
            holder = (CollectionGridHolder) convertView.getTag();
        }
        bindItemViews(holder, convertView);
        holder.infoLayout = (LinearLayout) convertView
                .findViewById(R.id.linearLayoutWithPicture);
        holder.gridView = (MyGridView) convertView.findViewById(R.id.gridViewPicture);
        bindItemData(holder, model);
        String pictures = model.n_contentpicurl;
        String[] array;
        // A value with no comma becomes a one-element array, even when empty. Otherwise split is
        // used, e.g. "a.jpg,b.jpg" gives two cells. split drops trailing empty strings, so
        // "a.jpg,b.jpg," also gives two.
        if (!pictures.contains(",")) {
            array = new String[1];
            array[0] = pictures;

        } else {
            array = pictures.split(",");
        }

        ShareImageAdapter adapter = new ShareImageAdapter(context, array,
                null);
        holder.gridView.setAdapter(adapter);
        String id = model.newid;
        setItemListeners(holder.infoLayout, holder.gridView, model);
        setItemClick(holder.avatar,model);
        return convertView;
    }

    /**
     * Seven covers the constants 0 to 6; SPECIAL (-1) is not among them.
     */
    @Override
    int getLayoutTypeCount() {
        return 7;
    }

    /**
     * Builds the ROW layout. It is like createGridView, but it also shows the item text in
     * countView, cut to three lines with an ellipsis at the end. The pictures are split from
     * n_contentpicurl in the same way.
     */
    View createImageGridView(int position, View convertView, ViewGroup parent) {

        CollectionGridHolder holder;
        CollectionModel model = (CollectionModel) items.get(position);
        if (convertView == null) {
            holder = new CollectionGridHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_collection_with_many_pictures, null);
            convertView.setTag(holder);
        } else {
            holder = (CollectionGridHolder) convertView.getTag();
        }
        bindItemViews(holder, convertView);
        holder.countView = (TextView) convertView.findViewById(R.id.txtViewInfoCount);
        holder.labelView = (TextView) convertView.findViewById(R.id.txtViewInformation);
        holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.linearLayoutWithPicture);
        holder.gridView = (MyGridView) convertView.findViewById(R.id.gridViewPicture);
        holder.countView.setText(model.n_contenttext);
        holder.countView.setMaxLines(3);
        holder.countView.setEllipsize(TextUtils.TruncateAt.END);

        bindItemData(holder, model);
        String pictures = model.n_contentpicurl;
        String[] array;
        if (!pictures.contains(",")) {
            array = new String[1];
            array[0] = pictures;

        } else {
            array = pictures.split(",");
        }

        ShareImageAdapter adapter = new ShareImageAdapter(context, array,
                null);
        holder.gridView.setAdapter(adapter);
        String id = model.newid;
        setItemListeners(holder.infoLayout, holder.gridView, model);
        setItemClick(holder.avatar,model);
        return convertView;
    }

    /**
     * Builds the IMAGE layout: the header views with the item title in descView, and the text-area
     * handlers with no grid.
     */
    View createSimpleView(int position, View convertView, ViewGroup parent) {

        CollectionGridHolder holder;
        CollectionModel model = (CollectionModel) items.get(position);
        if (convertView == null) {
            holder = new CollectionGridHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collection_only_picture,
                            null);
            convertView.setTag(holder);
        } else {
            holder = (CollectionGridHolder) convertView.getTag();
        }
        bindItemViews(holder, convertView);
        holder.thumbView = (ImageView) convertView.findViewById(R.id.imageViewPicture);
        holder.descView = (TextView) convertView.findViewById(R.id.textViewPicTitle);
        holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.relativeLayoutNoPicture);
        holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.linearLayoutNoPicture);
        bindItemData(holder, model);
        holder.descView.setText(model.n_title);
        String id = model.newid;
        setItemListeners(holder.infoLayout, null, model);
        setItemClick(holder.avatar,model);
        return convertView;
    }

    /**
     * Builds the SIMPLE layout, used for distype 07: the header views with the title in descView
     * and the same text-area handlers as the layouts without a grid.
     */
    View createTitleOnlyView(int position, View convertView, ViewGroup parent) {

        CollectionGridHolder holder;
        CollectionModel model = (CollectionModel) items.get(position);
        if (convertView == null) {
            holder = new CollectionGridHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_collection_with_tip, null);
            convertView.setTag(holder);
        } else {
            holder = (CollectionGridHolder) convertView.getTag();
        }
        bindItemViews(holder, convertView);
        holder.labelView = (TextView) convertView.findViewById(R.id.txtViewInformation);
        holder.thumbView = (ImageView) convertView.findViewById(R.id.imageViewPicture);
        holder.descView = (TextView) convertView.findViewById(R.id.textViewPicTitle);
        holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.linearLayoutTip);
        holder.countView = (TextView) convertView.findViewById(R.id.txtViewInfoCount);
        holder.descView.setText(model.n_title);
        bindItemData(holder, model);
        String id = model.newid;
        setItemListeners(holder.infoLayout, null, model);
        setItemClick(holder.avatar,model);
        return convertView;

    }

    /**
     * Builds a plain notice row for a source "00" item that has no picture. The layout must
     * contain relativeLayoutAlldata, because setRowListeners attaches the tap and long-press
     * handlers to it.
     */
    View createNoticeView(int position, View convertView, ViewGroup parent) {
        CollectionModel model = (CollectionModel) items.get(position);
        CollectionItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_notice_data, null);
            holder = new CollectionItemHolder(this);
            convertView.setTag(holder);

        } else {
            holder = (CollectionItemHolder) convertView.getTag();
        }
        bindNoticeViews(convertView, holder);
        bindNoticeData(holder, model);
        String id = model.newid;
        setRowListeners(holder.rowLayout, model);
        return convertView;

    }

    /**
     * 创建信息item。包含文本图片的布局
     */
    View createPictureNoticeView(int position, View convertView, ViewGroup parent) {
        // Works like createNoticeView but uses the picture layout. avatar is looked up here
        // because bindNoticeViews does not set it, and n_picurl is loaded into it with memory and
        // disk caching.
        CollectionModel item = (CollectionModel) items.get(position);
        CollectionItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_notice_data_picture, null);
            holder = new CollectionItemHolder(this);
            convertView.setTag(holder);

        } else {
            holder = (CollectionItemHolder) convertView.getTag();
        }

        holder.avatar = (ImageView) convertView.findViewById(R.id.imageViewNavatar);

        bindNoticeViews(convertView, holder);
        bindNoticeData(holder, item);

        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).build();
        ImageLoader.getInstance().displayImage(item.n_picurl, holder.avatar,
                options);
        String id = item.newid;
        bindNoticeData(holder, item);
        setRowListeners(holder.rowLayout, item);
        return convertView;
    }

    /**
     * 创建专题item，按标题显示图标，点击打开网页
     */
    @SuppressLint("NewApi")
    View createBannerView(int position, View convertView, ViewGroup parent) {
        // Builds a topic tile. Only the five titles tested below get an icon; any other title sets
        // no background. Tapping opens the item URL as an HTML page titled with the item name.
        // n_title must not be null, because equals is called on it.
        CollectionModel item = (CollectionModel) items.get(position);
        CollectionGridHolder holder;
        if (convertView == null) {
            holder = new CollectionGridHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_banner_square, null);
            convertView.setTag(holder);

        } else {
            holder = (CollectionGridHolder) convertView.getTag();
        }
        TextView textTitle= (TextView) convertView.findViewById(R.id.textViewSquareTitle);
        ImageView imageSquare = (ImageView) convertView.findViewById(R.id.imageViewSquarePic);
        LinearLayout linearlayout=(LinearLayout)convertView.findViewById(R.id.linearLayoutSquare);
        String name=item.n_title;
        if(name.equals("信息安全")){
            // setBackground was added in API 16; the NewApi suppression on this method silences
            // lint for these calls.
            imageSquare.setBackground(context.getResources().getDrawable(R.drawable.message));
        }else if(name.equals("职业发展")){
            imageSquare.setBackground(context.getResources().getDrawable(R.drawable.career));
        }else if(name.equals("员工手册")){
            imageSquare.setBackground(context.getResources().getDrawable(R.drawable.handbook));
        }else if(name.equals("公司业务")){
            imageSquare.setBackground(context.getResources().getDrawable(R.drawable.business));
        }else if(name.equals("公司概况")){
            imageSquare.setBackground(context.getResources().getDrawable(R.drawable.gongsigaikuang));
        }
        textTitle.setText(name);
        linearlayout.setOnClickListener(new HtmlClickListener(this, item, name));
        setLongClick(linearlayout, item);
        return convertView;
    }

}
