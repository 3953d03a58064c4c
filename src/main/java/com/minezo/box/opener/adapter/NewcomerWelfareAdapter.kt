/*
 * Keeps a single-selection list of newcomer rewards, where position holds the selected index and
 * starts at 0, so the first row begins highlighted. Tapping a row moves the selection to that row
 * and passes the item and its index to the callback set through setNewcomerWelfareClick.
 */
package com.minezo.box.opener.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.minezo.box.opener.R
import com.minezo.box.opener.core.extension.setOnSingleClickListener
import com.minezo.box.opener.data.model.NewcomerWelfareResponse

class NewcomerWelfareAdapter(data: ArrayList<NewcomerWelfareResponse>) :
    BaseQuickAdapter<NewcomerWelfareResponse, BaseViewHolder>(
        R.layout.item_newcomer_welfare,
        data
    ) {

    var position = 0

    override fun convert(helper: BaseViewHolder, item: NewcomerWelfareResponse) {
        val ivImg = helper.getView<AppCompatImageView>(R.id.iv_img)
        // The image comes from item.skin_master_map and is loaded through Glide with the adapter's
        // context.
        Glide.with(context).load(item.skin_master_map).into(ivImg)

        if (position == helper.adapterPosition) {
            helper.setBackgroundResource(R.id.rl_content, R.mipmap.xrfl_bg_kk_sel)
        } else {
            helper.setBackgroundResource(R.id.rl_content, R.mipmap.xrfl_bg_kk_nor)
        }
        helper.itemView.setOnSingleClickListener {
            // The click uses the holder's current adapter position rather than one captured at
            // bind time.
            position = helper.adapterPosition
            newcomerWelfareResponseAction.invoke(item, position)
            // Rebinding every row is what removes the highlight from the previously selected row.
            notifyDataSetChanged()
        }
    }

    private var newcomerWelfareResponseAction: (NewcomerWelfareResponse, Int) -> Unit = { _, _ -> }

    fun setNewcomerWelfareClick(newcomerWelfareResponseAction: (NewcomerWelfareResponse, Int) -> Unit) {
        this.newcomerWelfareResponseAction = newcomerWelfareResponseAction
    }
}
