/*
 * Collects an enterprise registration: two name fields, three single-choice lists loaded from
 * string-array resources, a contact, a phone, a mail address and one business licence photo.
 * Listeners given this activity store each choice as an index, which stays -1 until something is
 * picked. The photo comes back in onActivityResult, either as the camera file or as a gallery uri
 * resolved through the media store. submit checks every field, fills the shared enterpriseInfo and
 * hands it to EnterprisePresenter, whose outcome returns through onSuccess or onFailure.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.EnterpriseInfo;
import com.brarerio.android.colleague.presenter.EnterpriseListener;
import com.brarerio.android.colleague.presenter.EnterprisePresenter;
import com.brarerio.android.colleague.util.CommonUtils;

import java.io.File;

/**
 * 企业注册界面：企业全称、简称、机构性质、所属行业、机构规模、联系人、手机、邮箱和营业执照照片。
 * 提交时先上传照片，再注册企业（EnterprisePresenter）。
 */
public class ActivityInstructionRegisterEnterPrise extends BaseActivity implements View.OnClickListener,
		EnterpriseListener {
	/**
	 * One instance lives as long as the screen; each submit overwrites its fields, so a retry
	 * after a failure sends the same object again.
	 */
	EnterpriseInfo enterpriseInfo = new EnterpriseInfo();

	/** 各选择框当前选中的位置，-1 表示尚未选择 */
	int typeIndex = -1;
	int industryIndex = -1;
	int scaleIndex = -1;
	String[] typeNames;
	String[] industryNames;
	String[] scaleNames;
	TextView typeText;
	TextView industryText;
	TextView scaleText;

	/** 拍照时照片的保存位置 */
	File cameraFile;
	/** 选中的营业执照照片 */
	private File licenseFile;

	private EditText nameEdit;
	private EditText abbreviationEdit;
	private EditText contactEdit;
	private EditText phoneEdit;
	private EditText mailEdit;
	private ImageView licenseImage;

	private void initViews() {
		((TextView) findViewById(R.id.txt_common_title)).setText("企业注册");
		((ImageButton) findViewById(R.id.imgbtn_common_back)).setOnClickListener(this);
		// Positions in these arrays are what typeIndex, industryIndex and scaleIndex store and
		// what setSingleChoiceItems pre-checks; -1 checks nothing.
		typeNames = getResources().getStringArray(R.array.activity_instruction_register_type);
		industryNames = getResources().getStringArray(R.array.activity_instruction_register_industry);
		scaleNames = getResources().getStringArray(R.array.activity_instruction_register_scale);

		nameEdit = (EditText) findViewById(R.id.edt_enterprise_name);
		abbreviationEdit = (EditText) findViewById(R.id.edt_enterprise_abbreviation);
		contactEdit = (EditText) findViewById(R.id.edt_enterprise_contact);
		phoneEdit = (EditText) findViewById(R.id.edt_enterprise_phone);
		mailEdit = (EditText) findViewById(R.id.edt_enterprise_mail);
		typeText = (TextView) findViewById(R.id.txt_enterprise_type);
		industryText = (TextView) findViewById(R.id.txt_enterprise_industry);
		scaleText = (TextView) findViewById(R.id.txt_enterprise_scale);
		licenseImage = (ImageView) findViewById(R.id.iv_enterprise_license);

		typeText.setOnClickListener(this);
		industryText.setOnClickListener(this);
		scaleText.setOnClickListener(this);
		licenseImage.setOnClickListener(this);
		findViewById(R.id.btn_enterprise_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgbtn_common_back:
			finish();
			break;
		case R.id.txt_enterprise_type:
			new AlertDialog.Builder(this).setTitle("机构性质")
					.setSingleChoiceItems(typeNames, typeIndex, new TypeSelectListener(this)).show();
			break;
		case R.id.txt_enterprise_industry:
			new AlertDialog.Builder(this).setTitle("所属行业")
					.setSingleChoiceItems(industryNames, industryIndex, new IndustrySelectListener(this)).show();
			break;
		case R.id.txt_enterprise_scale:
			new AlertDialog.Builder(this).setTitle("机构规模")
					.setSingleChoiceItems(scaleNames, scaleIndex, new ScaleSelectListener(this)).show();
			break;
		// The choice among the enterprise_pic_choose items goes to PhotoChoiceListener; the
		// picture itself returns through onActivityResult.
		case R.id.iv_enterprise_license:
			new AlertDialog.Builder(this).setItems(R.array.enterprise_pic_choose, new PhotoChoiceListener(this))
					.show();
			break;
		case R.id.btn_enterprise_submit:
			submit();
			break;
		default:
			break;
		}
	}

	/**
	 * Checks run in screen order and stop at the first gap, so only one toast shows: with an empty
	 * name and no type chosen, only the name message appears.
	 */
	private void submit() {
		String name = nameEdit.getText().toString().trim();
		String abbreviation = abbreviationEdit.getText().toString().trim();
		String contact = contactEdit.getText().toString().trim();
		String phone = phoneEdit.getText().toString().trim();
		String mail = mailEdit.getText().toString().trim();
		if (name.length() == 0) {
			Toast.makeText(this, "企业全称不能为空，请输入！", Toast.LENGTH_SHORT).show();
			return;
		}
		if (abbreviation.length() == 0) {
			Toast.makeText(this, "企业简称不能为空，请输入！", Toast.LENGTH_SHORT).show();
			return;
		}
		if (typeIndex < 0) {
			Toast.makeText(this, "请选择机构性质！", Toast.LENGTH_SHORT).show();
			return;
		}
		if (industryIndex < 0) {
			Toast.makeText(this, "请选择所属行业！", Toast.LENGTH_SHORT).show();
			return;
		}
		if (scaleIndex < 0) {
			Toast.makeText(this, "请选择机构规模！", Toast.LENGTH_SHORT).show();
			return;
		}
		if (contact.length() == 0) {
			Toast.makeText(this, "联系人姓名不能为空，请输入！", Toast.LENGTH_SHORT).show();
			return;
		}
		// Phone is checked before mail, and either one returning false ends submit without a
		// message from this method.
		if (!InputValidator.validatePhone(this, phone) || !InputValidator.validateEmail(this, mail)) {
			return;
		}
		if (licenseFile == null) {
			Toast.makeText(this, "请上传营业执照照片！", Toast.LENGTH_SHORT).show();
			return;
		}
		enterpriseInfo.setName(name);
		enterpriseInfo.setAbbreviation(abbreviation);
		enterpriseInfo.setContactName(contact);
		enterpriseInfo.setPhone(phone);
		enterpriseInfo.setMail(mail);
		enterpriseInfo.setFiles(new File[] { licenseFile });
		// The dialog stays up until onSuccess or onFailure dismisses it.
		CommonUtils.showLoading(this, "提交数据中...");
		EnterprisePresenter presenter = new EnterprisePresenter(enterpriseInfo, this);
		presenter.setListener(this);
		// The presenter gets the shared enterpriseInfo, with the licence as a one-element array,
		// and this activity as its listener; its work starts with the upload.
		presenter.uploadFiles();
	}

	/**
	 * The path of a picked image, from the media store.
	 */
	private String imagePath(Uri uri) {
		// Asks the media store for the file path column. With no cursor the uri's own path is
		// used. An empty cursor gives null, which onActivityResult treats as no pick. The finally
		// block closes the cursor even if reading it throws.
		Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null,
				null);
		if (cursor == null) {
			return uri.getPath();
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed pick leaves any earlier licence in place.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		// 1: taken with the camera into cameraFile; 2: picked from the gallery.
		if (requestCode == 1 && cameraFile != null && cameraFile.exists()) {
			licenseFile = cameraFile;
		} else if (requestCode == 2 && data != null && data.getData() != null) {
			String path = imagePath(data.getData());
			if (path != null) {
				licenseFile = new File(path);
			}
		}
		// This also re-shows an earlier licence when the current result brought nothing usable.
		if (licenseFile != null) {
			licenseImage.setImageBitmap(CommonUtils.decodeSampledBitmap(licenseFile));
		}
	}

	@Override
	public void onSuccess(Object data) {
		// Replies that arrive while the screen is closing are dropped, so no toast or finish is
		// attempted and the dialog is not dismissed here.
		if (isFinishing()) {
			return;
		}
		CommonUtils.dismissLoading();
		Toast.makeText(this, "提交成功，请等待审核！", Toast.LENGTH_LONG).show();
		finish();
	}

	@Override
	public void onFailure(Object data) {
		if (isFinishing()) {
			return;
		}
		CommonUtils.dismissLoading();
		// data must be non-null; its text is the message shown.
		Toast.makeText(this, data.toString(), Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_instruction_register_enterprise);
		initViews();
	}
}
