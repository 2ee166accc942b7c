/*
 * Shows two privacy switches, share circle access and workspace access, whose selected state
 * mirrors the current user's flags, with "01" meaning on. A tap flips the switch at once and sends
 * updatePrivacy with the new flag, recording what was sent in pendingType and pendingFlag.
 * onSuccess writes that flag into the user and stores the user through CurrentUser; onFailure
 * reloads the stored user and redraws the switches from it. onCreate binds the views before
 * loadUser and refreshToggles, which read them.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.CurrentUser;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.http.RequestHelper;
import com.brarerio.android.colleague.model.ColleagueUser;

public class ActivityNoOpen extends Activity implements View.OnClickListener,
		ResultListener {
	public String workspaceFlag;
	public String shareFlag;
	public ColleagueUser user;
	/**
	 * 1 stands for the share flag and 2 for the workspace flag. There is a single slot, so a
	 * second tap before the first reply overwrites what onSuccess will apply.
	 */
	int pendingType;
	String pendingFlag;

	private TextView titleView;
	private ImageButton backButton;
	private LinearLayout shareLayout;
	private LinearLayout workspaceLayout;
	private LinearLayout thirdLayout;
	ImageView ivShareFlag;
	ImageView ivWorkspaceFlag;
	ImageView ivThirdFlag;

	private void updatePrivacy(String privacyType, String privacyFlag) {
		RequestParams params = new RequestParams();
		params.put("privacytype", privacyType);
		params.put("flag", privacyFlag);
		params.put("authId", user.getAuthId());
		// Other privacy types are still sent but leave the pending slot as it was.
		if (privacyType.equals("accessmyshareflg")) {
			pendingType = 1;
			pendingFlag = privacyFlag;
		} else if (privacyType.equals("accessworkspace")) {
			pendingType = 2;
			pendingFlag = privacyFlag;
		}
		RequestHelper.sendRequest("https://api.service.example/updatePrivacy", params, this);
	}

	public void initTitle() {
		titleView = (TextView) findViewById(R.id.tv_title);
		backButton = (ImageButton) findViewById(R.id.btn_up);
		backButton.setOnClickListener(new NoOpenCloseListener(this));
		titleView.setText("隐私策略");
	}

	@Override
	public void onSuccess(Object msg) {
		Log.i("Tag123", msg + "-1-");
		// Sets the matching switch again from the sent flag, selected only for "01", then copies
		// the flag into the user before saving it.
		if (pendingType == 1) {
			if ("01".equals(pendingFlag)) {
				ivShareFlag.setSelected(true);
			} else {
				ivShareFlag.setSelected(false);
			}
			user.accessmyshareflg = pendingFlag;
		} else if (pendingType == 2) {
			if ("01".equals(pendingFlag)) {
				ivWorkspaceFlag.setSelected(true);
			} else {
				ivWorkspaceFlag.setSelected(false);
			}
			user.accessworkspace = pendingFlag;
		}
		CurrentUser.getInstance().setUser(user);
	}

	public void initViews() {
		this.shareLayout = (LinearLayout) this
				.findViewById(R.id.llayout_share_circle);
		this.workspaceLayout = (LinearLayout) this
				.findViewById(R.id.llayout_entry_workspace);
		this.thirdLayout = (LinearLayout) this
				.findViewById(R.id.llayout_facet_third_party_visit);

		this.ivShareFlag = (ImageView) this.findViewById(R.id.iv_share_flag);
		this.ivWorkspaceFlag = (ImageView) this
				.findViewById(R.id.iv_workspace_flag);
		this.ivThirdFlag = (ImageView) this.findViewById(R.id.iv_third_flag);
		this.shareLayout.setOnClickListener(this);
		this.workspaceLayout.setOnClickListener(this);
		this.thirdLayout.setOnClickListener(this);
	}

	@Override
	public void onFailure(Object err) {
		// On failure the user's stored flags stay unchanged, and the switches show them again.
		Toast.makeText(this, "操作失败", 1000).show();
		loadUser();
		refreshToggles();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_no_open);
		initTitle();
		initViews();
		loadUser();
		refreshToggles();
	}

	/**
	 * Expects CurrentUser to hold a user, because the flags are read without a null check.
	 */
	public void loadUser() {
		user = CurrentUser.getInstance().getUser();
		shareFlag = user.accessmyshareflg;
		workspaceFlag = user.accessworkspace;
	}

	public void refreshToggles() {
		// Only the exact string "01" selects a switch; null or any other value shows it off.
		if ("01".equals(shareFlag)) {
			ivShareFlag.setSelected(true);
		} else {
			ivShareFlag.setSelected(false);
		}
		if ("01".equals(workspaceFlag)) {
			ivWorkspaceFlag.setSelected(true);
		} else {
			ivWorkspaceFlag.setSelected(false);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.llayout_share_circle:
			// The image's selected state stands for the current value. For example, a selected
			// share switch is cleared and "00" is sent before the server answers.
			if (ivShareFlag.isSelected()) {
				ivShareFlag.setSelected(false);
				updatePrivacy("accessmyshareflg", "00");
				break;
			} else {
				ivShareFlag.setSelected(true);
				updatePrivacy("accessmyshareflg", "01");
				break;
			}
		case R.id.llayout_entry_workspace:
			if (ivWorkspaceFlag.isSelected()) {
				ivWorkspaceFlag.setSelected(false);
				updatePrivacy("accessworkspace", "00");
				break;
			} else {
				ivWorkspaceFlag.setSelected(true);
				updatePrivacy("accessworkspace", "01");
				break;
			}
		}
	}
}
