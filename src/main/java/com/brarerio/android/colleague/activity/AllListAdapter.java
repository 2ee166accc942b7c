/*
 * Adapts the fragment's shared items vector to list rows for AllListFragment. getItemViewType maps
 * each item's sfrm and distype codes to a view type, and getView passes that type to a binder,
 * either on the fragment or a static one on another list fragment. Position 0 is not an item row:
 * getView always draws it as the end-message row.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.All;

class AllListAdapter extends BaseListAdapter {
    /**
     * Same fragment as the base owner, kept with its concrete type so the AllListFragment binders
     * and fields can be reached without casts.
     */
    final AllListFragment owner2;

    AllListAdapter(AllListFragment owner) {
        super(owner);
        owner2 = owner;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: sfrm "02" with distype "03" returns 2, the image row, and sfrm "14" returns 8.
        // Any other sfrm, an unknown distype under "02", position 0 and out-of-range positions all
        // fall back to 0.
        int flag = 0;
        if (position > 0 && position < owner2.items.size()) {
            All item = (All)owner2.items.get(position);
            if (item.sfrm.equals("14")){
                return 8;
            }
            if (item.sfrm.equals("02")) {
                if (item.distype.equals("01")) {
                    return 3;
                }
                if (item.distype.equals("02")) {
                    return 2;
                }
                if (item.distype.equals("03")) {
                    return 2;
                }

                if (item.distype.equals("04")) {
                    return 3;
                }
                if (item.distype.equals("05")) {
                    return 3;
                }
                return flag;
            }
            if (item.sfrm.equals("04")) {
                return 5;
            }
        }
        return flag;
    }

    @Override
    public int getViewTypeCount() {
        // Must exceed the largest value getItemViewType returns (8), because the list uses the
        // type as an index into its pools of recycled views.
        return 9;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (position == 0) {
            // Position 0 reports type 0, the same as simple item rows, so the recycled view may
            // come from one of them. Any tagged view is replaced by a fresh empty-row layout,
            // which is left untagged.
            if (view == null || view.getTag() != null) {
                view = owner2.getLayoutInflater(null).inflate(R.layout.item_list_empty, null);
                view.setTag(null);
            }
            ((TextView)view.findViewById(R.id.txtMessage)).setText(R.string.end);
            return view;
        }
        if (position <= 0 || position >= owner2.items.size()) {
            return view;
        }
        switch (getItemViewType(position)) {
        default:
            break;

        case 0: // '\0'
            view = AllListFragment.bindSimpleItem(position, view, parent, owner2, owner2.items);
            break;

        case 1: // '\001'
            view = ShareListFragment2.bindAllView(position, view, parent, owner2, owner2.items, true);
            break;

        case 5: // '\005'
            view = CompanyListFragment.bindArticleView(position, view, parent, owner2, owner2.items, true, false, true);
            break;

        case 6: // '\006'
            view = CompanyListFragment.bindArticleView(position, view, parent, owner2, owner2.items, true, true, false);
            break;

        case 7: // '\007'
            view = CompanyListFragment.bindArticleView(position, view, parent, owner2, owner2.items, true, true, true);
            break;

        case 4: // '\004'
            view = CompanyListFragment.bindArticleView(position, view, parent, owner2, owner2.items, true, false, false);
            break;

        case 3: // '\003'
            view = owner2.bindListRow((All)owner2.items.get(position), view, parent, position);
            break;

        case 2: // '\002'
            view = owner2.bindImageRow((All)owner2.items.get(position), view, parent, position);
            break;

        case 8: // '\b'
            view = owner2.bindPeopleView(position, view, parent, owner2, owner2.items, false);
            break;
        }
        return view;
    }
}
