/*
 * Guide pager. Three instruction pages and a closing page are inflated, and the start button on
 * the closing page gets its listener. All four views are then handed, in order, to
 * GuidePagerAdapter for the view pager.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.brarerio.android.colleague.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Guide pages; the last one has the button that leads on to the main screen.
 */
public class ActivityGuide extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		LayoutInflater inflater = LayoutInflater.from(this);
		List<View> views = new ArrayList<View>();
		// Passing null as the parent inflates the page detached, without parent layout parameters.
		views.add(inflater.inflate(R.layout.activity_instruction_adapter_pager0, null));
		views.add(inflater.inflate(R.layout.activity_instruction_adapter_pager1, null));
		views.add(inflater.inflate(R.layout.activity_instruction_adapter_pager2, null));
		View last = inflater.inflate(R.layout.activity_guide_start, null);
		// Only the closing page carries a button listener, and the order of adds here is the page
		// order.
		last.findViewById(R.id.btn_start).setOnClickListener(new GuideStartClickListener(this));
		views.add(last);
		((ViewPager) findViewById(R.id.viewpager)).setAdapter(new GuidePagerAdapter(this, views));
	}
}
