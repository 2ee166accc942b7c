/*
 * Builds one certification form that serves either a school or an organisation, depending on the
 * "is_school" extra. onCreate reads that extra first, then initViews looks up every field and
 * loads the "schid" dictionary that feeds the school-name suggestions. It hides the school and
 * organisation sections and the confirm button, and attaches listeners: each of the four option
 * pickers receives its own string array. onActivityResult writes a returned "saved_value" into the
 * industry label. Every listener object is built with a reference to this activity, and the fields
 * are package-visible rather than private.
 */
package com.brarerio.android.colleague.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ResultListener;

/**
 * 该类为认证界面。
 *
 */
public class ActivityAuthOrg extends BaseActivity {
	/**
	 * Set only when onActivityResult gets RESULT_OK; until then both fields are null.
	 */
	String resultValue;
	String resultEncoding;
	EditText orgNameEdit;
	EditText contactEdit;
	EditText phoneEdit;
	EditText emailEdit;
	EditText addressEdit;
	EditText descriptionEdit;
	EditText websiteEdit;
	EditText licenseEdit;
	EditText codeEdit;
	EditText remarkEdit;
	AutoCompleteTextView schoolNameInput;
	/**
	 * The "schid" dictionary; its items back the school-name autocomplete built in initViews.
	 */
	Dictionary schoolInfo;

	Button selectSchoolButton;
	Button confirmButton;
	TextView schoolHintView;
	TextView categoryView;
	TextView schoolLevelView;
	boolean isSchool;

	boolean isSubmitting = false;

	/**
	 * These listeners are field initialisers, so they are built when the activity object is
	 * constructed, before onCreate has set the layout and before any view can be found.
	 */
	ResultListener schoolSelectListener = new AuthOrgCallback(this);
	ResultListener categoryListener = new AuthOrgCallback2(this);
	ResultListener levelListener = new AuthOrgCallback5(this);
	ResultListener scaleListener = new AuthOrgCallback4(this);
	private ResultListener industryListener = new AuthOrgCallback3(this);

	Button submitButton;
	TextView categoryPickerView;
	TextView schoolLevelPickerView;
	TextView industryPickerView;
	TextView scalePickerView;
	TextView industryView;
	String selectedCategory;
	String selectedIndustry;

	/**
	 * Each index is reset to 0 in initViews just before its picker listener is attached, and 0 is
	 * the first entry of the matching array.
	 */
	int schoolLevelIndex;
	int categoryIndex;
	int industryIndex;
	int scaleIndex;

	LinearLayout schoolLayout;
	LinearLayout orgLayout;

	// Header controls IdentityRoleUpdater sets from the school's identity (after findBySchid, which
	// LeaveWorldRefreshTask starts for a school name the dictionary knows); hidden until then.
	boolean bottomBar;
	Button optionsButton;
	TextView newsName;
	TextView userName;
	View favoriteButton;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only the result code is checked, so any RESULT_OK is taken as the industry choice
		// whatever the request code; cancel and other codes leave the label as it was.
		switch (resultCode) {
			case Activity.RESULT_OK:
				resultValue = data.getStringExtra("saved_value");
				resultEncoding = data.getStringExtra("encoding");
				industryView.setText(resultValue);
				break;
			default:
				break;
		}
	}

	private void readIntentExtras() {
		Intent intent = getIntent();

		if (null!=intent) {
			Bundle bundle = intent.getExtras();

			if (null!=bundle) {
				// The default true applies only when a bundle exists but lacks the key; with no
				// intent or no extras, isSchool keeps its field default false and the organisation
				// form is shown.
				isSchool = bundle.getBoolean("is_school", true);
			}
		}
	}

	private void initViews() {
		((TextView) findViewById(R.id.txt_common_title)).setText(isSchool ? R.string.setup_auth_school : R.string.setup_auth_org);

		orgNameEdit = (EditText) findViewById(R.id.edt_org_name_input);
		phoneEdit = (EditText) findViewById(R.id.edt_org_phone_input);
		emailEdit = (EditText) findViewById(R.id.edt_org_email_input);
		addressEdit = (EditText) findViewById(R.id.edt_org_address_input);
		schoolHintView = (TextView) findViewById(R.id.txt_hint_school);
		schoolLayout = (LinearLayout) findViewById(R.id.rlayout_school_view);
		orgLayout = (LinearLayout) findViewById(R.id.rlayout_org_view);
		schoolLevelView = (TextView) findViewById(R.id.txt_school_level);
		categoryView = (TextView) findViewById(R.id.txt_org_category);
		categoryPickerView = (TextView) findViewById(R.id.txt_org_category_input);
		schoolLevelPickerView = (TextView) findViewById(R.id.txt_org_school_level_input);
		industryPickerView = (TextView) findViewById(R.id.txt_org_industry_input);
		scalePickerView = (TextView) findViewById(R.id.txt_org_scale_input);
		contactEdit = (EditText) findViewById(R.id.edt_org_name);
		descriptionEdit = (EditText) findViewById(R.id.edt_org_introduction_input);
		websiteEdit = (EditText) findViewById(R.id.edt_org_web_site_input);
		industryView = (TextView) findViewById(R.id.txt_org_industry);
		licenseEdit = (EditText) findViewById(R.id.edt_org_license_input);
		codeEdit = (EditText) findViewById(R.id.edt_org_code_input);
		remarkEdit = (EditText) findViewById(R.id.edt_org_remark_input);
		schoolInfo = DictionaryManager.getInstance().getDictionaryByKey("schid");
		// The suggestions need the list now: like the region tree in ActivityInfoSelectCitys, it is
		// read here when it is not loaded yet.
		new DictionaryLoader(schoolInfo, this, null).run();
		selectSchoolButton = (Button) findViewById(R.id.btn_select_school);
		schoolHintView.setVisibility(View.GONE);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		schoolNameInput = (AutoCompleteTextView) findViewById(R.id.edt_org_name_school);
		optionsButton = (Button) findViewById(R.id.btn_auth_options);
		newsName = (TextView) findViewById(R.id.txt_auth_news_name);
		userName = (TextView) findViewById(R.id.txt_auth_user_name);
		favoriteButton = findViewById(R.id.iv_auth_favorite);
		// Both sections and the confirm button start hidden whatever isSchool is; only the name
		// input differs between the two modes below.
		schoolLayout.setVisibility(View.GONE);
		orgLayout.setVisibility(View.GONE);
		confirmButton.setVisibility(View.GONE);

		if (isSchool) {
			schoolNameInput.setVisibility(View.VISIBLE);
			orgNameEdit.setVisibility(View.GONE);
		} else {
			schoolNameInput.setVisibility(View.GONE);
			orgNameEdit.setVisibility(View.VISIBLE);
		}

		// The suggestion list comes from the dictionary items that the run() call above has read,
		// so that call has to come first.
		SuggestAdapter suggestAdapter = new SuggestAdapter(this, ActivityAuthOrg.this, schoolInfo.getItems(ActivityAuthOrg.this, null), 20);
		schoolNameInput.setAdapter(suggestAdapter);
		selectSchoolButton.setOnClickListener(new AuthOrgCloseListener(this));
		((ImageButton) findViewById(R.id.imgbtn_common_back)).setOnClickListener(new AuthOrgBackListener(this));
		categoryIndex = 0;

		// Each array is a final local handed to its listener, and its order fixes what every index
		// value means; for example, categoryIndex 0 stands for the first category.
		final String[] categorys = { "综合类", "理工类", "财经类", "师范类", "医学类", "农林类", "外语类", "政法类", "医药类",
				"民族类", "语言类", "艺术类", "体育类", "军事类", "其他" };

		industryView.setOnClickListener(new OrgLocationClickListener(this));
		categoryPickerView.setOnClickListener(new AuthOrgClickListener(this, categorys));
		schoolLevelIndex = 0;

		final String[] school_levels = {"985重点大学", "211重点大学", "本科院校", "专科院校", "民办院校", "培训机构"};

		schoolLevelPickerView.setOnClickListener(new AuthOrgOptionClickListener(this, school_levels));
		industryIndex = 0;

		final String[] industrys = {"计算机/互联网/通信", "酒店/餐饮/服务", "金融/证券/保险", "医疗/护理/制药",
				"汽车/交通工具", "建筑/建材/房地产", "快速消费品（食品饮料日化等）", "耐用消费品（服饰/纺织/皮革/家具/家电）",
				"商业/服务业/个体经营", "文化/广告/传媒", "娱乐/艺术/设计", "律师/法务",
				"教育/培训", "公务员/行政/事业单位", "生产/工艺/制造", "机电/仪表/重工业",
				"交通/运输/物流", "体育/休闲/旅游", "石油/化工/矿产/能源", "环保/材料/科研院所",
				"印刷/包装/造纸", "农/林/牧/渔", "其它"};

		industryPickerView.setOnClickListener(new OrgAuthClickListener(this, industrys));
		scaleIndex = 0;

		final String[] scales = {"30人以下", "30~150人", "150~500人", "500~1000人",
				"1000~3000人", "3000~10000人", "10000人以上"};

		scalePickerView.setOnClickListener(new OrgOptionsClickListener(this, scales));
		submitButton = (Button) findViewById(R.id.submit);
		submitButton.setOnClickListener(new SaveOrgClickListener(ActivityAuthOrg.this));
		// The confirm listener receives the same array instances as the industry and scale
		// pickers, so an index into them names the same text in both places.
		confirmButton.setOnClickListener(new AuthOrgSubmitListener(this, industrys,
				scales));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auth_org);

		// readIntentExtras must come before initViews, because the title and the visibility of the
		// name inputs depend on isSchool.
		this.readIntentExtras();
		this.initViews();
	}
}
