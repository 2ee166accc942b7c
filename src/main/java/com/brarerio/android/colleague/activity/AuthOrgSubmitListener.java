/*
 * Checks the organisation-authentication form in ActivityAuthOrg when submit is tapped and, if
 * every required field is filled, sends the values to UserManager. The activity's isSchool flag
 * picks one of two forms. The school branch turns two spinner indexes into two-digit codes. The
 * company branch maps picker labels back to codes by their position in typeNames and sizeNames.
 * Fields are checked in order, and the first empty one shows a short toast and ends the click
 * without a request; nothing happens once the activity is finishing.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.widget.Toast;

import com.brarerio.android.colleague.data.UserManager;

class AuthOrgSubmitListener implements View.OnClickListener {
	/**
	 * Industry picker labels; the index of a matching label plus one becomes the code stored in
	 * selectedCategory.
	 */
	private final String[] typeNames;
	/**
	 * Scale picker labels; the index of a matching label plus one, with a "0" prefix, becomes
	 * selectedIndustry.
	 */
	private final String[] sizeNames;

	AuthOrgSubmitListener(ActivityAuthOrg org, String[] typeNames, String[] sizeNames) {
		this.org = org;
		this.typeNames = typeNames;
		this.sizeNames = sizeNames;
	}

	@Override
	public void onClick(View v) {
		if (!this.org.isFinishing()) {
			if (this.org.isSchool) {
				String name = this.org.schoolNameInput.getText().toString();
				if (name != null && name.length() != 0) {
					// Spinner indexes start at zero, so one is added and values below 10 get a
					// leading zero: index 0 gives "01", index 11 gives "12".
					int id = this.org.categoryIndex + 1;
					String category = "";
					if (id < 10) {
						category = "0" + id;
					} else {
						category = id + "";
					}
					if (category != null && category.length() != 0) {
						// Same two-digit encoding for the level spinner, e.g. index 3 gives "04".
						int l = this.org.schoolLevelIndex + 1;
						String level = "";
						if (l < 10) {
							level = "0" + l;
						} else {
							level = l + "";
						}
						if (level != null && level.length() != 0) {
							String cname = this.org.contactEdit.getText().toString();
							if (cname != null && cname.length() != 0) {
								String tel = this.org.phoneEdit.getText().toString();
								if (tel != null && tel.length() != 0) {
									String mail = this.org.emailEdit.getText().toString();
									if (mail != null && mail.length() != 0) {
										String vgcode = this.org.addressEdit.getText().toString();
										if (vgcode != null && vgcode.length() != 0) {
											// Reached only when every field above is non-empty;
											// the result goes to the activity's scaleListener.
											UserManager.getInstance().addSchool(name, category, level, cname, tel, mail, vgcode,
													this.org.scaleListener);
										} else {
											Toast.makeText(this.org, "联系邮箱不能为空，请输入！", Toast.LENGTH_SHORT).show();
										}
									} else {
										Toast.makeText(this.org, "联系电话不能为空，请输入！", Toast.LENGTH_SHORT).show();
									}
								} else {
									Toast.makeText(this.org, "在校职务不能为空，请输入！", Toast.LENGTH_SHORT).show();
								}
							} else {
								Toast.makeText(this.org, "联系人姓名不能为空，请输入！", Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(this.org, "院校等级不能为空，请输入！", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(this.org, "学校类别不能为空，请输入！", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(this.org, "学校名称不能为空，请输入！", Toast.LENGTH_SHORT).show();
				}
			} else {
				String name = this.org.orgNameEdit.getText().toString();
				if (name != null && name.length() != 0) {
					String nickname = this.org.descriptionEdit.getText().toString();
					if (nickname != null && nickname.length() != 0) {
						String desc = this.org.industryPickerView.getText().toString();
						if (desc != null && desc.length() != 0) {
							// Matches the picker text against each label; a match at index 2 sets
							// selectedCategory to "03". With no match, selectedCategory keeps its
							// earlier value.
							for (int i = 0; i < this.typeNames.length; i++) {
								if (this.typeNames[i].equals(desc)) {
									int type = ++i;
									if (type < 10) {
										this.org.selectedCategory = "0" + type;
									} else {
										this.org.selectedCategory = type + "";
									}
								}
							}
							String industry = this.org.websiteEdit.getText().toString();
							if (industry != null && industry.length() != 0) {
								String size = this.org.scalePickerView.getText().toString();
								if (size != null && size.length() != 0) {
									// The "0" prefix is added whatever the number, so index 1
									// gives "02" and index 9 gives "010"; with no match,
									// selectedIndustry is left unchanged.
									for (int i2 = 0; i2 < this.sizeNames.length; i2++) {
										if (this.sizeNames[i2].equals(size)) {
											this.org.selectedIndustry = "0" + (i2 + 1);
										}
									}
									String contact = this.org.industryView.getText().toString();
									if (contact != null && contact.length() != 0) {
										String phone = this.org.licenseEdit.getText().toString();
										if (phone != null && phone.length() != 0) {
											String email = this.org.codeEdit.getText().toString();
											if (email != null && email.length() != 0) {
												// The codeEdit text must be digits only; an empty
												// string would match the pattern, but it is already
												// rejected above.
												if (email.matches("\\d{0,}")) {
													String vgcode2 = this.org.remarkEdit.getText().toString();
													if (vgcode2 != null && vgcode2.length() != 0) {
														// Sends the company request with the picked codes
														// and the activity's resultEncoding; the outcome
														// goes to schoolSelectListener.
														UserManager.getInstance().applyCorp(name, nickname,
																this.org.selectedCategory, industry, this.org.selectedIndustry,
																this.org.resultEncoding, phone, email, vgcode2,
																this.org.schoolSelectListener);
													} else {
														Toast.makeText(this.org, "联系邮箱不能为空，请输入！", Toast.LENGTH_SHORT).show();
													}
												} else {
													Toast.makeText(this.org, "电话格式有误，请重新输入！", Toast.LENGTH_SHORT).show();
												}
											} else {
												Toast.makeText(this.org, "联系电话不能为空，请输入！", Toast.LENGTH_SHORT).show();
											}
										} else {
											Toast.makeText(this.org, "联系人姓名不能为空，请输入！", Toast.LENGTH_SHORT).show();
										}
									} else {
										Toast.makeText(this.org, "所在城市不能为空，请输入！", Toast.LENGTH_SHORT).show();
									}
								} else {
									Toast.makeText(this.org, "企业规模不能为空，请输入！", Toast.LENGTH_SHORT).show();
								}
							} else {
								Toast.makeText(this.org, "行业缩写不能为空，请输入！", Toast.LENGTH_SHORT).show();
							}
						} else {
							Toast.makeText(this.org, "所在行业不能为空，请输入！", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(this.org, "企业简称不能为空，请输入！", Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(this.org, "企业全称不能为空，请输入！", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * Activity whose input views and selection state are read on every click.
	 */
	final ActivityAuthOrg org;
}
