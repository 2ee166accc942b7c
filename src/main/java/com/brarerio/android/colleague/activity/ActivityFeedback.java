/*
 * Feedback form with a title bar, a close button, edit boxes for the suggestion and the contact,
 * and a submit button. The submit listener is built with this activity, and the request result
 * goes to FeedbackRequestCallback.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ResultListener;

/**
 * 意见反馈界面：建议内容和联系方式，提交后由 FeedbackRequestCallback 处理结果。
 */
public class ActivityFeedback extends BaseActivity {
	EditText suggestionEdit;
	EditText contactEdit;
	String appVersion;

	/**
	 * Built during field initialization with this activity, so it exists before onCreate and
	 * before any submit tap.
	 */
	ResultListener requestCallback = new FeedbackRequestCallback(this);

	/**
	 * The installed version name, "" when it cannot be read.
	 */
	String getAppVersion() {
		return MyApplication.getInstance().getVersionName();
	}

	/**
	 * Needs setContentView first; the two edit fields stay null until this runs.
	 */
	private void initViews() {
		((TextView) findViewById(R.id.txt_common_title)).setText("意见反馈");
		((ImageButton) findViewById(R.id.imgbtn_common_back)).setOnClickListener(new FeedbackCloseClickListener(this));
		suggestionEdit = (EditText) findViewById(R.id.edt_feedback_content);
		contactEdit = (EditText) findViewById(R.id.edt_feedback_contact);
		findViewById(R.id.btn_feedback_submit).setOnClickListener(new FeedbackSubmitClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		initViews();
	}
}
