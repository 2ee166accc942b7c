/*
 * Base for list adapters over a Vector of JSONModel items. The count, item and id all come from
 * items, while each row's view type and view come from abstract methods a subclass supplies.
 * getView passes the type from getViewType to createItemView, and getViewTypeCount reports
 * getLayoutTypeCount, so a subclass can inflate a different layout for each type.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarerio.android.colleague.model.JSONModel;

import java.util.Vector;

/**
 * 可以对Json对象进行操作的ListView 适配器,使用抽象函数轻松构建一个系统的ListView
 * 比如造成不同的ViewType并自行绑定点击事件
 */
public abstract class JsonListAdapter extends BaseAdapter{


    /**
     * This backs every row and must be set before the list view asks for a count.
     */
    public Vector<JSONModel> items;
    public Vector<JSONModel> otherItems;

    protected ItemActionListener listener;
    private Context context;

    /**
     * Leaves items and context null. Since context is private, getContext returns null for
     * adapters built this way.
     */
    public JsonListAdapter(){

    }

    public JsonListAdapter(Context context, Vector<JSONModel> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * 设置回调
     */
    public void setListener(ItemActionListener listener){
        this.listener = listener;
    }

    protected Context getContext() {
        return context;
    }

    protected LayoutInflater getInflater(){
        return LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position,convertView,parent,getItemViewType(position));
    }

    /**
     * These abstract methods are package-private, so only subclasses in this package can implement
     * them.
     */
    abstract View createItemView(int position, View convertView, ViewGroup parent,int viewType);
    /**
     * Must return a value from 0 to getLayoutTypeCount() minus one, because ListView uses it to
     * index its recycled views.
     */
    abstract int getViewType(int position);
    abstract int getLayoutTypeCount();

    @Override
    public int getViewTypeCount() {
        return getLayoutTypeCount();
    }
}
