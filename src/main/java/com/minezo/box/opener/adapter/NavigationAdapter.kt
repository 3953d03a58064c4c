package com.minezo.box.opener.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minezo.box.opener.databinding.HomeNavigationItemBinding

/**
 * Bottom navigation items (icon and text). The selected item is marked with setSelected on the
 * whole item, so state-list icons and text colours show it. A tap asks the listener, and selects
 * the item only when the listener returns true.
 */
class NavigationAdapter(private val context: Context) :
    RecyclerView.Adapter<NavigationAdapter.ViewHolder>() {

    private val items = mutableListOf<MenuItem>()
    /**
     * Starts at 0, so the first item shows as selected until told otherwise.
     */
    private var selectedPosition = 0
    private var listener: OnNavigationListener? = null

    fun addItem(item: MenuItem) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinds every item so both the old and the new selection redraw.
        notifyDataSetChanged()
    }

    fun setOnNavigationListener(listener: OnNavigationListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(HomeNavigationItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    /**
     * Without a layout manager from the layout, the items share the bar width in one grid row.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager == null) {
            // The span count is taken once, at attach time, so items added later do not widen the
            // grid. coerceAtLeast(1) is there because GridLayoutManager rejects a span count below
            // 1.
            recyclerView.layoutManager = GridLayoutManager(context, itemCount.coerceAtLeast(1))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.ivOpenTheBox.setImageDrawable(item.drawable)
        holder.binding.tvOpenTheBox.text = item.text
        holder.binding.root.isSelected = position == selectedPosition
        holder.binding.root.setOnClickListener {
            // Read at click time rather than captured at bind, because the item may have moved
            // since. NO_POSITION appears while a change is pending.
            val clicked = holder.adapterPosition
            // Tapping the item already selected neither asks the listener nor rebinds.
            if (clicked == RecyclerView.NO_POSITION || clicked == selectedPosition) {
                return@setOnClickListener
            }
            // With no listener, or a false answer, the selection stays where it was.
            if (listener?.onNavigationItemSelected(clicked) == true) {
                setSelectedPosition(clicked)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(val binding: HomeNavigationItemBinding) : RecyclerView.ViewHolder(binding.root)

    class MenuItem(val text: String, val drawable: Drawable?)

    interface OnNavigationListener {
        fun onNavigationItemSelected(position: Int): Boolean
    }
}
