/*
 * Lets the user edit a personal signature and submit it to the server. onCreate finds the views,
 * prefills the edit box from the launching intent, wires the back and submit controls, then sets
 * the texts and the current user. Submitting sends the auth id, user id and text through
 * UserManager with a callback bound to this screen. Leaving by either back path returns result
 * code 500.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * 添加个性签名
 */
public class ActivityColleagueSignature extends Activity implements View.OnClickListener {

	private ImageButton backButton;// 返回上一页
	private TextView titleView;// 标题
	private TextView submitView;// 提交数据

	private EditText signatureEdit;// 个性签名

	ColleagueUser currentUser;
	private String descrip;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signature);
		findViews();
		initSignatureText();
		bindListeners();
		initData();
	}

	/**
	 * 设置个性签名
	 */
	private void initSignatureText() {
		// Null, empty text and the literal string "null" all count as no signature and leave the
		// box blank.
		String signature = getIntent().getStringExtra("signature");
		if (signature != null && !"".equals(signature)
				&& !"null".equals(signature)) {
			signatureEdit.setText(signature);
		} else {
			signatureEdit.setText("");
		}
	}

	private void initData() {
		currentUser = CurrentUser.getInstance().getUser();
		titleView.setText("个性签名");
		submitView.setText("提交");
		signatureEdit.setHint("请输入个性签名内容");
		signatureEdit.setHintTextColor(getResources().getColor(
				R.color.text_gray));
		// A non-empty "descrip" extra overrides the "signature" text set earlier. The space screen
		// in this document passes only "signature".
		descrip= getIntent().getStringExtra("descrip");
		if (descrip != null && !descrip.equals("")){
			signatureEdit.setText(descrip);
		}
		// Places the cursor after any prefilled text so typing continues from the end.
		signatureEdit.setSelection(signatureEdit.getText().length());
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		submitView.setOnClickListener(this);
	}

	private void findViews() {
		backButton = (ImageButton) findViewById(R.id.back_image_btn);
		titleView = (TextView) findViewById(R.id.top_title);
		submitView = (TextView) findViewById(R.id.back_text_btn);
		signatureEdit = (EditText) findViewById(R.id.signature_edit);
	}

	/**
	 * 提交用户修改的个性签名
	 */
	protected void submitSignature(final String signature) {
		RequestParams params = new RequestParams();
		// currentUser is assigned in initData, so submitting depends on onCreate having finished.
		params.put("authId", currentUser.getAuthId());
		params.put("descrip", signature);
		params.put("userid", currentUser.getUserid());
		UserManager.getInstance().updateUserAllInfo(params, new SignatureSaveCallback(this, signature));
	}

	/**
	 * 返回键
	 */
	@Override
	public void onBackPressed() {
		// Result 500 tells ActivityColleagueSpace, which starts this screen with request code 100,
		// to re-read the signature from the current user.
		this.setResult(500);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// 返回键按钮
		case R.id.back_image_btn:
			this.setResult(500);
			finish();
			break;

		// 提交按钮
		case R.id.back_text_btn:
			CommonUtils.release(this);
			// The text is sent as typed, so an empty box submits an empty signature.
			submitSignature(signatureEdit.getText().toString());
			break;

		default:
			break;
		}
	}

}
