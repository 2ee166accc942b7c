/*
 * Shows Search results as coworker cards and opens a colleague's space when a card's click area is
 * tapped. getView binds one Search item per row and attaches a SearchClickListener that calls back
 * into openSpace with that row's item. openSpace then starts ActivityColleagueSpace with the
 * user's id. The adapter reads the vector passed to its constructor directly rather than a copy.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityColleagueSpace;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.Search;

import java.util.Calendar;
import java.util.Vector;

public class SearchAdapter extends BaseAdapter {
	Vector<JSONModel> items = new Vector<JSONModel>();
	Context context;

	public SearchAdapter(Context context,
			Vector<JSONModel> items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * Passes the user's id to the started activity under the "userid" extra.
	 */
	public void openSpace(Search user) {
		Intent i = new Intent(context, ActivityColleagueSpace.class);
		i.putExtra("userid", user.userid);
		context.startActivity(i);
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
		// Row ids are the positions, so an item's id changes when items before it are added or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchHolder holder = null;
		// A holder is created only for a fresh view, but all its fields are looked up again below
		// on every call.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.coworker, null);
			holder = new SearchHolder();
			convertView.setTag(holder);
		}
		holder = (SearchHolder) convertView.getTag();
		holder.name = (TextView) convertView.findViewById(R.id.name);
		holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
		holder.genderIcon = (ImageView) convertView
				.findViewById(R.id.gender_icon);
		holder.age = (TextView) convertView.findViewById(R.id.age);
		holder.positionLevel = (TextView) convertView
				.findViewById(R.id.position_level);
		holder.departmentAddress = (TextView) convertView
				.findViewById(R.id.department_address);
		holder.project = (TextView) convertView.findViewById(R.id.project);
		holder.description = (TextView) convertView
				.findViewById(R.id.description);
		holder.loginTime = (TextView) convertView.findViewById(R.id.login_time);
		holder.cardLayout = (RelativeLayout) convertView
				.findViewById(R.id.work_card_layout);
		holder.clickArea = (RelativeLayout) convertView
				.findViewById(R.id.click_area);
		
		final Search user = (Search) items.get(position);
		// 头像
		ImageLoader.getInstance().displayImage(user.napicurl,holder.avatar,MyApplication.getInstance().roundedCornerOptions);
		// 姓名/英文名

		holder.name.setText(user.name + "/" + user.englishname);

		// 描述
		String des = user.descrip;
		// A descrip equal to the text "null" is shown as empty.
		if("null".equals(des)){
			des = "";
			holder.description.setText("" + des);
		}else{
		holder.description.setText("" + des);
		}
		// 性别

		String sex = user.sex;
		// Sex "02" gives pink backgrounds and the female icon, and "01" gives blue backgrounds and
		// the male icon; any other value changes none of these backgrounds.
		if ("02".equals(sex)) {
			holder.cardLayout.setBackgroundResource(R.drawable.coworker_pink);
			holder.genderIcon.setBackgroundResource(R.drawable.female);
			holder.age.setBackgroundResource(R.drawable.coworker_pink);
			holder.positionLevel.setBackgroundResource(R.drawable.coworker_pink);
		} else if ("01".equals(sex)) {
			holder.cardLayout.setBackgroundResource(R.drawable.coworker_blue);
			holder.genderIcon.setBackgroundResource(R.drawable.male);
			holder.age.setBackgroundResource(R.drawable.coworker_blue);
			holder.positionLevel.setBackgroundResource(R.drawable.coworker_blue);
		}
		// 年龄
		if (user.birthday != null && user.birthday.length() > 4) {
			Calendar cal = Calendar.getInstance();
			int curY = cal.get(Calendar.YEAR);
			int by = Integer.parseInt(user.birthday.substring(0, 4));
			holder.age.setText("" + (curY - by));
		} else {
			holder.age.setText("");
		}
		// 职位级别
		holder.positionLevel.setText("" + user.positionlevel);

		// 负责项目
		holder.project.setText("" + user.project);
		// 部门/办公地点
		holder.departmentAddress.setText(user.departmentname + "/"
				+ user.workaddress);
		// 最后登录时间
		if (!"null".equals(user.logintime)) {
			String loginTime = user.logintime.substring(0, 10);
			holder.loginTime.setText("最后登录：" + loginTime);
		} else {
			holder.loginTime.setText("");
		}
		
		// A new listener on each bind ties the click to this row's current user, so a recycled row
		// opens the item it now shows.
		holder.clickArea.setOnClickListener(new SearchClickListener(this, user));
		return convertView;
	}

}
