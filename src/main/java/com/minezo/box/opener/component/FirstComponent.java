/*
 * Supplies one step of the guide overlay: it inflates layout_first_guide and reports its placement
 * to the guide widget through the Component interface, using ANCHOR_TOP, FIT_END, an x offset of 0
 * and a y offset of -20.
 */
package com.minezo.box.opener.component;

import android.view.LayoutInflater;
import android.view.View;

import com.minezo.box.opener.R;
import com.minezo.box.opener.widget.guideView.Component;

public class FirstComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        // The null parent means the root's layout params are not applied here.
        return inflater.inflate(R.layout.layout_first_guide, null);
    }

    @Override
    public int getAnchor() {
        return ANCHOR_TOP;
    }

    @Override
    public int getFitPosition() {
        return FIT_END;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        // The only non-zero offset; it is returned as a fixed constant, so changing the vertical
        // placement means editing this value.
        return -20;
    }
}
