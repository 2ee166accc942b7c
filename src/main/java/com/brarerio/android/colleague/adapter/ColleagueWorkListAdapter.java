/*
 * Supplies list rows for work notes, each a ShareModel held in items4. A tap on a row opens a
 * detail screen and a long press hands the row to WorkItemLongClickListener. Every row uses a
 * single layout, recycled through a WorkViewHolder kept in the view's tag. share builds a
 * OnekeyShare dialog whose image is a PNG copied from the app assets to external storage on first
 * use. delete posts a deletion request and passes this adapter and the row position to
 * DeleteCallback2.
 */
package com.brarerio.android.colleague.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityMainInfoDetailAll;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.util.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class ColleagueWorkListAdapter extends JsonListAdapter {



    /**
     * Stores the references directly: activity is used to inflate rows, open assets and start the
     * detail screen, and items4 is the live backing list that getCount and createItemView read.
     */
    public ColleagueWorkListAdapter(Activity activity, Vector<JSONModel> items) {
        this.activity = activity;
        this.items4 = items;
    }

    /**
     * Sends the current user's authId and the note id under the key "newid"; pos travels with this
     * adapter into DeleteCallback2 so the answer can be tied to the row.
     */
    final void delete(int pos, String newsid) {

        RequestParams params = new RequestParams();

        params.put("authId", CurrentUser.getInstance().getUser().getAuthId());

        params.put("newid", newsid);

        UserManager.getInstance().updateDelflgNewsForWorknotes(params, new DeleteCallback2(this, pos));
    }

    /**
     * ShareSDK is initialised with the given context before the OnekeyShare is built, and SSO is
     * turned off for authorization. Title, text and URL come straight from the model.
     */
    void share(final Context context, ShareModel model) {

        ShareSDK.initSDK(context);

        final OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

		/* 分享标题 */
        oks.setTitle(model.getTitle());

		/* 分享文字 */
        oks.setText(model.getContenttext());

        oks.setUrl(model.getContenturl());

		/*
         * imagePath； 是本地的图片 是sd卡中的图片路径，在分享的时候需要你先弄一张图片到sd卡中
		 */
        String path = prepareShareImage();
        oks.setImagePath(path);
		/* 复制链接 */
        Bitmap btPmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.copylinks);
        // The same copylinks bitmap is passed for both logo arguments, and CopyLinkListener2
        // receives this adapter, the context and the model.
        oks.setCustomerLogo(btPmap, btPmap, "复制链接", new CopyLinkListener2(this, context, model));

        oks.show(context, model.getUserid(), model.getNewid());
    }

    /**
     * Returns the fixed path shareapp/share_to_weixin1.png under external storage, copying the
     * asset of the same name there only when no file exists at that path yet. Exceptions from
     * creating or copying are printed and swallowed, so the path is returned either way.
     */
    private String prepareShareImage() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "shareapp"
                + File.separator + "share_to_weixin1.png";
        //为了判断sd卡中是否存在目录
        String fileDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "shareapp";
        File fileDir = new File(fileDirPath);

        // mkdirs also creates missing parents; the directory has to exist before createNewFile
        // below can create the file in it.
        if (!fileDir.exists()){
            fileDir.mkdirs();
        }

        File file = new File(path);

        // The copy runs only for a missing file, so a file already at this path is reused as is
        // and never overwritten.
        if (!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            AssetManager am = activity.getAssets();
            BufferedInputStream bis;
            FileOutputStream fos;
            BufferedOutputStream bos;
            try {
                InputStream is=am.open("share_to_weixin1.png");
                bis = new BufferedInputStream(is);
                fos=new FileOutputStream(file);
                bos=new BufferedOutputStream(fos);
                // Copies in 2048-byte chunks; read returns -1 at end of stream, which ends the
                // loop.
                byte[] bytes=new byte[2048];
                int b= bis.read(bytes);
                while(b>0){
                    bos.write(bytes,0,b);
                    b=bis.read(bytes);
                }
                // Flushing pushes the last buffered chunk into the file before the streams are
                // closed.
                bos.flush();
                bis.close();
                bos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return path;
    }

    /**
     * Looks up the five widgets of item_colleague_work once per inflated row, so recycled rows
     * skip findViewById.
     */
    private void findHolderViews(WorkViewHolder holder, View view) {

        holder.nameText = (TextView) view.findViewById(R.id.tv_colleague_work_item_text);

        holder.contentText = (TextView) view.findViewById(R.id.tv_colleague_work_content_text);

        holder.timeText = (TextView) view.findViewById(R.id.tv_colleague_work_time_text);

        holder.extraText = (TextView) view.findViewById(R.id.tv_colleague_work_extra_text);

        holder.rowLayout = (RelativeLayout) view.findViewById(R.id.rl_colleague_work_item);
    }

    /**
     * Backing list; each entry is cast to ShareModel when its row is bound.
     */
    Vector<JSONModel> items4;
    /**
     * Host activity, also the one that receives the result of the detail screen in openDetail.
     */
    Activity activity;

    /**
     * Always 0, matching getLayoutTypeCount of 1 and the single branch in createItemView.
     */
    @Override
    int getViewType(int pos) {
        return 0;
    }

    @Override
    View createItemView(final int pos, View view, ViewGroup parent, int type) {
        WorkViewHolder holder = null;
        // Any other type would return the passed view unchanged, but getViewType only ever yields
        // 0.
        if (type == 0) {
            // A null view means there is no recycled row: inflate, look up the widgets and keep
            // the holder in the tag; otherwise reuse the holder from the tag.
            if (view == null) {
                holder = new WorkViewHolder(this);

                view = LayoutInflater.from(activity).inflate(R.layout.item_colleague_work, null);
                findHolderViews(holder, view);
                view.setTag(holder);
            } else {
                holder = (WorkViewHolder) view.getTag();
            }
            ShareModel model = (ShareModel) items4.get(pos);
            holder.nameText.setText(model.getTitle());
            // Keeps only the text before the first space, so "day time" becomes "day"; a value
            // with no space is shown whole.
            String      date=model.getCreatedate().split(" ")[0];

            holder.contentText.setText("最后发布时间:"+date);

            Logger.log("TAG", "position=" + pos + "留言数量=" + model.getCommentcnt() + " 赞数=" + model.getPraisecnt());

            // timeText and extraText show the comment count and the praise count, not a time.
            holder.timeText.setText("留言：" + model.getCommentcnt());

            holder.extraText.setText("赞：" + model.getPraisecnt());

            // Listeners are replaced on every bind so a recycled row acts on the model now at this
            // position, not the one it showed before.
            holder.rowLayout.setOnClickListener(new OpenWorkClickListener(this, model));

            holder.rowLayout.setOnLongClickListener(new WorkItemLongClickListener(this, model, pos));

        }

        return view;
    }


    /**
     * Opens ActivityMainInfoDetailAll with the note's fields as extras, plus a fixed type "01" and
     * worklistflag true. It starts for result with request code 100, which is the code the host
     * activity receives back.
     */
    protected void openDetail(ShareModel note) {

        Intent intent = new Intent(activity, ActivityMainInfoDetailAll.class);
        intent.putExtra("distype", note.getDistype());
        intent.putExtra("contenttext", note.getContenttext());
        intent.putExtra("type", "01");
        intent.putExtra("url", note.getContenturl());
        intent.putExtra("newsid", note.getNewid());
        intent.putExtra("userid", note.getUserid());
        intent.putExtra("commentcnt", note.getCommentcnt());
        intent.putExtra("napicurl",note.getNapicurl());
        intent.putExtra("name", note.getName());
        intent.putExtra("worklistflag", true);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    int getLayoutTypeCount() {
        return 1;
    }

    @Override
    public int getCount() {
        // Row count is the size of items4 at the moment of the call.
        return items4.size();
    }

}
