/*
 * Shows ongoing treasure activities, each row with its prize name, a start-to-end time range
 * formatted by DateUtils.formatDate, the prize image and a status badge. Tapping any row opens
 * TreasureDetailsActivity and passes the row's id as the "activeId" extra.
 */
package com.minezo.box.opener.adapter

import android.annotation.SuppressLint
import android.content.Intent
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.minezo.box.opener.R
import com.minezo.box.opener.core.extension.setOnSingleClickListener
import com.minezo.box.opener.data.model.UnderwayResponse
import com.minezo.box.opener.ui.activity.TreasureDetailsActivity
import com.minezo.box.opener.util.DateUtils

class SeizeTheTreasureAdapter(data: ArrayList<UnderwayResponse>) :
    BaseQuickAdapter<UnderwayResponse, BaseViewHolder>(
        R.layout.item_seize_the_treasure,
        data
    ) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: UnderwayResponse) {
        val ivImg = holder.getView<AppCompatImageView>(R.id.iv_img)
        holder.setText(R.id.tv_prize, "本期奖品: ${item.prize_name}")
        holder.setText(R.id.tv_time, "活动时间: ${DateUtils.formatDate(item.start_time)} - ${DateUtils.formatDate(item.end_time)}")

        Glide.with(context).load(item.prize_img).into(ivImg)

        // Status 2 is hunting in progress, 3 is treasure opened and 4 is hunting over. Any other
        // value sets no background, so a recycled row keeps the badge from its previous binding.
        when (item.av_status) {
            2 -> { // 寻宝中
                holder.setBackgroundResource(R.id.radioBg, R.mipmap.ic_treasure_hunting_in_progress)
            }
            3 -> {  // 宝藏已开
                holder.setBackgroundResource(R.id.radioBg, R.mipmap.ic_treasure_has_been_drawn)
            }
            4 -> {  // 寻宝结束
                holder.setBackgroundResource(R.id.radioBg, R.mipmap.ic_treasure_hunting_is_over)
            }
        }

        holder.itemView.setOnSingleClickListener {
            // The adapter's context is used for both building the Intent and starting the
            // activity.
            val intent = Intent(context, TreasureDetailsActivity::class.java)
            intent.putExtra("activeId", item.id)
            context.startActivity(intent)
        }
    }
}
