/*
 * Hosts the message list: a title bar with a fixed title and a back button above a
 * ConversationFragment placed in message_fragment_container.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.feed.ConversationFragment;

public class ActivityMessage extends FragmentActivity implements View.OnClickListener {

	private ImageView backButton;
	
	private TextView titleView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_0930);

		findViews();
		setTitleText();
		setListeners();
		addMessageFragment();
	}
	
	private void setListeners() {
		backButton.setOnClickListener(this);
	}

	private void setTitleText() {
		titleView.setText("消息");
		titleView.setVisibility(View.VISIBLE);
	}

	private void findViews () {
		backButton = (ImageView) findViewById(R.id.message_title_back_button);
		titleView = (TextView) findViewById(R.id.message_title_textview);
	}
	
	/**
	 * Skips adding when the container already holds a fragment, as after the activity is recreated
	 * and the fragment manager restores it, so a second ConversationFragment is not stacked on
	 * top.
	 */
	private void addMessageFragment() {
		FragmentManager manager = getSupportFragmentManager();
		if (manager.findFragmentById(R.id.message_fragment_container) != null) {
			return;
		}
		ConversationFragment messageFragment = new ConversationFragment();
		manager.beginTransaction().add(R.id.message_fragment_container, messageFragment).commit();
	}

	/**
	 * Back finishes the activity without setting a result.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.message_title_back_button:
			finish();
			break;
		}
	}
	
}
