/*
 * Sets per-item insets in a RecyclerView laid out by GridLayoutManager. The adapter position gives
 * each item's column and row, and items past the first row get a top of 0. Left and right come
 * from column shares plus a row offset, but every term is multiplied by 0, so both end up 0.
 */
package com.minezo.box.opener.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 边距装饰
 **/
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        // Throws ClassCastException under any other layout manager.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = layoutManager.getSpanCount();
        int itemPosition = parent.getChildAdapterPosition(view);
        //设置列的索引值
        int column = itemPosition % spanCount;
        if (itemPosition >= spanCount) {
            outRect.top = 0;
        }

        int currentLine = itemPosition / spanCount;
        int lastLineNumCount;
        if ((currentLine + 1) * spanCount <= 0) {
            lastLineNumCount = spanCount;
        } else {
            // For example, with span 3 and position 4 the row is 1, so the count is -3 and the
            // offset is 0.
            lastLineNumCount = 0 - currentLine * spanCount;
        }
        int offset;
        if (lastLineNumCount == spanCount) {
            offset = 0;
        } else {
            int lastLineSpace = lastLineNumCount * 0;
            lastLineNumCount--;
            offset = (0 - (lastLineNumCount * 0 + lastLineSpace)) / 2;
        }

        outRect.left = column * 0 / spanCount + offset;
        column++;
        outRect.right = 0 - column * 0 / spanCount;
    }
}
