/*
 * Click listener for a school row's value text in ActivitySetSchool. With edit permission 1, only
 * an unset row can be picked, through ActivityInputAutoComplete, which receives the row position;
 * an already set row just gets a toast. Permission 0 gets a no-permission toast, and any other
 * value does nothing.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class SchoolItemClickListener2 implements android.view.View.OnClickListener {
    final SchoolListAdapter adapter;
    private final String schoolId;
    private final int position;

    SchoolItemClickListener2(SchoolListAdapter schooladapter, String s, int i) {
        adapter = schooladapter;
        schoolId = s;
        position = i;
    }

    public void onClick(View view) {
        if (adapter.activity.editPermission == 1) {
            Log.e("TAG", ((TextView) view).getText().toString());
            // The placeholder text is what SchoolListAdapter shows for an empty school id, so this
            // tests whether the row is still unset.
            if (((TextView) view).getText().toString().equals("未选择")) {
                Intent intent = new Intent(adapter.activity, ActivityInputAutoComplete.class);
                intent.putExtra("title", "关联院校");
                intent.putExtra("is_register", true);
                intent.putExtra("input_field_name", "schid");
                intent.putExtra("default_input", adapter.activity.schoolLookup.getNameByCode(schoolId));
                intent.putExtra("hint", 2131427777);
                intent.putExtra("position", position);
                adapter.activity.startActivityForResult(intent, 1);
            } else
                Toast.makeText(adapter.activity, "已关联的院校不可修改", Toast.LENGTH_SHORT).show();
        } else if (adapter.activity.editPermission == 0) {
            Toast.makeText(adapter.activity, "您没有编辑权限，请与HR管理员沟通", Toast.LENGTH_SHORT).show();
        }
    }
}
