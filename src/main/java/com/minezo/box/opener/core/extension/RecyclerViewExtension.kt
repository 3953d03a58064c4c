/*
 * Sets layout manager, fixed size, adapter and nested scrolling in one call and returns the view.
 * Passing isScroll false turns nested scrolling off.
 */
package com.minezo.box.opener.core.extension

import androidx.recyclerview.widget.RecyclerView

/**
 * Rv扩展
 */
fun RecyclerView.init(layoutManger: RecyclerView.LayoutManager, bindAdapter: RecyclerView.Adapter<*>, isScroll: Boolean = true) =
    this.apply {
        layoutManager = layoutManger
        setHasFixedSize(true)
        adapter = bindAdapter
        isNestedScrollingEnabled = isScroll
    }
