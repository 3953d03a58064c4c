/*
 * Bridges PictureSelector's ImageEngine to Glide, so every picture the selector shows is loaded
 * through Glide and tied to the context passed in. The plain, folder and grid loaders each hand
 * Glide a URL and a target view, with fixed pixel sizes for thumbnails. The preview loader decodes
 * to a Bitmap so it can test the image's proportions and pick either the ordinary view or the
 * panning view, reporting loading state through the optional callback. The constructor is private,
 * so instances come from createGlideEngine.
 */
package com.minezo.box.opener.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * PictureSelector image loading through Glide.
 */
class GlideEngine private constructor() : ImageEngine {

    /**
     * No resize here, so Glide sizes the image to imageView.
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * Preview: a long image goes into longImageView (which can pan it), any other into imageView.
     */
    override fun loadImage(
        context: Context, url: String, imageView: ImageView,
        longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?
    ) {
        // asBitmap makes setResource receive a Bitmap whose width and height can be tested.
        Glide.with(context).asBitmap().load(url).into(object : ImageViewTarget<Bitmap>(imageView) {
            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
                // The loading indicator shown here is hidden again on failure or on a result.
                callback?.onShowLoading()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                callback?.onHideLoading()
            }

            // The indicator is hidden before the null check, so it goes away even when no bitmap
            // arrives.
            override fun setResource(resource: Bitmap?) {
                callback?.onHideLoading()
                if (resource == null) return
                // With no longImageView, isLong is false and every image goes to imageView.
                val isLong = longImageView != null && MediaUtils.isLongImg(resource.width, resource.height)
                // Exactly one of the two views is left visible.
                imageView.visibility = if (isLong) View.GONE else View.VISIBLE
                longImageView?.visibility = if (isLong) View.VISIBLE else View.GONE
                if (isLong) {
                    longImageView?.setImage(ImageSource.bitmap(resource), ImageViewState(0f, PointF(0f, 0f), 0))
                } else {
                    imageView.setImageBitmap(resource)
                }
            }
        })
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // Folder covers are decoded at 180x180 px and cropped to fill.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        // Grid cells are 200x200 px, centre-cropped.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }

    companion object {
        /**
         * JvmStatic lets Java call GlideEngine.createGlideEngine() directly; each call makes a new
         * instance.
         */
        @JvmStatic
        fun createGlideEngine(): GlideEngine = GlideEngine()
    }
}
