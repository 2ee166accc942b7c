package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brarerio.android.colleague.R;

/**
 * Image-load listener that keeps the base behaviour of onLoadingStarted() and then fades the target
 * view in with img_fade_in.
 */
class FadeInImageListener extends SimpleImageLoadingListener {
    final AllListFragment owner;

    FadeInImageListener(AllListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        super.onLoadingStarted(imageUri, view);
        AlphaAnimation anim = (AlphaAnimation) AnimationUtils.loadAnimation(owner.getActivity(), R.anim.img_fade_in);
        view.startAnimation(anim);
    }
}
