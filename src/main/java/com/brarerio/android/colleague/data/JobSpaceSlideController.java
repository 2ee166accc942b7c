/*
 * Coordinates the sliding header and space panel of ActivityJobSpace: the public changeState picks
 * an animation or back action from the requested value, and the update listeners call back into
 * onExpandEnd, onCollapseEnd, onScrollFinished or onShowContent on their last value. The busy flag
 * gates everything: changeState does nothing unless busy is true, clears it while work runs, and
 * end callbacks or delayed tasks set it back. state records where the panel rests (0, 1 or 2).
 * setActivity and setListHolder must precede changeState; setChecker is needed for a detail
 * request on tab 1.
 */
package com.brarerio.android.colleague.data;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;

import com.brarerio.android.colleague.activity.ActivityJobSpace;
import com.brarerio.android.colleague.activity.PhotoWallFragment;
import com.brarerio.android.colleague.feed.SpaceShareFragment;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.widget.PopupHelper;

public class JobSpaceSlideController {
	private static JobSpaceSlideController instance = null;
	/**
	 * Duration in milliseconds of every ValueAnimator and TranslateAnimation started here.
	 */
	final int animDuration = 600;
	final int collapsedMargin = 1;
	
	ActivityJobSpace activity;
	SpaceShareFragment listHolder;
	private PhotoWallFragment checker;
	
	/**
	 * Alpha written to titleBackground: onExpandEnd sets it to 1 and onCollapseEnd reapplies the
	 * current value.
	 */
	float titleAlpha = 0.0f;
	/**
	 * Time of the last applied layout change, shared with the update listeners, which skip ticks
	 * less than 2 ms after it.
	 */
	long lastAnimTime = 0; 
	
	/**
	 * Resting positions stored in state; numerically they equal stateList, stateDetail and
	 * stateResume below, and both sets are compared against state.
	 */
	private final int stateNone = 0;
	private final int stateBack = 1;
	private final int stateMove = 2;
	public int state = stateBack;
	/**
	 * While false, changeState drops every request; it starts true so the first request is
	 * accepted.
	 */
	public boolean busy = true;
	/**
	 * Current animator; onExpandEnd and onCollapseEnd set it back to null, the scroll-out and
	 * scroll-in paths do not.
	 */
	public ValueAnimator animator = null;
	
	/**
	 * Request values for changeState; 200 is also accepted there and runs animateExpand without
	 * the detail request's tab checks.
	 */
	public final int stateList = 0;
	public final int stateDetail = 1;
	public final int stateResume = 2;	
	public final int stateSwitch = 3;
	public final int stateContent = 4;
	public final int stateSlide = 5;
	public final int stateReset = 6; 
	
	private JobSpaceSlideController () {
		
	}
	
	public static JobSpaceSlideController getInstance() {
		if (instance == null) {
			instance = new JobSpaceSlideController();
		}
		return instance;
	}
	
	/**
	 * Runs with busy already cleared by changeState: a slide from state 1 starts animateCollapse,
	 * a reset from 0 sets busy and re-enters changeState with stateBack, whose value 1 is handled
	 * as a detail request, and a reset from 1 starts the scroll out; any other combination just
	 * restores busy.
	 */
	private void handleStateChange(int value) {
		if (value == stateSlide) {
			if (state == stateBack) {
				busy = false;
				animateCollapse();
				return;
			}
		} else if (value == stateReset) {
			if (state == stateNone) {
				busy = true;
				changeState(stateBack);
				return;
			}
			if (state == stateBack) {
				busy = false;
				animateScrollOut();
				return;
			}
		}
		busy = true;
	}
	
	/**
	 * Grows the panel from its height h to h plus header height minus title bar height, bottom
	 * fixed, via SlideExpandListener, which ends in onExpandEnd; h 800, header 400 and title bar
	 * 100 give 1100.
	 */
	@SuppressLint("NewApi")
	private void animateCollapse() {
		if (activity == null) return;
		prepareCollapse();
		final int y = (int)activity.spacePanel.getY();
		final int h = activity.spacePanel.getHeight();
		final int maxh = activity.headerLayout.getHeight() - activity.titleBar.getHeight() + h;
		animator = ValueAnimator.ofInt(h, maxh);
		animator.setDuration(animDuration);
		animator.addUpdateListener(new SlideExpandListener(this, maxh, y, h));					
		activity.bottomView.setVisibility(View.GONE);
		animator.start();
		lastAnimTime = System.currentTimeMillis();
	}
	
	/**
	 * Shrinks the panel by header height minus title bar height, e.g. 1100 to 800 with a 400
	 * header and 100 title bar, finishing in onCollapseEnd through SlideCollapseListener.
	 */
	@SuppressLint("NewApi")
	private void animateExpand() {
		if (activity == null) return;
		prepareExpand();
		final int y = (int)activity.spacePanel.getY();
		final int h = activity.spacePanel.getHeight();
		final int maxh = h - (activity.headerLayout.getHeight() - activity.titleBar.getHeight());
		animator = ValueAnimator.ofInt(h, maxh);
		animator.setDuration(animDuration);
		animator.addUpdateListener(new SlideCollapseListener(this, maxh, y, h));
		animator.start();
		lastAnimTime = System.currentTimeMillis();
	}
	
	// Shows a notice and refuses the slide unless the configuration codes allow it
	private boolean canSlide () {
		boolean changeable = false;
		final PopupHelper helper = PopupHelper.getInstance();
		// Passes only when the first code is neither 02 nor 03 and the pair is not 01 with a
		// second code other than 02: 01/02 and 04/any pass, while 01/05, 02/any and 03/any show
		// the popup and return false.
		if (ConfigHolder.getFirstCode().equals("01") && !ConfigHolder.getSecondCode().equals("02")) {
			helper.show(activity);
		} else if (!ConfigHolder.getFirstCode().equals("02") && !ConfigHolder.getFirstCode().equals("03")) {
			changeable = true;
		} else {
			helper.show(activity);
		}
		return changeable;
	}
	
	/**
	 * When canSlide refuses, busy stays false until EnableSlideTask restores it 500 ms later;
	 * otherwise the panel shrinks to zero height with its bottom fixed while the header slides up,
	 * and CollapseAnimListener calls onScrollFinished at the end.
	 */
	@SuppressLint("NewApi")
	private void animateScrollOut() {
		if (activity == null) return;
		if (!canSlide()) {
			Handler handler = new Handler();
			handler.postDelayed(new EnableSlideTask(this), 500);
			return;
		}
		prepareScrollOut();
		final int y = (int)activity.spacePanel.getY();
		final int h = activity.spacePanel.getHeight();
		animator = ValueAnimator.ofInt(h, 0);
		animator.setDuration(animDuration);
		animator.addUpdateListener(new CollapseAnimListener(this, y, h));
		activity.bottomView.setVisibility(View.GONE);
		// Header bottom edge: y 0 and height 400 move it up by 400, so its bottom ends at the top
		// of its parent; setFillAfter keeps it there afterwards.
		int offset = (int)(activity.headerLayout.getY() + activity.headerLayout.getHeight());			
		TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -offset);
		animation.setDuration(animDuration);
		animation.setFillAfter(true);
		activity.headerLayout.startAnimation(animation);			
		animator.start();
		lastAnimTime = System.currentTimeMillis();
	}
	
	/**
	 * Reverses the scroll out: the panel grows from 0 to activity.panelHeight anchored to the
	 * bottom of rootLayout, the header slides back down by the same offset, and ExpandAnimListener
	 * ends with onShowContent.
	 */
	@SuppressLint("NewApi")
	private void animateScrollIn() {
		if (activity == null) return;
		prepareScrollIn();
		final int first = 0;
		final int last = activity.panelHeight;
		animator = ValueAnimator.ofInt(first, last);
		animator.setDuration(animDuration);
		animator.addUpdateListener(new ExpandAnimListener(this, last));
		final int offset = (int)(activity.headerLayout.getY() + activity.headerLayout.getHeight());			
		TranslateAnimation animation = new TranslateAnimation(0, 0, -offset, 0);
		animation.setDuration(animDuration);
		animation.setFillAfter(true);
		activity.headerLayout.startAnimation(animation);			
		animator.start();
		lastAnimTime = System.currentTimeMillis();
	}
	
	/**
	 * In state 0 it scrolls the list to the top and ResetSlideTask issues a detail request 100 ms
	 * later; in state 1 it finishes the activity and leaves busy false; in state 2 it requests the
	 * scroll in.
	 */
	private void handleBackState() {
		if (state == stateList) {
			ListView listView = listHolder.getRefreshListView().getRefreshableView();
			listView.setSelection(0);
			Handler handler = new Handler();
			handler.postDelayed(new ResetSlideTask(this), 100);
		} else if (state == stateDetail) {
			if (activity != null)
				activity.finish();
		} else if (state == stateResume) {
			busy = true;
			// busy must be set first because changeState drops requests while it is false; the
			// same holds for the reset path in handleStateChange.
			changeState(stateSwitch);
		}
		
	}
	
	
	private void prepareCollapse() {
	}
	
	/**
	 * Ends the growth animation: shows the title background, records state 0, titles the bar with
	 * the viewed user's backname, else their nick, or the own user's nick, else an empty string.
	 */
	@SuppressLint("NewApi")
	final void onExpandEnd() {
		if (activity == null) return;
		titleAlpha = 1.0f;
		activity.titleBackground.setAlpha(titleAlpha);
		animator = null;
		state = 0;
		final User user = UserManager.getInstance().getUser();
		String nm = "";
		if (!activity.isOwnSpace) {
			if (ActivityJobSpace.spaceUser.backname != null && !ActivityJobSpace.spaceUser.backname.isEmpty()) {
				nm = ActivityJobSpace.spaceUser.backname;
			} else if (ActivityJobSpace.spaceUser.nick != null && !ActivityJobSpace.spaceUser.nick.isEmpty()) {
				nm = ActivityJobSpace.spaceUser.nick;
			}
		} else {
			if (user.nick != null && !user.nick.isEmpty()) {
				nm = user.nick;
			}
		}
		activity.titleText.setText(nm);
		
		// busy is restored here, before the delayed ScrollTopTask re-enables the list.
		busy = true;
		Handler handler = new Handler();
		handler.postDelayed(new ScrollTopTask(this), 100);
	}
	
	private void prepareExpand() {
	}
	
	/**
	 * Ends the shrink animation: records state 1, shows the bottom view and a fixed title, and
	 * scrolls the list to the top and disables it until ScrollTopTask runs after a later
	 * onExpandEnd.
	 */
	@SuppressLint("NewApi")
	final void onCollapseEnd() {
		activity.titleBackground.setAlpha(titleAlpha);
		state = 1;
		animator = null;
		activity.titleText.setText("职业空间");
		activity.bottomView.setVisibility(View.VISIBLE);
		ListView listView = listHolder.getRefreshListView().getRefreshableView();
		listView.setSelection(0);
		listView.setEnabled(false);
		busy = true;
	}
	
	private void prepareScrollOut() {
	}
	
	/**
	 * Called by CollapseAnimListener at zero height: records state 2, leaves space mode, sets the
	 * second title and hides the tab bar.
	 */
	final void onScrollFinished() {
		state = 2;
		activity.setSpaceMode(false);
		activity.titleBar.setTitle2("图片简历");
		busy = true;
		activity.tabBar.setVisibility(View.GONE);
	}
	
	private void prepareScrollIn() {
	}
	
	/**
	 * Called by ExpandAnimListener at full height: records state 1 and restores the space mode,
	 * bottom view, title and tab bar that onScrollFinished changed.
	 */
	final void onShowContent() {
		state = 1;
		activity.setSpaceMode(true);
		activity.bottomView.setVisibility(View.VISIBLE);
		activity.titleBar.setTitle2("职业空间");
		activity.tabBar.setVisibility(View.VISIBLE);
		ListView listView = (ListView) listHolder.getRefreshListView().getRefreshableView();
		listView.setSelection(0);
		busy = true;
	}
	
	public void changeState(int value) {
		// Synchronized on this, so checking and clearing busy happen as one step; a request
		// arriving while busy is false is dropped, not queued.
		synchronized(this) {
			if (busy) {
				busy = false;
				if (value == stateList) {
					animateCollapse();
				} else if (value == stateDetail) {
					// The current tab can veto a detail request: tab 0 needs initTitlesAndFlags to
					// return true and tab 1 needs the photo wall scrolled to the top; a veto
					// restores busy and starts nothing.
					int which = activity.getCurrentTab();
					if (which == 0) {
						if (!listHolder.initTitlesAndFlags()) {
							busy = true;
							return;
						}								
					} else if (which == 1) {
						if (!checker.isScrollAtTop()) {
							busy = true;
							return;
						}
					}
					animateExpand();
				} else if (value == stateResume) {
					animateScrollOut();
				} else if (value == stateSwitch) {
					animateScrollIn();
				} else if (value == stateContent) {
					handleBackState(); 
				} else if (value == stateSlide || value == stateReset) {
					// Slide and reset depend on the current state, so handleStateChange decides
					// them and restores busy itself when nothing starts.
					handleStateChange(value);
				} else if (value == 200) {
					animateExpand();
				}
			}
		}
	}
	
	public void setActivity (ActivityJobSpace activity) {
		this.activity = activity;
	}
	
	public void setChecker (PhotoWallFragment checker) {
		this.checker = checker;
	}
	
	public void setListHolder(SpaceShareFragment listHolder) {
		this.listHolder = listHolder;
	}
	
	/**
	 * Clears the static instance, so the next getInstance creates a controller with no activity,
	 * list holder or checker set.
	 */
	public void clearInstance() {
		instance = null;
	}
}
