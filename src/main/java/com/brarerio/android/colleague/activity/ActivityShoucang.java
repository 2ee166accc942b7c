/*
 * Favorites screen with four pager tabs. Each tab is a CollectListFragment that differs only in
 * its "type" argument, 11 to 14. onCreate does no setup itself: layout, tab loading and the
 * adapter refresh are posted to the handler in that order, staggered by 100 ms. The pager keeps
 * every page alive, and the fragments array keeps each created fragment for the adapter to reuse.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.colleague.R;

public class ActivityShoucang extends BaseActivity{
	private ViewPager viewPager;
	ShoucangPagerAdapter pagerAdapter;
	public boolean canReturn;//是否可以返回界面
	
	boolean initialState=true;
	private ImageButton backButton;
	TextView tab1Text,tab2Text,tab3Text,tab4Text;
	View tab1Layout,tab2Layout,tab3Layout;
	View indicator1,indicator2,indicator3;
	View indicator4,indicator5,indicator6,indicator7,indicator8,indicator9,indicator10,indicator11,indicator12;
	View tab1Badge,tab2Badge,tab3Badge;
	View tab1Underline,tab2Underline,tab3Underline;
	Fragment[] fragments = new Fragment[4];
	/**
	 * Positions 0 to 3 map to types 11 to 14; for example, position 2 gives type 13, and all four
	 * get title "1". Any other position falls through the switch, and indexing the 4-slot array
	 * throws ArrayIndexOutOfBoundsException.
	 */
	final Fragment createFragment(int position){
		switch (position) {
		case 0:
			Bundle args1=new Bundle();
			args1.putString("title", "1");
			args1.putInt("type", 11);
			fragments[position] = CollectListFragment.newInstance();
			fragments[position].setArguments(args1);
			break;
		case 1:
			Bundle args2=new Bundle();
			args2.putString("title", "1");
			args2.putInt("type", 12);
			fragments[position] = CollectListFragment.newInstance();
			fragments[position].setArguments(args2);
			break;
		case 2:
			Bundle args3=new Bundle();
			args3.putString("title", "1");
			args3.putInt("type", 13);
			fragments[position] = CollectListFragment.newInstance();
			fragments[position].setArguments(args3);
			break;
		case 3:
			Bundle args4=new Bundle();
			args4.putString("title", "1");
			args4.putInt("type", 14);
			fragments[position] = CollectListFragment.newInstance();
			fragments[position].setArguments(args4);
			break;
		}
		return fragments[position];
	}
	final void showViews(View view1,View view2, View view3) {
		view1.setVisibility(View.VISIBLE);
		view2.setVisibility(View.VISIBLE);
		view3.setVisibility(View.VISIBLE);
	}
	final void hideViews(View view1,View view2, View view3) {
		view1.setVisibility(View.GONE);
		view2.setVisibility(View.GONE);
		view3.setVisibility(View.GONE);
	}
	final void initViews(){
		viewPager = (ViewPager) findViewById(R.id.pager);
		backButton = (ImageButton) findViewById(R.id.back);
		
		tab1Text = (TextView) findViewById(R.id.tab_1_text);
		tab2Text = (TextView) findViewById(R.id.tab_2_text);
		tab3Text = (TextView) findViewById(R.id.tab_3_text);
		tab4Text = (TextView) findViewById(R.id.tab_4_text);
		
		tab1Layout = findViewById(R.id.ll_tab_1);
		tab2Layout = findViewById(R.id.ll_tab_2);
		tab3Layout = findViewById(R.id.ll_tab_3);
		
		indicator1 = findViewById(R.id.indicator_1);
		indicator2 = findViewById(R.id.indicator_2);
		indicator3 = findViewById(R.id.indicator_3);
		indicator4 = findViewById(R.id.indicator_4);
		indicator5 = findViewById(R.id.indicator_5);
		indicator6 = findViewById(R.id.indicator_6);
		indicator7 = findViewById(R.id.indicator_7);
		indicator8 = findViewById(R.id.indicator_8);
		indicator9 = findViewById(R.id.indicator_9);
		indicator10 = findViewById(R.id.indicator_10);
		indicator11 = findViewById(R.id.indicator_11);
		indicator12 = findViewById(R.id.indicator_12);
		
		tab1Badge = findViewById(R.id.tab_1_badge);
		tab2Badge = findViewById(R.id.tab_2_badge);
		tab3Badge = findViewById(R.id.tab_3_badge);
		
		tab1Underline = findViewById(R.id.tab_1_underline);
		tab2Underline = findViewById(R.id.tab_2_underline);
		tab3Underline = findViewById(R.id.tab_3_underline);
		
		backButton.setOnClickListener(new FinishClickListener5(this));
		pagerAdapter = new ShoucangPagerAdapter(this);
		// A limit of fragments.length (4) keeps all four tab pages in memory, so switching tabs
		// does not recreate them.
		viewPager.setOffscreenPageLimit(fragments.length);
		viewPager.setAdapter(pagerAdapter);
		// TabPageChangeListener3 reacts to page switches. The tab views, indicators, badges and
		// underlines bound above, together with showViews and hideViews, are there for switching
		// tab highlights.
		viewPager.setOnPageChangeListener(new TabPageChangeListener3(this));
	}
 	/**
	 * 读取返回标签
	 */
	public void readReturnFlag(){
		// canReturn stays false when there is no intent, no extras, or no "can_return" key.
		Intent intent=getIntent();
		if(intent!=null){
			Bundle bundle =intent.getExtras();
			if(bundle!=null){
				canReturn=bundle.getBoolean("can_return",false);
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set after a delay taken from resources, the tabs are loaded 100 ms after
		// that, and the adapter shows every tab 100 ms later.
		int value=getResources().getInteger(R.integer.setcontent_run);
		handler.postDelayed(new SetContentRunnable(this), value);
		handler.postDelayed(new LoadTabsRunnable(this), value+100);
		handler.postDelayed(new RefreshAdapterRunnable(this), value+200);
	}
	/**
	 * 页面暂停
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
