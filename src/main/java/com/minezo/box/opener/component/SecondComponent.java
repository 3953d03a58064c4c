/*
 * Same placement as FirstComponent (ANCHOR_TOP, FIT_END, x offset 0, y offset -20) but inflates
 * layout_second_guide. Each class holds its own constants, so changing one leaves the other
 * unchanged.
 */
package com.minezo.box.opener.component;

import android.view.LayoutInflater;
import android.view.View;

import com.minezo.box.opener.R;
import com.minezo.box.opener.widget.guideView.Component;

public class SecondComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.layout_second_guide, null);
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
        return -20;
    }
}
