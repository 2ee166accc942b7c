/*
 * Privacy settings screen. The "isfromteacher" extra decides whether the teacher section or the
 * school and shop sections show, and five checkboxes are set from the current user's head image,
 * name, age, phone and sex flags. Each checkbox's starting state goes into switchStates at indexes
 * 0 to 4 in that order, and each checkbox gets its own change listener. On Back the five entries
 * are read, with null counting as true, and sent with the user's space flag through
 * UserManager.updateHiddenFlag with saveCallback. super.onBackPressed is not called here.
 */
package com.brarerio.android.colleague.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;

import java.util.Vector;

/**
 * 隐私设置
 * 
 */
public class ActivityPrivace extends BaseActivity {

	/**
	 * Index 0 is head image, 1 name, 2 age, 3 phone and 4 sex. The vector is filled only when a
	 * user exists during initViews.
	 */
	Vector<Boolean> switchStates = new Vector<Boolean>();

	// 保存设置后的回调方法
	ResultListener saveCallback = new PrivacyCallback(this);

	/**
	 * Stays false when the intent has no extras; a missing key also reads as false.
	 */
	boolean isFromTeacher = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_private);

		readIntentExtras();
		initViews();

	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				isFromTeacher = bundle.getBoolean("isfromteacher");
			}
		}

	}

	private void initViews() {

		TextView title = (TextView) findViewById(R.id.tv_title);
		title.setText("隐私设置");
		title.setTextColor(this.getResources().getColor(R.color.common_blue));
		// getDimensionPixelOffset gives whole pixels, and COMPLEX_UNIT_PX applies them with no
		// further scaling.
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources()
				.getDimensionPixelOffset(R.dimen.common_hint_unit_dimen));
		TextView privacyHint = (TextView) this.findViewById(R.id.tv_content);
		
		RelativeLayout mRelativeLayoutSchoolMain = (RelativeLayout) this
				.findViewById(R.id.layout_school_or_shop);
		RelativeLayout mRelativeLayoutSchool = (RelativeLayout) this
				.findViewById(R.id.mRelativeLayoutSchool);
		
		RelativeLayout mRelativeLayoutTeacher = (RelativeLayout) this
				.findViewById(R.id.layout_teacher_privacy);

		// The teacher case hides both school layouts and shows the teacher one; every other case
		// does the reverse.
		if (isFromTeacher) {
			// 老师
			mRelativeLayoutSchoolMain.setVisibility(View.GONE);
			mRelativeLayoutSchool.setVisibility(View.GONE);

			mRelativeLayoutTeacher.setVisibility(View.VISIBLE);

		} else {
			// 院校或商家
			mRelativeLayoutSchool.setVisibility(View.VISIBLE);
			
			mRelativeLayoutSchoolMain.setVisibility(View.VISIBLE);
			
			mRelativeLayoutTeacher.setVisibility(View.GONE);

		}

		((ImageButton) this.findViewById(R.id.btn_up))
				.setOnClickListener(new PrivacySaveClickListener(this));

		User user = UserManager.getInstance().getUser();

		if (user != null) {

			CheckBox mCheckBoxHeadImg = (CheckBox) this
					.findViewById(R.id.mCheckBoxHeadImg);

			mCheckBoxHeadImg.setChecked(user.isShowTrueHead());
			// The order of these adds fixes the indexes that onBackPressed reads, so the
			// checkboxes must keep this order.
			this.switchStates.add(new Boolean(mCheckBoxHeadImg.isChecked()));
			mCheckBoxHeadImg
					.setOnCheckedChangeListener(new PrivacyCheckChangeListener(
							this, mCheckBoxHeadImg));

			CheckBox mCheckBoxName = (CheckBox) this
					.findViewById(R.id.mCheckBoxName);
			mCheckBoxName.setChecked(user.isShowName());
			this.switchStates.add(new Boolean(mCheckBoxName.isChecked()));
			mCheckBoxName
					.setOnCheckedChangeListener(new PrivacyCheckListener1(
							this, mCheckBoxName));

			CheckBox mCheckBoxAge = (CheckBox) this
					.findViewById(R.id.mCheckBoxAge);
			mCheckBoxAge.setChecked(user.isShowAge());
			this.switchStates.add(new Boolean(mCheckBoxAge.isChecked()));

			mCheckBoxAge
					.setOnCheckedChangeListener(new PrivacyCheckListener2(
							this, mCheckBoxAge));

			CheckBox mCheckBoxPhone = (CheckBox) this
					.findViewById(R.id.mCheckBoxPhone);
			mCheckBoxPhone.setChecked(user.isShowPhone());
			this.switchStates.add(new Boolean(mCheckBoxPhone.isChecked()));
			mCheckBoxPhone
					.setOnCheckedChangeListener(new PrivacyCheckListener3(
							this, mCheckBoxPhone));

			CheckBox mCheckBoxSex = (CheckBox) this
					.findViewById(R.id.mCheckBoxSex);
			mCheckBoxSex.setChecked(user.isShowSex());
			this.switchStates.add(new Boolean(mCheckBoxSex.isChecked()));
			mCheckBoxSex.setOnCheckedChangeListener(new PrivacyCheckListener4(
					this, mCheckBoxSex));

		}
	}

	// 保存隐私设置，按返回键，保存隐私设置
	@Override
	public void onBackPressed() {
		// 按返回键的时候，保存隐私设置
		if (!isFinishing()) {

			User user = UserManager.getInstance().getUser();
			// Assumes initViews also found a user, so all five entries exist.
			if (user != null) {
				// These defaults apply when an entry is null. The call below passes name, age,
				// phone, space, head image and sex, an order unlike the indexes.
				Boolean isHeadImgTrue = true;
				Boolean isName = true;
				Boolean isAge = true;
				Boolean isPhone = true;
				Boolean isSex = true;

				if (this.switchStates.get(0) != null) {
					isHeadImgTrue = this.switchStates.get(0);
				}
				if (this.switchStates.get(1) != null) {
					isName = this.switchStates.get(1);
				}

				if (this.switchStates.get(2) != null) {
					isAge = this.switchStates.get(2);
				}

				if (this.switchStates.get(3) != null) {
					isPhone = this.switchStates.get(3);
				}

				if (this.switchStates.get(4) != null) {
					isSex = this.switchStates.get(4);
				}

				// 保存隐私设置
				UserManager.getInstance().updateHiddenFlag(isName, isAge,
						isPhone, user.isShowSpace(), isHeadImgTrue, isSex,
						saveCallback);

			}

		}

	}

}
