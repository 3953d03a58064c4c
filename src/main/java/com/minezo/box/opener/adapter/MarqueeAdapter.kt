/*
 * Feeds the marquee of prize-pool skins. Each row only loads the skin's `skin_show_map` image into
 * its `iv_skin` view, with no click handling or per-row state.
 */
package com.minezo.box.opener.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.minezo.box.opener.R
import com.minezo.box.opener.data.model.BlindBoxContentResponse

/**
 跑马灯Adapter
 */
class MarqueeAdapter(data: ArrayList<BlindBoxContentResponse.SkinGroupListBean>) :
    BaseQuickAdapter<BlindBoxContentResponse.SkinGroupListBean, BaseViewHolder>(
        R.layout.item_prize_pool,
        data
    ) {

    override fun convert(holder: BaseViewHolder, item: BlindBoxContentResponse.SkinGroupListBean) {
        // A recycled holder gets a new request into the same view, so the previous skin's image is
        // replaced.
        Glide.with(context)
            .load(item.skin_show_map)
            .into(holder.getView<AppCompatImageView>(R.id.iv_skin))
    }
}
