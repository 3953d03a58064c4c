/*
 * Binds a list of treasure-code entries to rows and shows the background image only on rows whose
 * code is null or empty. While binding, it remembers the first such row it meets as the single
 * active row, using the isSelect and position pair. Ad rows other than that one are drawn at half
 * opacity. A tap is forwarded to the callback passed to setMyTreasureCodeClick only when the row's
 * code is empty and the row is the remembered one.
 */
package com.minezo.box.opener.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.minezo.box.opener.R
import com.minezo.box.opener.core.extension.setOnSingleClickListener
import com.minezo.box.opener.data.model.ActiveDetailsResponse

class MyTreasureCodeAdapter(data: ArrayList<ActiveDetailsResponse.MyCodeBean>) :
    BaseQuickAdapter<ActiveDetailsResponse.MyCodeBean, BaseViewHolder>(
        R.layout.item_my_treasure_code,
        data
    ) {

    /**
     * Once set to true it is never reset in this class, so position keeps the first empty-code row
     * bound after construction.
     */
    var isSelect = false
    /**
     * Defaults to 0, so row 0 counts as the remembered row until binding finds an empty-code row.
     */
    var position = 0

    override fun convert(helper: BaseViewHolder, item: ActiveDetailsResponse.MyCodeBean) {
        val ivCodeBg = helper.getView<AppCompatImageView>(R.id.iv_code_bg)
        helper.setText(R.id.tv_code, item.code)

        if (item.code.isNullOrEmpty()) {
            ivCodeBg.visibility = View.VISIBLE
            // If rows 0 and 1 hold codes and row 2 is empty, position becomes 2 the first time row
            // 2 is bound.
            if (!isSelect) {
                position = helper.adapterPosition
                isSelect = true
            }
        } else {
            ivCodeBg.visibility = View.GONE
        }

        // With position 2, an ad row at adapter position 2 gets alpha 1.0 and an ad row at
        // position 3 gets 0.5. Non-ad rows always reset alpha to 1.0 because recycled views keep
        // it.
        if (item.isAd == "1") {
            ivCodeBg.setBackgroundResource(R.mipmap.ic_treasure_code_ad)
            if (position == helper.adapterPosition) {  //判断颜色问题
                ivCodeBg.alpha = 1.0f
            } else {
                ivCodeBg.alpha = 0.5f
            }
        } else {
            ivCodeBg.alpha = 1.0f
            ivCodeBg.setBackgroundResource(R.mipmap.ic_treasure_code)
        }

        // Both guards must pass before the callback runs.
        helper.itemView.setOnSingleClickListener {
            if (item.code.isNotEmpty()) return@setOnSingleClickListener
            if (position != helper.adapterPosition) return@setOnSingleClickListener
            myTreasureCodeAction.invoke(item)
        }
    }

    private var myTreasureCodeAction: (ActiveDetailsResponse.MyCodeBean) -> Unit = {}

    fun setMyTreasureCodeClick(action: (ActiveDetailsResponse.MyCodeBean) -> Unit) {
        this.myTreasureCodeAction = action
    }

}
