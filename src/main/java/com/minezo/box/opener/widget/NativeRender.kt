package com.minezo.box.opener.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.anythink.nativead.api.ATNativeAdRenderer
import com.anythink.nativead.unitgroup.api.CustomNativeAd
import com.minezo.box.opener.databinding.NativeAdItemBinding

/**
 * Draws a native ad into native_ad_item: title, description and button text from the ad, and
 * closeView (if set) at its top end. clickView holds the views to register for clicks.
 */
class NativeRender(context: Context) : ATNativeAdRenderer<CustomNativeAd> {
    var closeView: ImageView? = null
    val clickView: MutableList<View> = ArrayList()

    override fun createView(context: Context, networkFirmId: Int): View {
        return NativeAdItemBinding.inflate(LayoutInflater.from(context)).root
    }

    override fun renderAdView(view: View, ad: CustomNativeAd) {
        val binding = NativeAdItemBinding.bind(view)
        binding.nativeAdTitle.text = ad.title
        binding.nativeAdDesc.text = ad.descriptionText
        binding.nativeAdInstallBtn.text = ad.callToActionText
        // closeView is taken from any previous parent first, because addView throws for a view
        // that already has one.
        closeView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            // The cast below relies on root being a RelativeLayout, which converts the params of a
            // view added to it.
            binding.root.addView(it)
            (it.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.ALIGN_PARENT_END)
        }
        // The list is cleared on every render, so it holds only the views of the latest ad.
        clickView.clear()
        clickView.add(binding.nativeAdTitle)
        clickView.add(binding.nativeAdDesc)
        clickView.add(binding.nativeAdContentImageArea)
        clickView.add(binding.nativeAdInstallBtn)
    }
}
