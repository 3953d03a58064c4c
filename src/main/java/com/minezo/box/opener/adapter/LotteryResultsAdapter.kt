/*
 * Shows the winners list for an activity. Each row displays the winner's avatar, cropped to a
 * circle, and a label built from the winning code.
 */
package com.minezo.box.opener.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.minezo.box.opener.R
import com.minezo.box.opener.data.model.ActiveDetailsResponse

/**
 中奖结果Adapter
 */
class LotteryResultsAdapter(data: ArrayList<ActiveDetailsResponse.CodeBean>) :
    BaseQuickAdapter<ActiveDetailsResponse.CodeBean, BaseViewHolder>(
        R.layout.item_lottery_results,
        data
    ) {

    /**
     * The label is a fixed prefix followed by `item.code`.
     */
    override fun convert(holder: BaseViewHolder, item: ActiveDetailsResponse.CodeBean) {
        circleImageUrl(holder.getView(R.id.iv_head_img), item.avatar)
        holder.setText(R.id.tv_name, "\u4e2d\u5956\u53f7\u7801: ${item.code}")
    }

    /**
     * Glide is given the application context, so the load is not tied to an activity's lifecycle.
     * A failed load shows the default head drawable, and a successful one fades in over 500 ms.
     * `CircleCrop` runs as a bitmap transform, so the image is cropped before display.
     */
    private fun circleImageUrl(imageView: ImageView, url: String) {
        Glide.with(imageView.context.applicationContext)
            .load(url)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .error(R.drawable.me_head_img_default)
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(imageView)
    }

}
