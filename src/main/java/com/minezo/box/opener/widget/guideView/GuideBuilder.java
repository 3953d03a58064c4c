package com.minezo.box.opener.widget.guideView;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the settings of a {@link Guide}: the target view to highlight, the mask alpha, the
 * corner and padding of the cut-out, the components and the visibility listener.
 */
public class GuideBuilder {

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    View targetView;
    /**
     * The default mask is black at 150 of 255, about 59% opaque.
     */
    int alpha = 150;
    /**
     * Both default to 0: a square cut-out exactly over the target.
     */
    int highTargetCorner;
    int highTargetPadding;
    OnVisibilityChangedListener listener;
    /**
     * Components are added in this order, so later ones draw over earlier ones.
     */
    final List<Component> components = new ArrayList<>();

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    /**
     * @param alpha mask alpha, 0 (clear) to 255 (opaque black)
     */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /**
     * @param corner corner radius of the cut-out, in dp
     */
    public GuideBuilder setHighTargetCorner(int corner) {
        this.highTargetCorner = corner;
        return this;
    }

    /**
     * @param padding extra space around the target in the cut-out, in dp
     */
    public GuideBuilder setHighTargetPadding(int padding) {
        this.highTargetPadding = padding;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        // Guide.show reads targetView without a check, so it is required here.
        if (targetView == null) {
            throw new IllegalStateException("setTargetView must be called first");
        }
        return new Guide(this);
    }
}
