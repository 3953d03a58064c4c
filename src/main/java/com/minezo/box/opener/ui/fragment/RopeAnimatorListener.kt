package com.minezo.box.opener.ui.fragment

import android.animation.Animator
import android.view.View
import com.minezo.box.opener.util.CacheUtil

/**
 * A custom animation listener for handling the card animation completion in the `OpenTheBoxFragment`.
 */
class RopeAnimatorListener(private val fragment: OpenTheBoxFragment) : Animator.AnimatorListener {

    /**
     * Called when the animation starts.
     *
     * @param animation The animator object.
     */
    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * Called when the animation ends.
     *
     * @param animation The animator object.
     */
    override fun onAnimationEnd(animation: Animator) {
        // Set the visibility of the skin relative layout to 'gone'
        fragment.binding.rlSkin.visibility = View.GONE
        // Enable the scroll view
        fragment.binding.nestedScrollView.isEnabled = true

        // Stop the rope animation if it is playing
        fragment.rope?.stop(true)

        // Fetch and handle user information
        CacheUtil.getUserInfo()?.apply {
            // The sign-in list is fetched once per fragment: the flag is set before the request so
            // later animation ends skip it. The guides are only considered when that branch is not
            // taken, so the sign-in dialog and a guide are never both started here.
            if (sign_in == "2" && !fragment.isSignIn) {
                // Set before the request, so later animation ends in this fragment skip sign-in
                // even if the request fails. Any sign_in value other than "2" goes to the guides.
                fragment.isSignIn = true
                fragment.mViewModel.signInList(fragment)
            } else {
                // 判断是否显示过引导
                if (!CacheUtil.isFirstGuide()) {
                    // Guides go in order: the second only once the first counts as shown, and at
                    // most one per animation end. With no cached user info, neither sign-in nor a
                    // guide runs.
                    fragment.showFirstGuide()
                } else if (!CacheUtil.isSecondGuide()) {
                    fragment.showSecondGuide()
                }
            }
        }
    }

    /**
     * Called when the animation is canceled.
     *
     * @param animation The animator object.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    /**
     * Called when the animation repeats.
     *
     * @param animation The animator object.
     */
    override fun onAnimationRepeat(animation: Animator) {
    }
}
