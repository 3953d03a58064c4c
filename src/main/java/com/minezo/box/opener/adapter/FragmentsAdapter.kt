/*
 * Binds each collected fragment to one grid cell: it labels the cell with its 1-based position and
 * shows or hides a mask and that label by the fragment's `is_get` flag.
 */
package com.minezo.box.opener.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.minezo.box.opener.R
import com.minezo.box.opener.data.model.CollectCardResponse

class FragmentsAdapter(data: ArrayList<CollectCardResponse.DebrisBean>) :
    BaseQuickAdapter<CollectCardResponse.DebrisBean, BaseViewHolder>(R.layout.item_fragments, data) {

    override fun convert(holder: BaseViewHolder, item: CollectCardResponse.DebrisBean) {
        // The position is zero-based, so the first row shows "1". The label is set on every bind,
        // even when the branch below then hides it.
        holder.setText(R.id.tv_position, (holder.adapterPosition + 1).toString())

        // 根据获取状态设置UI显示
        if (item.is_get == 1) {
            // 已获取
            holder.setGone(R.id.iv_mask, true)
            // Both branches set both views, so a recycled holder never keeps the previous item's
            // mask state.
            holder.setGone(R.id.tv_position, true)
        } else {
            // 未获取
            holder.setVisible(R.id.iv_mask, true)
            holder.setVisible(R.id.tv_position, true)
        }
    }
}
