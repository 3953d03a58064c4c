package com.minezo.box.opener.widget.decoration;

/**
 * How {@link DefaultDecoration} places dividers: HORIZONTAL lines between rows, VERTICAL lines
 * between columns, GRID spacing on every side of the cells.
 */
public enum DividerOrientation {
    /**
     * DefaultDecoration starts with HORIZONTAL.
     */
    VERTICAL, HORIZONTAL, GRID
}
