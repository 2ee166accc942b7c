/*
 * Edits the share draft's activity address. initViews fills the box from "_address" and relabels
 * the top-right button as confirm, which calls confirmAddress through
 * ShareInputAddressConfirmListener. confirmAddress stores the trimmed text through openScreen(20,
 * ...). The detail screen reads the same key in its onResume.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ShareNavigator;

/**
 * @Description 填写活动地点
 */
public class ActivityTeacherShareDetailInputAddress extends Activity {

	private EditText addressInput;

	private void initViews() {
		((TextView) findViewById(R.id.top_title)).setText("活动地点");
		addressInput = (EditText) findViewById(R.id.share_address_edt);
		// Starts from the value stored on an earlier visit, so a second edit begins from that
		// text.
		addressInput.setText(ShareNavigator.getInstance().shareValues.get("_address"));
		TextView submitButton = (TextView) findViewById(R.id.top_right);
		submitButton.setText("确定");
		submitButton.setOnClickListener(new ShareInputAddressConfirmListener(this));
		// The second button goes on to the main publish screen.
		findViewById(R.id.button_submit_2).setOnClickListener(new ShareInputAddressSubmitListener(this));
	}

	/**
	 * Keeps the typed text, possibly empty, as "_address" and closes the screen.
	 */
	void confirmAddress() {
		Bundle value = new Bundle();
		// Because of the trim, an entry of only spaces is stored as an empty address.
		value.putString("_address", addressInput.getText().toString().trim());
		ShareNavigator.getInstance().openScreen(20, this, value);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_teacher_share_detail_input_address);
		initViews();
	}
}
