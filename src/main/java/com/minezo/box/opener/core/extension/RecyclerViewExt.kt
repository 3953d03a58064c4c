/*
 * Sets a RecyclerView up as a vertical list, a horizontal list or a grid, or adds a
 * DefaultDecoration divider. Each function returns the same view so calls chain, e.g.
 * rv.grid(3).divider { }.
 */
package com.minezo.box.opener.core.extension

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minezo.box.opener.widget.decoration.DefaultDecoration

/**
 * 纵向扩展
 */
fun RecyclerView.vertical() = also {
    layoutManager = LinearLayoutManager(context)
    // Fixed size tells the view that changes in adapter content don't change its own size.
    setHasFixedSize(true)
}

/**
 * 横向扩展
 */
fun RecyclerView.horizontal() = also {
    layoutManager = LinearLayoutManager(context).also {
        it.orientation = LinearLayoutManager.HORIZONTAL
    }
    setHasFixedSize(true)
}

/**
 * 网格扩展
 *
 * @param count 列数
 */
fun RecyclerView.grid(count: Int) = also {
    layoutManager = GridLayoutManager(context, count)
    setHasFixedSize(true)
}

/**
 * 分割线
 */
fun RecyclerView.divider(block: DefaultDecoration.() -> Unit) = also {
    // Each call adds another decoration, so calling it twice draws two dividers.
    addItemDecoration(DefaultDecoration(context).apply(block))
}
