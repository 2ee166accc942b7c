/*
 * Handles a tap on one row of the list shown by ActivityInfoSelectCitys, reaching the activity
 * through its CitysAdapter. In hierarchical mode, a tap at level 0, or at level 1 on a code that
 * has districts, stores the code as pendingSelection, moves one level down, reloads the items and
 * updates the title. Otherwise the tapped key becomes selectedValue. After a value is chosen, one
 * particular field name hands the code and its region name straight back to the caller. Every
 * other field shows a loading dialog and sends the value to UserManager, whose result arrives on
 * the activity's callback.
 */
package com.brarerio.android.colleague.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.util.CommonUtils;

class CityItemClickListener implements View.OnClickListener {
    final CitysAdapter citysAdapter;
    private final int position;
    
    CityItemClickListener(CitysAdapter adapter, int i) {
    	super();
        citysAdapter = adapter;
        position = i;
    }

    @Override
	public void onClick(View v) {
        // Taps that arrive while the activity is closing are ignored, so no state changes and no
        // request is sent from a dying screen.
        if (citysAdapter.activity.isFinishing())
            return;
        if (citysAdapter.activity.hierarchical) {
            // Descend one level while the chosen region still has children
            if (citysAdapter.activity.level == 0) {
                // Level 0 always descends without checking for children, and the return skips the
                // save step, so nothing is saved until a deeper level is chosen.
                citysAdapter.activity.pendingSelection = citysAdapter.activity.items.get(position).key;
                citysAdapter.activity.level = 1 + citysAdapter.activity.level;
                citysAdapter.activity.loadChildren();
                citysAdapter.activity.adapter.notifyDataSetChanged();
                citysAdapter.activity.updateTitle();
                return;
            }
            if (citysAdapter.activity.level == 1) {
                String s1 = citysAdapter.activity.items.get(position).key;
                // A city with a non-empty district list is treated like a province: the user must
                // go one level further before anything is saved.
                ArrayList<CodeName> arraylist = SchoolRegionLookup.getDistricts(s1);
                if (arraylist != null && arraylist.size() != 0) {
                    citysAdapter.activity.pendingSelection = citysAdapter.activity.items.get(position).key;
                    citysAdapter.activity.level = 1 + citysAdapter.activity.level;
                    citysAdapter.activity.loadChildren();
                    citysAdapter.activity.adapter.notifyDataSetChanged();
                    citysAdapter.activity.updateTitle();
                    return;
                }
                // A city with no districts is a final choice, and control falls through to the
                // save logic below.
                citysAdapter.activity.selectedValue = citysAdapter.activity.items.get(position).key;
                citysAdapter.activity.adapter.notifyDataSetChanged();
            } else
            if (citysAdapter.activity.level == 2) {
                citysAdapter.activity.selectedValue = citysAdapter.activity.items.get(position).key;
                citysAdapter.activity.adapter.notifyDataSetChanged();
            }
        } else {
            citysAdapter.activity.selectedValue = citysAdapter.activity.items.get(position).key;
            citysAdapter.activity.adapter.notifyDataSetChanged();
        }
        // For this one field name the code goes back to the opener with result -1 (RESULT_OK) and
        // the screen finishes, without any UserManager update.
        if (citysAdapter.activity.fieldName.equals("\u4F01\u4E1A\u6CE8\u518C\u6240\u5728\u57CE\u5E02")) {
            Intent intent = new Intent(citysAdapter.activity, ActivityAuthOrg.class);
            String s = SchoolRegionLookup.getRegionName(citysAdapter.activity.selectedValue);
            intent.putExtra("saved_value", s);
            intent.putExtra("encoding", citysAdapter.activity.selectedValue);
            citysAdapter.activity.setResult(-1, intent);
            citysAdapter.activity.finish();
            return;
        }
        // A null or empty value shows a prompt toast instead of saving.
        if (citysAdapter.activity.selectedValue == null || citysAdapter.activity.selectedValue.length() <= 0)
            Toast.makeText(citysAdapter.activity, "\u8BF7\u8F93\u5165", Toast.LENGTH_LONG).show();
        else {
            CommonUtils.showLoading((Context) citysAdapter.activity, "\u4FDD\u5B58\u4E2D...");
            if (citysAdapter.activity.fieldName.equals("folk")) {
                citysAdapter.activity.selectedName = citysAdapter.activity.items.get(position).value;
                // The folk field saves the code followed directly by the display name, so code
                // "01" with name "X" saves "01X". The bare code is also passed under folkid.
                UserManager.getInstance().updateUserField(citysAdapter.activity.fieldName, (new StringBuilder(String.valueOf(citysAdapter.activity.selectedValue))).append(citysAdapter.activity.selectedName).toString(), citysAdapter.activity.callback, "folkid", citysAdapter.activity.selectedValue, false);
            } else
            if (citysAdapter.activity.fieldName.equals("location")) {
                // Location saves the region code immediately followed by its looked-up name, with
                // no separator between them.
                String s2 = (new StringBuilder(String.valueOf(citysAdapter.activity.selectedValue))).append(SchoolRegionLookup.getRegionName(citysAdapter.activity.selectedValue)).toString();
                UserManager.getInstance().updateSingleField(citysAdapter.activity.fieldName, s2, citysAdapter.activity.callback);
            } else {
                // Every other field sends only the bare selected code.
                UserManager.getInstance().updateSingleField(citysAdapter.activity.fieldName, citysAdapter.activity.selectedValue, citysAdapter.activity.callback);
            }
        }
    }
}
