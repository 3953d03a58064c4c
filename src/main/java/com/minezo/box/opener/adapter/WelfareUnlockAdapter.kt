package com.minezo.box.opener.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.minezo.box.opener.R

/**
 * One cell per ad step needed to unlock the reward; the first setPosition(n) cells are drawn as
 * done.
 */
class WelfareUnlockAdapter(data: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_welfare_unlock, data) {

    /**
     * Starts at 0, so no cell is drawn as done.
     */
    private var finished = 0

    fun setPosition(finished: Int) {
        this.finished = finished
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // Subtracting the headers turns the layout position into the data index. For example, with
        // finished = 2, cells 0 and 1 are done.
        val done = holder.layoutPosition - headerLayoutCount < finished
        holder.setBackgroundResource(
            R.id.iv_bg,
            if (done) R.mipmap.ic_welfare_bg_new_sel else R.mipmap.ic_welfare_bg_new_nor
        )
    }
}
