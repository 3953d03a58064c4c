/*
 * Fills the user's skin list using the same binding rules as the illustrated-book grid. An owned
 * skin shows only its image. An unowned one takes a layout chosen by its `get_way` code: a
 * background-only slot, or image plus mantle and caption, with a progress bar for code "2". A
 * click callback, replaceable through `setSkinClick`, is passed the item and its current position.
 */
package com.minezo.box.opener.adapter

import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.minezo.box.opener.R
import com.minezo.box.opener.core.extension.setOnSingleClickListener
import com.minezo.box.opener.data.model.SkinListResponse
import java.math.BigDecimal

/**
 我的皮肤列表适配器
 */
class MySkinAdapter(data: ArrayList<SkinListResponse.SkinBean>) :
    BaseQuickAdapter<SkinListResponse.SkinBean, BaseViewHolder>(
        R.layout.item_my_skin,
        data
    ) {

    /**
     * Starts as a no-op lambda, so the list works without a click handler.
     */
    private var skinListResponseAction: (skinBean: SkinListResponse.SkinBean, adapterPosition: Int) -> Unit =
        { _: SkinListResponse.SkinBean, _: Int -> }

    /**
     * The stored lambda is read on each click, so replacing it affects rows that are already
     * bound.
     */
    fun setSkinClick(skinListResponseAction: (skinBean: SkinListResponse.SkinBean, adapterPosition: Int) -> Unit) {
        this.skinListResponseAction = skinListResponseAction
    }

    /**
     * Each branch sets the visibility of `iv_img` and `iv_mantle` itself, because recycled holders
     * keep whatever the last bind left.
     */
    override fun convert(holder: BaseViewHolder, item: SkinListResponse.SkinBean) {
        // 获取组件View
        val ivImage = holder.getView<AppCompatImageView>(R.id.iv_img)
        val progressBar = holder.getView<ProgressBar>(R.id.progressBar)

        // 重置默认可见状态 防止复用引起的bug
        holder.setGone(R.id.progressBar, true)
        // Only the progress bar and caption are reset here; the mantle is not, so each branch
        // below must set it.
        holder.setGone(R.id.tv_progress, true)

        // 已获取则直接显示皮肤图片
        if (item.is_get == 1) {
            // Owned skins hide the progress, caption and mantle so the full image is shown.
            Glide.with(context).load(item.skin_master_map)
                .into(ivImage)
            holder.setVisible(R.id.iv_img, true)
            holder.setGone(R.id.progressBar, true)
            holder.setGone(R.id.tv_progress, true)
            holder.setGone(R.id.iv_mantle, true)
        } else when (item.get_way) {
            "1" -> {
                // With no image and no mantle, the cell shows only the `rl_content` background.
                holder.setGone(R.id.iv_img, true)
                holder.setGone(R.id.iv_mantle, true)
                holder.setBackgroundResource(R.id.rl_content, R.mipmap.item_illustrated_book_select_bg) //设置背景
            }
            "2" -> { //开盲盒次数解锁
                Glide.with(context).load(item.skin_master_map)
                    .into(ivImage)
                holder.setVisible(R.id.iv_img, true)
                holder.setBackgroundResource(R.id.rl_content, R.mipmap.item_illustrated_book_select_bg) //设置背景
                holder.setVisible(R.id.tv_progress, true)
                holder.setVisible(R.id.iv_mantle, true)
                // `item.total` sits between a fixed prefix and suffix, so the caption states the
                // target count.
                holder.setText(R.id.tv_progress, "\u5f00\u76f2\u76d2" + item.total + "\u6b21\u89e3\u9501")

                holder.setVisible(R.id.progressBar, true)
                // The check skips the division when either value is zero and sets progress 0. For
                // example, with schedule 5 and total 8, 5/8 = 0.625 is truncated to 0.62, then
                // multiplied by 100 to give 62.
                if (item.schedule != 0 && item.total != 0) {
                    progressBar.progress = BigDecimal(item.schedule)
                        .divide(BigDecimal(item.total), 2, BigDecimal.ROUND_DOWN)
                        .multiply(BigDecimal(100)).toInt()
                } else {
                    progressBar.progress = 0
                }
            }
            "4" -> { //参与九宫格子
                // Codes "4", "5" and "7" hide the bar but show the image, the mantle and a fixed
                // caption.
                Glide.with(context).load(item.skin_master_map).into(ivImage)
                holder.setVisible(R.id.iv_img, true)
                holder.setGone(R.id.progressBar, true)
                holder.setVisible(R.id.tv_progress, true)
                holder.setVisible(R.id.iv_mantle, true)
                holder.setText(R.id.tv_progress, "\u53c2\u4e0e\u4e5d\u5bab\u683c\u89e3\u9501")
            }
            "5" -> { //参与签到
                Glide.with(context).load(item.skin_master_map)
                    .into(ivImage)
                holder.setVisible(R.id.iv_img, true)
                holder.setGone(R.id.progressBar, true)
                holder.setVisible(R.id.tv_progress, true)
                holder.setVisible(R.id.iv_mantle, true)
                holder.setText(R.id.tv_progress, "\u53c2\u4e0e\u7b7e\u5230\u89e3\u9501")
            }
            "7" -> { //参与活动
                Glide.with(context).load(item.skin_master_map)
                    .into(ivImage)
                holder.setVisible(R.id.iv_img, true)
                holder.setGone(R.id.progressBar, true)
                holder.setVisible(R.id.tv_progress, true)
                holder.setVisible(R.id.iv_mantle, true)
                holder.setText(R.id.tv_progress, "\u53c2\u4e0e\u6d3b\u52a8\u89e3\u9501")
            }
            "9" -> {
                // Code "9", code "1" and the fallback all produce the same background-only cell.
                holder.setGone(R.id.iv_img, true)
                holder.setGone(R.id.iv_mantle, true)
                holder.setBackgroundResource(R.id.rl_content, R.mipmap.item_illustrated_book_select_bg) //设置背景
            }
            else -> {
                // Unmatched or null codes end here.
                holder.setGone(R.id.iv_img, true)
                holder.setGone(R.id.iv_mantle, true)
                holder.setBackgroundResource(R.id.rl_content, R.mipmap.item_illustrated_book_select_bg) //设置背景
            }
        }

        // A new listener is set on every bind, replacing the one from the holder's previous item,
        // so a click always reports the item bound last.
        holder.itemView.setOnSingleClickListener {
            skinListResponseAction(item, holder.adapterPosition)
        }
    }
}
