/*
 * List adapter over ActivityJBCreateShare's dataList, where each row has a picture, a description
 * label and a delete button. Rows for user-selected pictures load their url with rounded display
 * options and let the container open ActivityShareSetTips; other rows show a fixed drawable and
 * hide the container. Every bound row gets a ShareImageClickListener on its picture. The adapter
 * reads dataList on each call and keeps no copy of its own.
 */
package com.brarerio.android.colleague.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ChangeNameListener;
import com.brarerio.android.colleague.model.Data;

public class ShareImageAdapter extends BaseAdapter {
    final ActivityJBCreateShare activity;

    public ShareImageAdapter(ActivityJBCreateShare activity) {
        this.activity = activity;
    }

    public Data getData(int position) {
        return activity.dataList.get(position);
    }

    @Override
    public int getCount() {
        return activity.dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return getData(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift when entries are inserted or removed.
        return position;
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareImageViewHolder holder = null;
        // This is the parent's child count before this row is attached.
        int totalViewCOunt = parent.getChildCount();//view已创建的个数
        // A new row inflates the layout once and caches its four child views in a
        // ShareImageViewHolder on the tag; a recycled row reuses that holder, so each view
        // property below must be set again on every bind.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.activity_personal_manager_adapter, null);// 从布局文件中获取Item布局
            holder = new ShareImageViewHolder(this);// 获取当前Item内组件的引用实例
            holder.picture = (ImageView) convertView.findViewById(R.id.iv_adapter_personal_manager_setHome);
            holder.deleteButton = (Button) convertView.findViewById(R.id.bt_activity_personal_manager_adapter_delete);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.rl_activity_personal_manager_adapter_show_home);
            holder.description = (TextView) convertView.findViewById(R.id.tv_adapter_personal_manager_description);
            convertView.setTag(holder);// 将实例保存在Item视图中
        } else
            holder = (ShareImageViewHolder) convertView.getTag();// 重新获取存在Item中的数据

        //item序号在数据范围内时更新
        if (position >= 0 && position < activity.dataList.size()) {
            // Every row whose position lies within dataList is bound, whether it is new or
            // recycled.
            Data data = activity.dataList.get(position);

            // Selected picture: the delete button stays hidden, the container is shown with a
            // listener for the tip screen, and CENTER_CROP fills the cell.
            if (data.isUserSelectedPic) {
                holder.deleteButton.setVisibility(View.GONE);
                holder.container.setVisibility(View.VISIBLE);
                View.OnClickListener l2 = new ShareSetTipsClickListener(this, position);
                holder.container.setOnClickListener(l2);
                holder.picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.getInstance().displayImage(data.mUrl, holder.picture, MyApplication.getInstance().roundedOptions);
            } else {
                // Hiding the container here means a tip listener left from an earlier bind of a
                // recycled row cannot be reached.
                holder.picture.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.picture.setImageResource(2130837548);
                holder.container.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.GONE);
            }
            // Three cases: null and "" both show the gray hint with a 24 dp start indent, while
            // any other text, e.g. "abc", is shown in yellow with no indent.
            if (activity.dataList.get(position).mDescription != null) {
                if (activity.dataList.get(position).mDescription.equals("")) {
                    holder.description.setText("添加描述");
                    holder.description.setTextColor(activity.getResources().getColor(R.color.gray_common_f1_textcolor));
                    holder.description.setPaddingRelative(ChangeNameListener.dip2px(activity.getApplicationContext(), 24.0F), 0, 0, 0);
                } else {
                    // Padding is reset to zero because a recycled row may still carry the hint's
                    // indent.
                    holder.description.setTextColor(Color.YELLOW);
                    holder.description.setText(activity.dataList.get(position).mDescription);
                    holder.description.setPaddingRelative(0, 0, 0, 0);
                }

            } else {
                holder.description.setTextColor(activity.getResources().getColor(R.color.gray_common_f1_textcolor));
                holder.description.setText("添加描述");
                holder.description.setPaddingRelative(ChangeNameListener.dip2px(activity.getApplicationContext(), 24.0F), 0, 0, 0);
            }

            // A new listener on each bind captures the current position and replaces one left by a
            // recycled row.
            View.OnClickListener l = new ShareImageClickListener(this, position);
            holder.picture.setOnClickListener(l);
        }
        return convertView;
    }
}
