/*
 * Shows a user's photo wall: a large image, a horizontal gallery, a page indicator and a
 * description. onCreateView inflates the layout and calls loadPhotoWall, which requests the wall
 * through UserManager.findAllPhotowall. PhotoWallCallback then fills photos and calls initViews,
 * which wires the views to the small listener classes. Those listeners share state through the
 * package-private fields here, such as currentUrl, the overlays, controlsVisible and the touch
 * points. An "is_self" argument of "true" marks the viewer's own wall and adds the edit and
 * add-photo actions.
 */
package com.brarerio.android.colleague.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.JobSpaceSlideController;
import com.brarerio.android.colleague.data.ResultListener;
import com.brarerio.android.colleague.data.UserManager;
import com.brarerio.android.colleague.model.PhotoWall;
import com.brarerio.android.colleague.util.BitmapCache;
import com.brarerio.android.colleague.widget.AdaptImageView;
import com.brarerio.android.colleague.widget.MyHorizontalScrollView;
import com.brarerio.android.colleague.widget.PhotoGalleryAdapter;

import java.util.List;

public class PhotoWallFragment extends BaseFragment {

	public List<PhotoWall> photos;
	private ScrollView scrollView;
	private MyHorizontalScrollView photoGallery;
	private PhotoGalleryAdapter galleryAdapter;
    AdaptImageView bigImage;
	TextView pageIndicator;
	View overlay1;
	View overlay2;
	View overlay3;
	View overlay4;
	RelativeLayout descriptionLayout;
	TextView descriptionView;
	private RelativeLayout emptyLayout;
	private ImageView addPhotoButton;
	String currentUrl;
	/**
	 * Read once when the fragment is constructed. ScrollTouchListener uses it to decide whether a
	 * downward drag may change the slide state.
	 */
	boolean isLoggedIn = UserManager.getInstance().isSchoolUser();
	/**
	 * Tracks whether descriptionLayout is visible; ToggleControlsClickListener flips the flag and
	 * the layout together.
	 */
	boolean controlsVisible = true;
	private BitmapCache requestHelper = new BitmapCache();
	/**
	 * The same callback instance serves every load, including reloads from onActivityResult.
	 */
	ResultListener callback = new PhotoWallCallback(this);
	ImageView loadingView;
	LinearLayout contentLayout;
	public View rootView;
	private String selfFlag;
	private String userId;
	/**
	 * Filled by ScrollTouchListener with the finger positions of the last touch down and touch up.
	 */
	PointF downPoint = new PointF();
	PointF upPoint = new PointF();
	
	public PhotoWallFragment() {
		super();
	}

	public static PhotoWallFragment newInstance() {
		return new PhotoWallFragment();
	}

	private void loadPhotoWall() {
		Bundle args = getArguments();
		if (args != null && args.containsKey("is_self")) {
			selfFlag = args.getString("is_self");
		} else {
			// An empty flag means the wall is not the viewer's own and keeps the later equals
			// checks from meeting null.
			selfFlag = "";
		}
		RequestParams params = new RequestParams();
		if (selfFlag.equals("true")) {
			// On the viewer's own wall, the logged-in user's uid is used in string form.
			userId = new StringBuilder(String.valueOf(UserManager.getInstance().getUser().uid)).toString();
		} else if (args != null) {
			// Without arguments, userId keeps whatever value it had from an earlier load.
			userId = args.getString("uid");
		}
		params.put("uid", userId);
		UserManager.getInstance().findAllPhotowall(params, callback);
	}

    public void initViews(View view){
    	// Nothing is bound until PhotoWallCallback has stored photos.
    	if (null == photos){
    		return;
    	}
    	
    	this.scrollView = (ScrollView)view.findViewById(R.id.scroll_view_content);
    	this.scrollView.setOnTouchListener(new ScrollTouchListener(this));
    	
    	photoGallery = (MyHorizontalScrollView)view.findViewById(R.id.photoGallery);
    	
    	galleryAdapter = new PhotoGalleryAdapter(getActivity(), photos);
        bigImage = (AdaptImageView)view.findViewById(R.id.bigImage);
        pageIndicator = (TextView)view.findViewById(R.id.pageIndicator);
        descriptionLayout = (RelativeLayout)view.findViewById(R.id.descriptionLayout);
        descriptionView = (TextView)view.findViewById(R.id.descriptionTextView);
        emptyLayout = (RelativeLayout)view.findViewById(R.id.empty_photowall_layout);
        emptyLayout.setOnClickListener(new PortraitClickListener(this));
        // An empty wall shows the blank placeholder and the empty layout, whose click opens the
        // portrait screen.
        if(photos.size() == 0) {//has no photo in photowall
        	emptyLayout.setVisibility(View.VISIBLE);
        	bigImage.setImageResource(R.drawable.people_photowall_blank);
        } else {
        	descriptionView.setText(photos.get(0).photodescription);
        	emptyLayout.setVisibility(View.GONE);
        	if (selfFlag.equals("true")) {
            	descriptionLayout.setOnClickListener(new EditTipsClickListener(this));
        	}
        }
        // The first photo is shown first, so a wall of 4 photos reads "1/4".
        pageIndicator.setText(new StringBuilder("1/").append(photos.size()).toString());
        bigImage.setOnClickListener(new ToggleControlsClickListener(this));
        addPhotoButton = (ImageView)view.findViewById(R.id.add_btn_photo_wall);
        if (selfFlag.equals("true")) {
        	addPhotoButton.setVisibility(View.VISIBLE);
        	addPhotoButton.setOnClickListener(new OpenPhotoWallClickListener(this));
        } else {
        	addPhotoButton.setVisibility(View.GONE);
        }
        // The gallery adapter and listeners are attached only when a user is known; the change
        // listener also needs at least one photo.
        if (UserManager.getInstance().getUser() != null) {
			if (photos.size() != 0) {
				photoGallery.setCurrentImageChangeListener(new PhotoChangeListener(this));
			}
			photoGallery.setOnItemClickListener(new PhotoItemClickListener(this));
			photoGallery.setAdapter(galleryAdapter);
		}
    }

	@SuppressLint("NewApi")
	public boolean isScrollAtTop() {
		// Before initViews has run there is no scroll view, and that counts as being at the top.
		if (scrollView == null) {
			return true;
		}
		if (scrollView.getScrollY() == 0) {
			return true;
		}
		return false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root view is kept so that PhotoWallCallback can pass it to initViews when the data
		// arrives.
		rootView = inflater.inflate(R.layout.photo_wall_fragment_layout, null);
		loadingView = (ImageView)rootView.findViewById(R.id.photo_wall_loading);
		contentLayout = (LinearLayout) rootView.findViewById(R.id.content_photo_wall);
		rootView.findViewById(R.id.second_cover);
		loadPhotoWall();
		
		// Registers this fragment with the slide controller singleton.
		JobSpaceSlideController.getInstance().setChecker(this);
		return rootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The description screen (150) and the photo wall settings (250) answer 150 after a change.
		if (resultCode == 150) {
			loadPhotoWall();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
}
