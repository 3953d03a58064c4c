/*
 * Shrinks, fades and lifts a view out of sight: all four properties animate together, holding full
 * opacity and dipping 180 px at the halfway keyframe before rising.
 */
package com.minezo.box.opener.anim;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class ZoomOutUpAnimator extends BaseViewAnimator {
    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 1.0f, 1.0f, 0.0f),
                ObjectAnimator.ofFloat(target, "scaleX", 1.0f, 0.475f, 0.05f),
                ObjectAnimator.ofFloat(target, "scaleY", 1.0f, 0.475f, 0.05f),
                ObjectAnimator.ofFloat(target, "translationY", 0f, 180f, -target.getBottom())
        );

    }
}
