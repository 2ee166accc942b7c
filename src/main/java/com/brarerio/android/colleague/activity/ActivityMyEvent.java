package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageButton;

import com.brarerio.android.colleague.R;

/**
 * Two-tab screen whose tab ids are in tabIds and whose tabs are driven by presenter.
 */
public class ActivityMyEvent extends BaseActivity {

	ImageButton backButton;
	MainTabFragment eventFragment;
	
	int tabIds[] = new int[] { R.id.tab_event_posted_0930,
			R.id.tab_event_registered_0930 };
	ActivityMyEventDelegate presenter = new ActivityMyEventDelegate(this);
	
	/**
	 * Tabs and the view pager are set up before presenter is given to the fragment as its pager,
	 * which fills in the pages. The back button is optional in the layout.
	 */
	private void initView(){
		presenter.initTabs();
		presenter.initViewPager();
		backButton = (ImageButton) findViewById(R.id.title_back_button_0929);
		if (backButton != null) {
			backButton.setOnClickListener(new MyEventCloseListener(this));
		}

		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		eventFragment = new MainTabFragment();
		eventFragment.pager = presenter;
		ft.replace(R.id.webview_fragment_container_0930, eventFragment);
		ft.commitAllowingStateLoss();
	}
	
	/**
	 * Returns whichever tab fragment presenter reports as current.
	 */
	public BaseFragment getEventList() {
		return presenter.getCurrentFragment();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tab_main_page_0930);
		initView();
	}
}
