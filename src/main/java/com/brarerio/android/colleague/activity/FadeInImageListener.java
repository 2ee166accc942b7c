package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;

import com.brarerio.android.colleague.R;

/**
 * Image-load listener that keeps the base behaviour of a() and then fades the target view in with
 * img_fade_in.
 */
class FadeInImageListener extends com.d.a.b.f.d {
    final AllListFragment owner;

    FadeInImageListener(AllListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(String imageUri, View view) {
        super.a(imageUri, view);
        AlphaAnimation anim = (AlphaAnimation) AnimationUtils.loadAnimation(owner.getActivity(), R.anim.img_fade_in);
        view.startAnimation(anim);
    }
}
