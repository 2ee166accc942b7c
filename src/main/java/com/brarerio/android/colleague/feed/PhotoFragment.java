/*
 * Shows one image from a Data item in a zoomable PhotoView inside an ActivityShowPic. onCreateView
 * inflates the layout, keeps the host activity, and wires a long press to a save-image dialog and
 * taps to an optional PhotoTapCallback. It then loads the image, choosing the URL by the
 * activity's showType. Instances come from newInstance, which sets the data.
 */
package com.brarerio.android.colleague.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityShowPic;
import com.brarerio.android.colleague.activity.BaseFragment;
import com.brarerio.android.colleague.model.Data;

import uk.co.senab.photoview.PhotoView;

public class PhotoFragment extends BaseFragment {

    PhotoTapCallback tapCallback;
    PhotoView photoView;

    /**
     * The data goes on the new instance, but the two layouts go into static fields shared by every
     * PhotoFragment, so each call replaces them for all instances.
     */
    public static PhotoFragment newInstance(Data data, RelativeLayout back, RelativeLayout bottom) {
        PhotoFragment photoFragment = new PhotoFragment();
        photoFragment.data = data;
        leftLayout = back;
        rightLayout = bottom;
        return photoFragment;
    }

    private Data data;
    private FrameLayout rootLayout;
    private static RelativeLayout leftLayout, rightLayout;
    private ActivityShowPic activity;


    private void initPhotoView(View view) {
        photoView = (PhotoView) view.findViewById(R.id.item_photo);
        photoView.setOnLongClickListener(new PhotoLongClickListener(this));

        photoView.setOnPhotoTapListener(new PhotoTapListener(this));
    }


    private void loadImage() {
        if (data == null) {
            return;
        }
        // A showType of 10 loads getPhotourl with a PhotoLoadingListener; any other value loads
        // mUrl with no listener.
        if (activity.showType != 10) {
            String T = data.mUrl;
            ImageLoader.getInstance().displayImage(T, photoView);
        } else {
            String phtoStr = data.getPhotourl();
            ImageLoader.getInstance().displayImage(phtoStr, photoView, new PhotoLoadingListener(this));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**
         * inflate a layout with a PhotoView
         */
        rootLayout = (FrameLayout) inflater.inflate(R.layout.item_photo, null);
        // Must be set before loadImage, which reads activity.showType; the cast requires the host
        // to be an ActivityShowPic.
        activity = (ActivityShowPic) getActivity();
        /**
         * grab a reference to our PhotoView
         */
        initPhotoView(rootLayout);
        /**
         * loadImage
         */
        loadImage();

        return rootLayout;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    public void setPhotoTapCallback(PhotoTapCallback callback) {
        tapCallback = callback;
    }

}
