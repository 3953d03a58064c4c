/*
 * Binds welfare list items to rows, showing each item's skin image as a circle, its name and one
 * of three backgrounds. The shared `position` field records the selected row, and `convert`
 * compares each holder's adapter position against it. A tap on a row stores that row's position,
 * passes the item and position to the callback set by `setWelfareClick`, and then rebinds every
 * row. Items with `is_get == 1` always get the claimed background, whatever is selected.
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
import com.minezo.box.opener.data.model.WelfareDetailsResponse

class WelfareAdapter(data: ArrayList<WelfareDetailsResponse.ListBean>) :
    BaseQuickAdapter<WelfareDetailsResponse.ListBean, BaseViewHolder>(R.layout.item_welfare, data) {
    /**
     * Adapter position of the selected row; starting at 0 means the first row is drawn as selected
     * before any tap, if it is unclaimed.
     */
    var position: Int = 0
    /**
     * Defaults to a no-op, so taps before `setWelfareClick` is called only move the selection.
     */
    private var welfareAction: ((WelfareDetailsResponse.ListBean, Int) -> Unit) = { _, _ -> }

    override fun convert(holder: BaseViewHolder, item: WelfareDetailsResponse.ListBean) {
        val iv = holder.getView<AppCompatImageView>(R.id.iv_skin)
        item.skin_show_map?.let {
            circleImageUrl(iv, it)
        }

        item.show_name?.let {
            holder.setText(R.id.tv_name, it)
        }

        if (item.is_get == 1) {
            holder.setBackgroundResource(R.id.iv_bg, R.mipmap.ic_welfare_bg_new_get)
        } else {
            // For example, after a tap on row 2, only the holder now at adapter position 2 gets
            // the selected background.
            if (position == holder.adapterPosition) {
                holder.setBackgroundResource(R.id.iv_bg, R.mipmap.ic_welfare_bg_new_sel)
            } else {
                holder.setBackgroundResource(R.id.iv_bg, R.mipmap.ic_welfare_bg_new_nor)
            }
        }

        // Reattached on every bind, so the listener always captures the item bound in this call.
        holder.itemView.setOnSingleClickListener {
            position = holder.adapterPosition
            welfareAction(item, position)
            // A full rebind is needed because the previously selected row must also go back to the
            // normal background.
            notifyDataSetChanged()
        }
    }

    private fun circleImageUrl(view: ImageView, url: String) {
        // Loading through the application context ties the request to the application lifecycle,
        // not the activity's. A failed load shows the default head image, and successful loads
        // cross-fade in over 500 ms.
        Glide.with(view.context.applicationContext)
            .load(url)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .error(R.drawable.me_head_img_default)
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(view)
    }

    fun setWelfareClick(action: (WelfareDetailsResponse.ListBean, Int) -> Unit) {
        welfareAction = action
    }
}
