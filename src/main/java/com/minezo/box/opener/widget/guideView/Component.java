package com.minezo.box.opener.widget.guideView;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view shown by a {@link Guide} beside the highlighted target. The anchor says on which side of
 * the target the view goes; the fit says how it lines up along that side; the offsets (in dp) then
 * move it.
 */
public interface Component {

    /**
     * The fit applies along the anchored side; any other value acts as FIT_START.
     */
    int FIT_START = 16;
    int FIT_END = 32;
    int FIT_CENTER = 48;

    int ANCHOR_LEFT = 1;
    int ANCHOR_TOP = 2;
    int ANCHOR_RIGHT = 3;
    int ANCHOR_BOTTOM = 4;
    /**
     * ANCHOR_OVER places the view on the target, using the fit on both axes.
     */
    int ANCHOR_OVER = 5;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
