/*
 * Lists users who took part in an activity, with each row showing a circular avatar, the nickname
 * and a label carrying the user's code_number.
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
import com.minezo.box.opener.data.model.ActiveDetailsResponse

class UserParticipationRecordAdapter(data: ArrayList<ActiveDetailsResponse.UserRecordBean>) :
    BaseQuickAdapter<ActiveDetailsResponse.UserRecordBean, BaseViewHolder>(
        R.layout.item_user_participation_record,
        data
    ) {

    override fun convert(helper: BaseViewHolder, item: ActiveDetailsResponse.UserRecordBean) {
        // An exception thrown during binding is printed and the remaining steps for that row are
        // skipped, so the row can show partly stale content.
        try {
            val ivHeadImg = helper.getView<AppCompatImageView>(R.id.iv_head_img)
            circleImageUrl(ivHeadImg, item.avatar)

            helper.setText(R.id.tv_name, item.nickname)
            helper.setText(R.id.tv_info, "许愿码数: ${item.code_number}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The avatar is cropped to a circle and cross-fades in over 500 ms, with me_head_img_default
     * shown when loading fails.
     */
    private fun circleImageUrl(view: ImageView, url: String) {
        Glide.with(view.context.applicationContext)
            .load(url)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .error(R.drawable.me_head_img_default)
            .transition(DrawableTransitionOptions.withCrossFade(500))
            .into(view)
    }

}
