/*
 * Shows one photo-wall image in a full-screen fragment and passes it to ImageTouchToggle together
 * with two side panels. newInstance stores the photo on the instance, copies its url into the
 * arguments and puts the panels in static fields. onCreateView finds the image view, starts
 * loading the photo and only then builds the toggle, which gets whatever panels the latest
 * newInstance call supplied.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.data.ImageTouchToggle;
import com.brarerio.android.colleague.model.PhotoWall;

public class PhotoWallFragment2 extends BaseFragment {

	/**
	 * Set only by newInstance; a fragment the framework recreates with its no-argument constructor
	 * has it null.
	 */
	private PhotoWall photoWall;
	// Panels are static and therefore shared by all instances
	private static RelativeLayout leftPanel;
	private static RelativeLayout rightPanel;
	private FrameLayout rootLayout;
	
	private ImageTouchToggle photoLoader;
	private ImageView photoImage;
	
	/**
	 * The panels go into static fields, so each call replaces them for every existing instance.
	 * photoWall is set on the instance; its photo url is also kept in the arguments.
	 */
	public static PhotoWallFragment2 newInstance(PhotoWall photo, RelativeLayout leftPanel, RelativeLayout rightPanel) {
		PhotoWallFragment2 p = new PhotoWallFragment2();
		p.photoWall = photo;
		Bundle args = new Bundle();
		// This copy of the url lets loadPhoto still work when photoWall is null.
		args.putString("photosurl", photo.photosurl);
		p.setArguments(args);
		PhotoWallFragment2.leftPanel = leftPanel;
		PhotoWallFragment2.rightPanel = rightPanel;
		return p;
	}

    private void initViews(View view) {
	    photoImage = (ImageView) view.findViewById(R.id.photoImageView);
    }

    private void loadPhoto() {
    	// Uses the instance field when present, else the saved argument; the arguments must
    	// contain photosurl in that case.
    	String url = photoWall != null ? photoWall.photosurl : getArguments().getString("photosurl");
    	ImageLoader.getInstance().displayImage(url, photoImage);
    }
    
	private void initPhotoLoader() {
        // The static panels are read here, so a newer newInstance call for another page changes
        // which panels this toggle uses.
        photoLoader = new ImageTouchToggle(photoImage, getActivity(),
        		leftPanel, rightPanel);
    }
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Cast to FrameLayout, so the root of activity_photo_wall_2 must be a FrameLayout.
		rootLayout = (FrameLayout) inflater.inflate(R.layout.activity_photo_wall_2, null);
		
		initViews(rootLayout);
		
    	// Both calls need photoImage, so initViews has to run before them.
    	loadPhoto();
    	initPhotoLoader();
    	
		return rootLayout;
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
