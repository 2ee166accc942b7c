/*
 * Shows the current user's business-card screen: avatar, nickname, sex, age, status, industry,
 * company, job, jobdream and a one-line description. onCreateView inflates the layout and reads
 * the user from UserManager. Each onResume then calls initTitleBar, which in turn calls initViews
 * to look up the row views and build the row items, and then bindData fills the text views.
 * initViews and bindData both do nothing while currentUser is null. Industry and job prefer free
 * text, then a dictionary name looked up by code, then hint text in the phone_nor color.
 */
package com.brarerio.android.colleague.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.User;
import com.brarerio.android.colleague.util.HtmlEscaper;
import com.brarerio.android.colleague.widget.CircleHeadImageView;
import com.brarerio.android.colleague.widget.InfoTitle;

import java.util.Vector;

public class BusinessCardFragment extends BaseFragment {
	View rootView;
	
	/**
	 * Rebuilt from scratch on every initViews call, so it holds only the items of the latest
	 * resume.
	 */
	Vector<BaseAvatarItem> items;
	
	/**
	 * Kept in fields as well as in items because they carry both a free-text value and a type
	 * code, unlike the other rows.
	 */
	InfoItem industryItem;
	InfoItem jobItem;

	public InfoTitle titleBar;
	
    private RelativeLayout rowAvatar;
    private RelativeLayout rowStatus;
    private RelativeLayout rowIndustry;
    private RelativeLayout rowCompany;
    private RelativeLayout rowJob;
    private RelativeLayout rowJobDream;
    private RelativeLayout rowDescription;
    
    private CircleHeadImageView avatarImage;
    private TextView nickText, sexText, ageText, statusText, industryText, companyText, jobText, jobDreamText, descriptionText;

	/**
	 * Set only in onCreateView, so a resume without a new view keeps the same User reference.
	 */
	private User currentUser;
	
	/**
	 * No arguments are stored; the fragment reads everything from UserManager at view creation.
	 */
	public static BusinessCardFragment newInstance() {
		return new BusinessCardFragment();
	}
	
    /**
     * 初始化标题栏
     */
    void initTitleBar(View parentView) {
        titleBar = (InfoTitle) parentView.findViewById(R.id.infoTitle);
        // Background takes a color resource id here, while the split line below takes a parsed
        // color int.
        titleBar.setBackground(R.color.blue_a);
        titleBar.setTitle2("名片设置");
        titleBar.setTitle2TextColor(getResources().getColor(R.color.white));
        // Alpha 00 makes the split line fully transparent.
        titleBar.setSplitLineBackground(Color.parseColor("#00000000"));
        titleBar.setBtnRightVisiblity(View.GONE);
        // The back button finishes the host activity, not just this fragment.
        titleBar.setBtnLeftOnClickListener(new BackClickListener(this));
        // initViews runs from here, so every onResume repeats the view lookups, creates new click
        // listeners and rebuilds the items.
        initViews(parentView);
    }

	/**
	 * Requires the infodrawer_content layout, because every id looked up here comes from it; a
	 * missing id would make the casts or later calls fail.
	 */
	void initViews(View parentView) {
		// With no user nothing is looked up, so the text fields stay null and bindData, which
		// checks the same condition, never touches them.
		if (currentUser != null) {
			/* 各个抽屉行 */
			rowAvatar = (RelativeLayout) parentView.findViewById(R.id.row_avatar);
			// Only the avatar row gets a listener here; tapping it opens ActivityMyInfo through
			// ProfileClickListener.
			rowAvatar.setOnClickListener(new ProfileClickListener(this));
			rowStatus = (RelativeLayout) parentView.findViewById(R.id.row_status);
	        rowIndustry = (RelativeLayout) parentView.findViewById(R.id.row_industry);
	        rowCompany = (RelativeLayout) parentView.findViewById(R.id.row_company);
	        rowJob = (RelativeLayout) parentView.findViewById(R.id.row_job);
	        rowJobDream = (RelativeLayout) parentView.findViewById(R.id.row_jobdream);
	        // The description row uses the row_robot ids, for both the row and its value view.
	        rowDescription = (RelativeLayout) parentView.findViewById(R.id.row_robot);
			
	        avatarImage = (CircleHeadImageView) parentView.findViewById(R.id.roundImageView);
	        avatarImage.setBorderColor(getResources().getColor(R.color.white));
	        
	        nickText = (TextView) parentView.findViewById(R.id.row_avatar_account);
	        sexText = (TextView) parentView.findViewById(R.id.row_avatar_sex);
	        ageText = (TextView) parentView.findViewById(R.id.row_avatar_age);
	        statusText = (TextView) parentView.findViewById(R.id.row_status_value);
	        industryText = (TextView) parentView.findViewById(R.id.row_industry_value);
	        companyText = (TextView) parentView.findViewById(R.id.row_company_value);
	        jobText = (TextView) parentView.findViewById(R.id.row_job_value);
	        jobDreamText = (TextView) parentView.findViewById(R.id.row_jobdream_value);
	        descriptionText = (TextView) parentView.findViewById(R.id.row_robot_value);
	        
	        // A new Vector each time, so items from an earlier resume are discarded, not appended
	        // to.
	        items = new Vector<BaseAvatarItem>();
	        
	        // Each item gets its row id, value-view id, display label, field key and current
	        // value; the two typed items also get a type key and type code.
	        industryItem = new InfoItem(
	                R.id.row_industry, R.id.row_industry_value, "所在行业",
				    "industry", currentUser.industry,
				    "industrytype", currentUser.industrytype);
	
	        jobItem = new InfoItem(
	                R.id.row_job, R.id.row_job_value, "担任职位",
		            "job", currentUser.job,
		            "jobtype", currentUser.jobtype);
	        
	        // jobdream is stored HTML-escaped and unescaped before it is handed to its item;
	        // description and company are passed as stored.
	        HtmlEscaper escaper = new HtmlEscaper();
	        // Binding order is status, jobdream, description, industry, job, company; it follows
	        // this array, not the screen layout.
	        BaseAvatarItem[] avatarItems = new BaseAvatarItem[] {
	                new StatusItem(
	                		R.id.row_status, R.id.row_status_value, "当前状态", "curstatus",
	                		currentUser.curstatus),
	                new TextItem(
                			R.id.row_jobdream, R.id.row_jobdream_value,
	                		"职业理想", "jobdream", escaper.unescape(currentUser.jobdream)), 
	                new TextItem(
		                	R.id.row_robot, R.id.row_robot_value,							
		                    "一句话介绍自己", "description", currentUser.description),
		            industryItem,
		            jobItem,
	                new TextItem(
		                	R.id.row_company, R.id.row_company_value,
		                    "所在公司", "company", currentUser.company),
	        	};
	        
	        // Copies the array into the Vector in the same order.
	        for (int i = 0; i < avatarItems.length; i++) 
	        	items.add(avatarItems[i]);
	        
	        for (int i = 0; i < items.size(); i++) {
	        	// The cast requires the host activity to be a BaseActivity, otherwise it throws
	        	// ClassCastException.
	        	items.get(i).bindView(parentView, (BaseActivity)getActivity());
	        }
		}
	}
	
	/**
	 * Must run after initViews, since it writes to the views that initViews found; it sets only
	 * text, colors and the avatar image.
	 */
	void bindData() {
		if (currentUser != null) {
			/* 头像显示 */
			
			if (currentUser.nipicsurl != null && !currentUser.nipicsurl.isEmpty()) {
				// A non-empty nipicsurl is loaded asynchronously with the app-wide avatar options;
				// a null or empty one shows the bundled default_header drawable at once.
				ImageLoader.getInstance().displayImage(currentUser.nipicsurl, avatarImage, MyApplication.getInstance().avatarOptions);
			}
			else
				avatarImage.setImageResource(R.drawable.default_header);
				
			/* 昵称 */
			if (currentUser.nick != null && !currentUser.nick.isEmpty())
				nickText.setText(currentUser.nick);
			else
				nickText.setText("");

			/* 性别 */		

			if (currentUser.sex != null && !currentUser.sex.isEmpty()) {
				// Sex is a code: "1" and "2" map to the two labels, and any other non-empty value
				// leaves sexText unchanged.
				if (currentUser.sex.equals("1")) {
					sexText.setText("男");
				} else if (currentUser.sex.equals("2")) {
					sexText.setText("女");
				}
			} else {
				sexText.setText("");
			}

			/* 年龄 */
			if (currentUser.getAge() != null && !currentUser.getAge().isEmpty()) {
				// The age string gets a suffix appended, so "28" displays as "28岁"; getAge() is
				// called again here on top of the two calls in the check.
				ageText.setText(
						currentUser.getAge() + "岁");
			} else {
				ageText.setText("");
			}

			/* 当前状态 */
			if (currentUser.curstatus != null && !currentUser.curstatus.isEmpty()) {
				statusText.setText(currentUser.curstatus);
			} else {
				statusText.setText("");
			}

			/* 所在行业 */
			Dictionary dic = DictionaryManager.getInstance().getDictionary(11);
			// The four branches cover every empty/non-empty pair of industry and industrytype, so
			// exactly one runs.
			if ((currentUser.industry == null || currentUser.industry.isEmpty())
					&& (currentUser.industrytype == null || currentUser.industrytype
							.isEmpty())) {
				// Neither value set: hint text in the phone_nor color.
				industryText.setText("移动互联网、电子商务等");
				industryText.setTextColor(getResources().getColor(
						R.color.phone_nor));
			} else if ((currentUser.industry != null && !currentUser.industry
					.isEmpty())
					&& (currentUser.industrytype == null || currentUser.industrytype
							.isEmpty())) {
				// Free text wins whenever industry is non-empty, whatever industrytype holds.
				String ind = currentUser.industry;
				industryText.setText(ind);
				industryText.setTextColor(getResources()
						.getColor(R.color.black));
			} else if ((currentUser.industry == null || currentUser.industry
					.isEmpty())
					&& (currentUser.industrytype != null && !currentUser.industrytype
							.isEmpty())) {
				// Only the code is set, so the name comes from dictionary 11; for example industry
				// "" with industrytype "3" shows getNameByCode("3") in black.
				String ind = dic.getNameByCode(currentUser.industrytype);
				industryText.setText(ind);
				industryText.setTextColor(getResources()
						.getColor(R.color.black));
			} else if ((currentUser.industry != null && !currentUser.industry
					.isEmpty())
					&& (currentUser.industrytype != null && !currentUser.industrytype
							.isEmpty())) {
				// Same result as the free-text-only case: industry is shown and industrytype is
				// ignored.
				String ind = currentUser.industry;
				industryText.setText(ind);
				industryText.setTextColor(getResources()
						.getColor(R.color.black));
			}

			/* 所在公司 */
			if (currentUser.company != null && !currentUser.company.isEmpty()) {
				// A non-empty company is shown in black; otherwise example names are shown as a
				// hint in phone_nor.
				companyText.setText(currentUser.company);
				companyText.setTextColor(getResources().getColor(R.color.black));
			} else {
				companyText.setText("小米科技、京东商城等");
				companyText.setTextColor(getResources()
						.getColor(R.color.phone_nor));
			}

			/* 担任职位 */
			Dictionary jobdic = DictionaryManager.getInstance().getDictionary(12);
			// Same four-way rule as industry, using job, jobtype and dictionary 12.
			if ((currentUser.job == null || currentUser.job.isEmpty())
					&& (currentUser.jobtype == null || currentUser.jobtype
							.isEmpty())) {
				jobText.setText("产品经理、Java开发工程师等");
				jobText.setTextColor(getResources().getColor(R.color.phone_nor));
			} else if ((currentUser.job != null && !currentUser.job.isEmpty())
					&& (currentUser.jobtype == null || currentUser.jobtype
							.isEmpty())) {
				String ind = currentUser.job;
				jobText.setText(ind);
				jobText.setTextColor(getResources().getColor(R.color.black));
			} else if ((currentUser.job == null || currentUser.job.isEmpty())
					&& (currentUser.jobtype != null && !currentUser.jobtype
							.isEmpty())) {
				// For example job null with jobtype "7" shows jobdic.getNameByCode("7").
				String ind = jobdic.getNameByCode(currentUser.jobtype);
				jobText.setText(ind);
				jobText.setTextColor(getResources().getColor(R.color.black));
			} else if ((currentUser.job != null && !currentUser.job.isEmpty())
					&& (currentUser.jobtype != null && !currentUser.jobtype
							.isEmpty())) {
				String ind = currentUser.job;
				jobText.setText(ind);
				jobText.setTextColor(getResources().getColor(R.color.black));
			}

			/* 职业理想 */
			String jobdream = new HtmlEscaper().unescape(currentUser.jobdream);
			// Checked after unescaping, so the check sees the text that will be displayed.
			if (jobdream != null && !jobdream.isEmpty()) {
				jobDreamText.setText(jobdream);
			} else {
				jobDreamText.setText("");
			}
			
			/* 一句话自我介绍 */
            if (currentUser.description != null && !currentUser.description.isEmpty()) {
            	// Black marks real content, matching company, industry and job.
            	descriptionText.setText(currentUser.description);
            	descriptionText.setTextColor(getResources().getColor(R.color.black));
            } else {
            	// Placeholder prompt in phone_nor when there is no description.
            	descriptionText.setText("一句话介绍自己（自荐宣言）");
            	descriptionText.setTextColor(getResources().getColor(R.color.phone_nor));
            }
		}
	}
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so the root's XML layout parameters are not applied.
		rootView = inflater.inflate(R.layout.infodrawer_content, null);
		// 初始当前用户信息
		currentUser = UserManager.getInstance().getUser();
		
		// Views are not bound here; that waits for onResume, which rebinds each time the fragment
		// comes back to the foreground.
		return rootView;
    }

    @Override
    public void onResume() {
    	super.onResume();
    	// initTitleBar must come first, since it also runs initViews, and bindData needs the views
    	// that initViews found.
    	initTitleBar(rootView);
    	bindData();
    }
}
