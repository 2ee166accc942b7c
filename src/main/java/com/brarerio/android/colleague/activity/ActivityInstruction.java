/*
 * Runs the intro pages in a ViewPager that appears endless: the adapter reports Integer.MAX_VALUE
 * positions and maps each one onto the four inflated views by modulo. The pager starts at a
 * multiple of the page count, so it shows page 0 with room to move both ways. AutoScrollTask and
 * InstructionPageListener receive this activity and share its package-level state: isDragging,
 * currentItem and the view lists. onDestroy cancels the task, and the two buttons open the login
 * and registration screens.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.brarerio.android.colleague.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Intro pages that scroll by themselves, with a dot for each page.
 */
public class ActivityInstruction extends FragmentActivity implements View.OnClickListener {
	private static final int[] PAGES = { R.layout.activity_instruction_adapter_pager0,
			R.layout.activity_instruction_adapter_pager1, R.layout.activity_instruction_adapter_pager2,
			R.layout.activity_instruction_adapter_pager3 };

	boolean isDragging;
	ViewPager viewPager;
	int currentItem;
	List<View> dotViews = new ArrayList<View>();
	List<View> pageViews = new ArrayList<View>();
	private AutoScrollTask autoScrollTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_instruction);
		LayoutInflater inflater = LayoutInflater.from(this);
		LinearLayout dots = (LinearLayout) findViewById(R.id.ll_dots);
		for (int page : PAGES) {
			pageViews.add(inflater.inflate(page, null));
			// Passing false for attachToRoot lets the dot take the container's layout params; the
			// explicit addView then adds it exactly once.
			View dot = inflater.inflate(R.layout.activity_instruction_dot, dots, false);
			dots.addView(dot);
			dotViews.add(dot);
		}
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(new PagerAdapter() {
			// The pages repeat, so the auto scroll can always move on to the next one.
			@Override
			public int getCount() {
				return Integer.MAX_VALUE;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Example: position 4001 gives 4001 % 4 = 1, the second page.
				View page = pageViews.get(position % pageViews.size());
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
		});
		viewPager.setOnPageChangeListener(new InstructionPageListener(this));
		// 4 pages × 1000 = 4000, and 4000 % 4 = 0, so the shown page and the first selected dot
		// agree.
		currentItem = pageViews.size() * 1000;
		viewPager.setCurrentItem(currentItem);
		setSelectedDot(dotViews.get(0));
		autoScrollTask = new AutoScrollTask(this);
		autoScrollTask.execute();
		findViewById(R.id.btn_login).setOnClickListener(this);
		findViewById(R.id.btn_register).setOnClickListener(this);
	}

	/**
	 * The login button opens the login screen, the register button the first registration step.
	 */
	@Override
	public void onClick(View v) {
		startActivity(new Intent(this, v.getId() == R.id.btn_login ? ActivityInstructionLogin.class
				: ActivityInstructionRegisterStepOne.class));
	}

	@Override
	protected void onDestroy() {
		// Cancelled here so the task does not outlive the screen.
		autoScrollTask.cancel(true);
		super.onDestroy();
	}

	/**
	 * Plays the entry animation of the page at index.
	 */
	void selectPage(int index) {
		// index is a page index from 0 to 3, not a pager position.
		pageViews.get(index).startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_instruction));
	}

	void setSelectedDot(View dot) {
		// Exactly the given dot ends up selected.
		for (View view : dotViews) {
			view.setSelected(view == dot);
		}
	}
}
