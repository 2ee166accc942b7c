/*
 * Caches one candidate or join row's child views. It is filled once when the row is inflated and
 * kept as the row's tag, so rebinding skips findViewById.
 */
package com.brarerio.android.colleague.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class CandidateViewHolder {
	RelativeLayout container;
	ImageView avatar;
	TextView badge;
	TextView nameText;
	ImageView genderIcon;
	/**
	 * Holds the age for a Candidate row or the first tag for a Join row.
	 */
	TextView ageText;
	TextView genderLabel;
	TextView extraTextOne;
	TextView extraTextTwo;
	TextView locationText;
	TextView descText;
	TextView daysText;
	
}
