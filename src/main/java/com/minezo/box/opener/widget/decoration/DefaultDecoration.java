/*
 * Reserves space around RecyclerView items and paints it: getItemOffsets sets the gap on each side
 * from orientation, includeVisible and size, and onDraw fills the strips between each child and
 * its decorated bounds with the paint colour. The setters only store state, which both methods
 * read on each layout and draw pass.
 */
package com.minezo.box.opener.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider decoration: leaves a gap of the divider width between items and paints it in the divider
 * colour. With {@link DividerOrientation#GRID} every cell gets equal spacing; includeVisible adds
 * the same spacing on the outer edges too (for the linear orientations, before the first and after
 * the last item).
 */
public class DefaultDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DividerOrientation orientation = DividerOrientation.HORIZONTAL;
    private boolean includeVisible = false;
    /**
     * Gap in pixels; the default is 1.
     */
    private int size = 1;

    public DefaultDecoration(Context context) {
        this.context = context;
        // Transparent by default, so onDraw paints nothing and only the gaps show until setColor
        // is called.
        paint.setColor(Color.TRANSPARENT);
    }

    public DividerOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(DividerOrientation orientation) {
        this.orientation = orientation;
    }

    public boolean getIncludeVisible() {
        return includeVisible;
    }

    public void setIncludeVisible(boolean includeVisible) {
        this.includeVisible = includeVisible;
    }

    /**
     * @param width divider width in pixels
     */
    public void setDivider(int width) {
        setDivider(width, false);
    }

    /**
     * @param width divider width, in dp when dp is true, else in pixels
     */
    public void setDivider(int width, boolean dp) {
        // dp is scaled by screen density and rounded: 4dp at density 2.75 gives 11 px.
        size = dp ? Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width,
                context.getResources().getDisplayMetrics())) : width;
    }

    /**
     * @param width divider width in pixels (rounded)
     */
    public void setDivider(float width) {
        size = Math.round(width);
    }

    @ColorInt
    public int getColor() {
        return paint.getColor();
    }

    public void setColor(@ColorInt int color) {
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // An item with no adapter position, or a list with no adapter, gets no spacing.
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return;
        }
        // Index of the last item, which gets no trailing gap unless includeVisible is set.
        int last = adapter.getItemCount() - 1;
        switch (orientation) {
            case HORIZONTAL:
                outRect.top = includeVisible && position == 0 ? size : 0;
                // For three items with size 4, the bottoms are 4, 4 and 0; with includeVisible
                // they are 4, 4, 4, and item 0 also gets a top of 4.
                outRect.bottom = position < last || includeVisible ? size : 0;
                break;
            // Same rule as HORIZONTAL, applied to the left and right sides.
            case VERTICAL:
                outRect.left = includeVisible && position == 0 ? size : 0;
                outRect.right = position < last || includeVisible ? size : 0;
                break;
            case GRID:
                // These defaults treat any layout manager other than a grid as one column in which
                // only position 0 is in the first row.
                int spanCount = 1;
                int column = 0;
                int spanSize = 1;
                boolean firstRow = position == 0;
                if (parent.getLayoutManager() instanceof GridLayoutManager) {
                    GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
                    GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
                    spanCount = manager.getSpanCount();
                    column = lookup.getSpanIndex(position, spanCount);
                    spanSize = lookup.getSpanSize(position);
                    // The span group index is the row, so every item in row 0 counts as the first
                    // row, not just position 0.
                    firstRow = lookup.getSpanGroupIndex(position, spanCount) == 0;
                }
                int end = column + spanSize;
                if (includeVisible) {
                    // Each column's left and right shares always add up to size between
                    // neighbours. Example: spanCount 3, size 12 gives left/right 12/4, 8/8 and
                    // 4/12, so every inner gap and both outer edges are 12. Integer division can
                    // be a pixel off when size is not a multiple of spanCount.
                    outRect.left = size - column * size / spanCount;
                    outRect.right = end * size / spanCount;
                    outRect.top = firstRow ? size : 0;
                    outRect.bottom = size;
                } else {
                    // Example: spanCount 3, size 12 gives 0/8, 4/4 and 8/0, so inner gaps are 12
                    // and the outer edges 0. Rows after the first get size on top only.
                    outRect.left = column * size / spanCount;
                    outRect.right = size - end * size / spanCount;
                    outRect.top = firstRow ? 0 : size;
                    outRect.bottom = 0;
                }
                break;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Nothing to paint when the colour is fully transparent or there is no gap.
        if (Color.alpha(paint.getColor()) == 0 || size <= 0) {
            return;
        }
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // These bounds include the item's decoration offsets and margins, so the space between
            // them and the child is the gap.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Paint the four strips between the child and its decorated bounds.
            drawRect(canvas, bounds.left, bounds.top, child.getLeft(), bounds.bottom);
            drawRect(canvas, child.getRight(), bounds.top, bounds.right, bounds.bottom);
            // The top and bottom strips span only the child's width, because the left and right
            // strips already cover the corners.
            drawRect(canvas, child.getLeft(), bounds.top, child.getRight(), child.getTop());
            drawRect(canvas, child.getLeft(), child.getBottom(), child.getRight(), bounds.bottom);
        }
    }

    private void drawRect(Canvas canvas, int left, int top, int right, int bottom) {
        // Sides with no offset give empty strips, which are skipped.
        if (right > left && bottom > top) {
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }
}
