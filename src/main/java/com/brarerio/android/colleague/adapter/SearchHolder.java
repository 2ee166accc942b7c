/*
 * Caches the views of one coworker card; SearchAdapter reassigns every field on each bind and
 * fills them from a Search item.
 */
package com.brarerio.android.colleague.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SearchHolder{
	TextView name;
	ImageView avatar;
	ImageView genderIcon;
	TextView age;
	TextView positionLevel;
	TextView departmentAddress;
	TextView project;
	TextView description;
	TextView loginTime;
	RelativeLayout cardLayout;
	RelativeLayout clickArea;
}
