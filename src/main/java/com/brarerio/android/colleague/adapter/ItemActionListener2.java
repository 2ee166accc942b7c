/*
 * Routes clicks on a row's avatar, share logo, photo and praise badge by the clicked view's id: it
 * opens the poster's space, opens the share panel, toggles praise, or opens the comment screen.
 * bindCommon and bindClickListeners attach a new instance to each of these views on every bind, so
 * shareModel and holder match the row's latest bind. Any id outside the four cases is ignored, so
 * the ids here must stay in step with the views those methods wire up.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.brarerio.android.colleague.AppConfig;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityColleagueSpace;
import com.brarerio.android.colleague.activity.ActivityWebComment;
import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.util.CommonUtils;

class ItemActionListener2 implements View.OnClickListener {

    final ShareListAdapter2 adapter;
    private ShareModel shareModel;
    /**
     * Holder of the row this listener was bound to; the badge branch changes its icon directly, so
     * the click shows at once.
     */
    private SpaceViewHolder holder;

    public ItemActionListener2(ShareListAdapter2 adapter2, SpaceViewHolder holder, ShareModel model) {
        this.adapter = adapter2;
        this.shareModel = model;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Avatar opens the poster's space screen, keyed by the share's userid.
            case R.id.other_share_avatar: {
                CommonUtils.release((Context) adapter.activity);
                intent = new Intent(adapter.activity, ActivityColleagueSpace.class);
                intent.putExtra("userid", shareModel.getUserid());
                adapter.activity.startActivity(intent);
                break;
            }

            // Logo opens the share panel built by the adapter's shareItem.
            case R.id.colleagues_share_logo: {
                adapter.shareItem(shareModel);
                break;
            }
            // Badge toggles praise: a share already marked as praised goes through a confirmation
            // dialog whose callbacks undo it, while an unpraised one gets the active icon at once
            // and then itemActionHandler.praise is called, without waiting for any result.
            case R.id.colleagues_share_badge: {

                if (AppConfig.isPraised(adapter.activity, shareModel.getUserid(), shareModel.getNewid())) {

                    adapter.confirmCancelLike(shareModel, holder);
                    Log.i("Tag123", "zhixingdiainzan");

                } else {
                    holder.badgeView
                            .setImageResource(R.drawable.space_score_icon_active);

                    adapter.itemActionHandler.praise(shareModel, 2);
                }

                break;
            }
            // Photo opens the comment screen with the share's ids, counts, poster name and
            // content. Request code 100 is the same one openDetail uses, so results from both
            // screens return to the activity under one code.
            case R.id.colleagues_share_photo: {

                intent = new Intent(adapter.activity, ActivityWebComment.class);
                intent.putExtra("userid", shareModel.getUserid());
                intent.putExtra("newid", shareModel.getNewid());
                intent.putExtra("type", "01");
                intent.putExtra("commentcnt", shareModel.getCommentcnt());
                intent.putExtra("distype", shareModel.getDistype());
                intent.putExtra("name", "");

                intent.putExtra("news_name", shareModel.getName());
                intent.putExtra("news_userid", shareModel.getUserid());

                intent.putExtra("napicurl", shareModel.getNapicurl());
                intent.putExtra("url", shareModel.getContenturl());
                intent.putExtra("contenttext", shareModel.getContenttext());
                adapter.activity.startActivityForResult(intent, 100);
                break;
            }
            default:
                break;
        }
    }
}
