package com.minezo.box.opener.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.minezo.box.opener.data.model.BlindBoxContentResponse
import com.minezo.box.opener.databinding.ItemPrizePoolBinding

/**
 * Prize pool strip for AutoPollRecyclerView: the items repeat for ever (position modulo the list
 * size), so the strip can scroll without an end.
 */
class AutoPollAdapter(
    private val context: Context,
    private val data: List<BlindBoxContentResponse.SkinGroupListBean>
) : RecyclerView.Adapter<AutoPollAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemPrizePoolBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(context)
            .load(data[position % data.size].skin_show_map)
            .into(holder.binding.ivSkin)
    }

    /**
     * Int.MAX_VALUE positions make the strip practically endless. An empty list gives 0, so the
     * modulo by zero above never runs.
     */
    override fun getItemCount(): Int = if (data.isEmpty()) 0 else Int.MAX_VALUE

    class ViewHolder(val binding: ItemPrizePoolBinding) : RecyclerView.ViewHolder(binding.root)
}
