/*
 * Keeps a single-selection list of uncollected cards, each row showing a circular skin image and
 * the skin name. position, which starts at 0, marks the selected row. A tap stores the new index,
 * passes the item and index to the callback set by setUnCollectionCardClick, and rebinds all rows
 * so only the selected row gets the highlighted background.
 */
package com.minezo.box.opener.adapter

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.minezo.box.opener.R
import com.minezo.box.opener.core.extension.setOnSingleClickListener
import com.minezo.box.opener.data.model.UnCollectCardResponse

class UnCollectionCardAdapter(data: ArrayList<UnCollectCardResponse.CardBean>) :
    BaseQuickAdapter<UnCollectCardResponse.CardBean, BaseViewHolder>(
        R.layout.item_un_collection_card,
        data
    ) {

    var position = 0

    override fun convert(helper: BaseViewHolder, item: UnCollectCardResponse.CardBean) {

        val ivSkin = helper.getView<AppCompatImageView>(R.id.iv_skin)

        circleImageUrl(ivSkin, item.skin_img)

        helper.setText(R.id.tv_name, item.skin_name)

        // When position is 2, row 2 gets the selected background and every other row gets the
        // normal one.
        if (position == helper.adapterPosition) {
            helper.setBackgroundResource(R.id.iv_bg, R.mipmap.ic_welfare_bg_new_sel)
        } else {
            helper.setBackgroundResource(R.id.iv_bg, R.mipmap.ic_welfare_bg_new_nor)
        }

        helper.itemView.setOnSingleClickListener {
            position = helper.adapterPosition
            unCollectionCardAction.invoke(item, position)
            // A full rebind clears the old row's highlight, because bindings only change when a
            // row is redrawn.
            notifyDataSetChanged()
        }

    }

    /**
     * The image is cropped to a circle and fades in over 500 ms, with me_head_img_default shown if
     * loading fails. Glide is bound to the application context rather than to the view's screen.
     */
    private fun circleImageUrl(view: ImageView, url: String) {
        Glide.with(view.context.applicationContext)
            .load(url)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .error(R.drawable.me_head_img_default)
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(view)
    }

    private var unCollectionCardAction: (UnCollectCardResponse.CardBean, Int) -> Unit = { _, _ -> }

    fun setUnCollectionCardClick(unCollectionCardAction: (UnCollectCardResponse.CardBean, Int) -> Unit) {
        this.unCollectionCardAction = unCollectionCardAction
    }
}
