/*
 * Gathers the fields of a résumé mail and sends them, reporting back through mailCallback.
 * initViews binds the edits and text rows, hides the two extra sections and pre-fills the own
 * e-mail from the signed-in user. The click listeners read and write the boolean flags declared
 * here, which makes those flags the state shared between the send, expand and input steps.
 * onActivityResult writes each edited value into both its display row and its matching edit, so
 * the two always agree.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.CommonUtils;

/**
 * 简历投递: the receiver's e-mail, a text, the wanted position, a signature and the own e-mail are
 * sent through UserManager.updateMailInfo. Signature, position and own e-mail rows open
 * ActivityInput_forSendMail (request 1), whose result is put back into the screen.
 */
public class ActivitySendMail extends BaseActivity {

	/** Set while a send is in flight; MailSuccessRunnable and MailErrorRunnable clear it. */
	boolean isSending = false;
	/** Whether the extra sections are shown; ExpandEmailClickListener toggles it. */
	boolean expanded = false;
	/** Set when collapsing found no e-mail in the user record and asked for one. */
	boolean needEmailInput = false;
	/** Résumé kind: true sends flag "00", false "01". */
	boolean resumeFlag = true;

	EditText receiverEdit;
	EditText reviewerEdit;
	EditText positionEdit;
	EditText myEmailEdit;
	TextView markText;
	TextView wantView;
	TextView emailView;
	ImageView expandIcon;
	View expandableLayout;
	View expandableLayout2;

	/**
	 * Created with the activity, so every send reports back to this same screen instance.
	 */
	ResultListener mailCallback = new MailCallback(this);

	/**
	 * All e-mail checks on this screen go through CommonUtils.isEmail, so they share one rule.
	 */
	boolean isValidEmail(String email) {
		return CommonUtils.isEmail(email);
	}

	private void initViews() {
		findViewById(R.id.back).setOnClickListener(new MailBackClickListener(this));
		findViewById(R.id.top_right).setOnClickListener(new SendMailClickListener3(this));

		receiverEdit = (EditText) findViewById(R.id.receiver_edit);
		reviewerEdit = (EditText) findViewById(R.id.reviewer_edit);
		positionEdit = (EditText) findViewById(R.id.position_edit);
		myEmailEdit = (EditText) findViewById(R.id.my_email_edit);
		markText = (TextView) findViewById(R.id.mark_text);
		wantView = (TextView) findViewById(R.id.want_text);
		emailView = (TextView) findViewById(R.id.email_text);
		expandIcon = (ImageView) findViewById(R.id.expand_icon);
		expandableLayout = findViewById(R.id.expandable_layout);
		expandableLayout2 = findViewById(R.id.expandable_layout2);

		findViewById(R.id.mark_layout).setOnClickListener(new SignatureClickListener(this));
		findViewById(R.id.want_layout).setOnClickListener(new WantPositionClickListener(this));
		findViewById(R.id.email_layout).setOnClickListener(new EmailClickListener(this));
		findViewById(R.id.expand_layout).setOnClickListener(new ExpandEmailClickListener(this));

		// Collapsed at first: ExpandEmailClickListener shows both sections on the first tap.
		expandableLayout.setVisibility(View.GONE);
		expandableLayout2.setVisibility(View.GONE);

		User user = UserManager.getInstance().getUser();
		// The row and the edit both get the stored address. With no user or no e-mail both stay
		// blank, which is the case where collapsing asks for one.
		if (user != null && user.email != null) {
			emailView.setText(user.email);
			myEmailEdit.setText(user.email);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_mail);
		initViews();
		// CityCodeUtil turns the user's location into a region code from these lists.
		SchoolRegionLookup.loadLists(this, null);
	}

	/**
	 * The input screen returns the text in "default_input" and the field in "input_field_name":
	 * "mark" is the signature, "want" the wanted position and "email" the own e-mail.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 1 with RESULT_OK and data is handled; a cancelled input leaves every field
		// as it was.
		if (requestCode != 1 || resultCode != Activity.RESULT_OK || data == null) {
			return;
		}
		String value = data.getStringExtra("default_input");
		String field = data.getStringExtra("input_field_name");
		// Calling equals on the literal means a null field name is simply ignored instead of
		// throwing; unknown names are ignored as well.
		if ("mark".equals(field)) {
			markText.setText(value);
		} else if ("want".equals(field)) {
			wantView.setText(value);
			positionEdit.setText(value);
		} else if ("email".equals(field)) {
			emailView.setText(value);
			myEmailEdit.setText(value);
			// A newly entered own e-mail means the earlier request for one has been answered.
			needEmailInput = false;
		}
	}
}
