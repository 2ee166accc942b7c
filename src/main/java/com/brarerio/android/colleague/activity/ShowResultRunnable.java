/*
 * Applies one list response to ActivitybbsAttention on the UI thread. It reads "list" and "max",
 * appends the items, and adds one subscribed flag per new item. It updates the adapter and ends
 * the pull refresh. pageNo advances only when a list arrives.
 */
package com.brarerio.android.colleague.activity;

import android.widget.Toast;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.Attention;

import java.util.HashMap;
import java.util.Vector;

class ShowResultRunnable implements Runnable {

    final ActivitybbsAttention activity;
    private final Object result;

    ShowResultRunnable(ActivitybbsAttention activity, Object ret){
        this.activity = activity;
        result = ret;
    }

    @Override
    public void run() {
        // Nothing is touched once the activity is finishing.
        if ((!activity.isFinishing())) {
            @SuppressWarnings("unchecked")
            HashMap<String, Object> ret = (HashMap<String, Object>) result;
            @SuppressWarnings("unchecked")
            Vector<Object> objects = (Vector<Object>) ret.get("list");

            // Stored before the null check, so even a failed response can change the page limit.
            activity.maxCount = (Integer) ret.get("max");

            // No list: pageNo stays the same, so the next pull from the end requests the same page
            // again.
            if (objects == null) {
                Toast.makeText(activity, "请求数据出错", Toast.LENGTH_SHORT).show();
                activity.adapter.notifyDataSetChanged();
                activity.listView.onRefreshComplete();
            } else {
                activity.items.addAll(objects);
                Vector<String> uid_nobbssubscription = UserManager
                        .getInstance().getUser().uid_nobbssubscription;
                // Without an active status or a stored unsubscribe list, every new item gets false
                // and subscribing is disabled.
                if ((!UserManager.getInstance().isStatusActive())
                        || (uid_nobbssubscription == null)) {
                    for (@SuppressWarnings("unused") Object o : objects) {
                        activity.itemChecked.add(false);
                    }
                    activity.adapter.notifyDataSetChanged();

                    activity.listView.onRefreshComplete();

                    activity.canOperate = false;
                    activity.pageNo += 1;
                    return;
                }

                if (uid_nobbssubscription != null) {
                    for (Object o : objects) {
                        // Each item counts as subscribed unless its sectorid is in the user's
                        // unsubscribe list; for example, list [B] marks sector B false and the
                        // others true.
                        boolean subscribed = true;
                        for (int i = 0; i < uid_nobbssubscription.size(); i++) {
                            Attention me = (Attention) o;
                            if (uid_nobbssubscription.get(i).equals(
                                    me.sectorid)) {
                                subscribed = false;
                            }
                        }
                        activity.itemChecked.add(subscribed);
                    }
                    activity.pageNo += 1;
                }

                activity.adapter.notifyDataSetChanged();
                // 处理刷新结束
                activity.listView.onRefreshComplete();
            }

        }
    }
}
