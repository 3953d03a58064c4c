/*
 * Shows an onboarding overlay from a GuideBuilder. show finds the target's rectangle in decor-view
 * coordinates and grows it by the padding. It then creates a MaskView that dims everything outside
 * that rounded rectangle and places each component view with margins computed by x, y and fit. The
 * overlay stays a child of the decor view until dismiss removes it. A non-null maskView marks it
 * as showing, which makes repeated show or dismiss calls do nothing.
 */
package com.minezo.box.opener.widget.guideView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A full-screen mask over the activity with a cut-out over the target view and the components
 * placed beside it. A touch anywhere dismisses it.
 */
public class Guide {

    /**
     * Builder fields are read when show runs, so changes made between createGuide and show take
     * effect.
     */
    private final GuideBuilder builder;
    private MaskView maskView;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    /**
     * Adds the mask to the activity's decor view and calls onShown. Call it after the target has
     * been laid out (for example from target.post).
     */
    public void show(Activity activity) {
        // Already showing: a second call adds no second mask.
        if (maskView != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        float density = activity.getResources().getDisplayMetrics().density;
        int[] decorLocation = new int[2];
        int[] targetLocation = new int[2];
        // Both locations are in window coordinates. Subtracting the decor's gives the target's
        // position inside the decor view, where the mask is placed.
        decor.getLocationInWindow(decorLocation);
        builder.targetView.getLocationInWindow(targetLocation);
        // dp to pixels: padding 8 at density 3 adds 24 px on each side, so a 100 px wide target
        // gives a 148 px cut-out.
        float padding = builder.highTargetPadding * density;
        float left = targetLocation[0] - decorLocation[0];
        float top = targetLocation[1] - decorLocation[1];
        RectF target = new RectF(left - padding, top - padding,
                left + builder.targetView.getWidth() + padding, top + builder.targetView.getHeight() + padding);

        maskView = new MaskView(activity, target, builder.highTargetCorner * density, builder.alpha);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : builder.components) {
            View view = component.getView(inflater);
            // Measured AT_MOST the decor size, so wrap_content views report the natural size that
            // x and y need before layout. The decor must already have a size.
            view.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.AT_MOST));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The computed top-left becomes the view's margins inside the mask; the component
            // offsets are in dp.
            params.leftMargin = Math.round(x(component, target, view.getMeasuredWidth()) + component.getXOffset() * density);
            params.topMargin = Math.round(y(component, target, view.getMeasuredHeight()) + component.getYOffset() * density);
            maskView.addView(view, params);
        }
        // MaskView is clickable, so it takes touches and the views beneath it don't receive them.
        maskView.setOnClickListener(v -> dismiss());
        decor.addView(maskView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            // The listener is told only after the mask has been added.
            builder.listener.onShown();
        }
    }

    /**
     * Removes the mask and calls onDismiss; does nothing when it is not showing.
     */
    public void dismiss() {
        if (maskView == null) {
            return;
        }
        // The mask may already have been detached, so there may be no parent to remove it from.
        ViewGroup parent = (ViewGroup) maskView.getParent();
        if (parent != null) {
            parent.removeView(maskView);
        }
        // Cleared before onDismiss, so the listener can call show again.
        maskView = null;
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
    }

    /**
     * LEFT puts the view's right edge at the target's left, and RIGHT puts its left edge at the
     * target's right. TOP, BOTTOM and OVER line it up along the target's width using fit.
     */
    private static float x(Component component, RectF target, int width) {
        switch (component.getAnchor()) {
            case Component.ANCHOR_LEFT:
                return target.left - width;
            case Component.ANCHOR_RIGHT:
                return target.right;
            default:
                return fit(component.getFitPosition(), target.left, target.right, width);
        }
    }

    /**
     * The vertical mirror of x: TOP ends at the target's top and BOTTOM starts at its bottom; the
     * other anchors use fit along the height.
     */
    private static float y(Component component, RectF target, int height) {
        switch (component.getAnchor()) {
            case Component.ANCHOR_TOP:
                return target.top - height;
            case Component.ANCHOR_BOTTOM:
                return target.bottom;
            default:
                return fit(component.getFitPosition(), target.top, target.bottom, height);
        }
    }

    private static float fit(int fitPosition, float start, float end, int size) {
        switch (fitPosition) {
            case Component.FIT_END:
                return end - size;
            case Component.FIT_CENTER:
                // Start 100, end 300 and size 80 give 160, centring the view on the span.
                return (start + end - size) / 2;
            default:
                // FIT_START and any unknown value align the view to the start.
                return start;
        }
    }

    @SuppressLint("ViewConstructor")
    private static class MaskView extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF target;
        private final float corner;

        MaskView(Context context, RectF target, float corner, int alpha) {
            super(context);
            this.target = target;
            this.corner = corner;
            paint.setColor(Color.argb(alpha, 0, 0, 0));
            // With even-odd fill, the area inside both the screen rectangle and the target
            // rectangle is left unpainted, which leaves the hole.
            path.setFillType(Path.FillType.EVEN_ODD);
            // A FrameLayout skips onDraw unless this is cleared.
            setWillNotDraw(false);
            setClickable(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The screen rectangle minus the rounded target rectangle (even-odd fill).
            path.reset();
            // The mask size is read at each draw, but the target rectangle stays as it was
            // measured in show.
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            path.addRoundRect(target, corner, corner, Path.Direction.CW);
            canvas.drawPath(path, paint);
        }
    }
}
