/*
 * Gives typed access to the views of the dialog_get_fragments layout, so callers need no lookups
 * of their own. Both inflate overloads build the view tree from that layout and pass its root to
 * bind. bind finds six child views by ID, casts the root to ConstraintLayout and stores each view
 * in a final field. A caller calls inflate once, or bind on a view that is already inflated. It
 * then uses getRoot as the dialog content and the public fields to fill in or wire up the
 * children.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;

public final class DialogGetFragmentsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView appCompatTextView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llAdView;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final AppCompatTextView tvHtml;

    /**
     * The constructor is private, so bind is the only way to get an instance. bind has already
     * checked that every view passed here was found.
     */
    private DialogGetFragmentsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatImageView ivClose, @NonNull View line, @NonNull LinearLayout llAdView, @NonNull NestedScrollView nestedScrollView, @NonNull AppCompatTextView tvHtml) {
        this.rootView = rootView;
        this.appCompatTextView = appCompatTextView;
        this.ivClose = ivClose;
        this.line = line;
        this.llAdView = llAdView;
        this.nestedScrollView = nestedScrollView;
        this.tvHtml = tvHtml;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGetFragmentsBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent and does not attach, so the root gets no layout
        // params from a container. The caller attaches the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGetFragmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is always left false here and done by hand below, so the tree is bound the
        // same way in both cases.
        View root = inflater.inflate(R.layout.dialog_get_fragments, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this call throws NullPointerException,
            // so a parent is required whenever attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGetFragmentsBinding bind(@NonNull View rootView) {
        // Each lookup breaks out on the first missing view so its ID can be reported.
        int id;
        missingId: {
            id = R.id.appCompatTextView;
            AppCompatTextView appCompatTextView = rootView.findViewById(id);
            if (appCompatTextView == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_ad_view;
            LinearLayout llAdView = rootView.findViewById(id);
            if (llAdView == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = rootView.findViewById(id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.tv_html;
            AppCompatTextView tvHtml = rootView.findViewById(id);
            if (tvHtml == null) {
                break missingId;
            }

            // This is reached only when all six lookups succeeded. The cast throws
            // ClassCastException if the view passed in is not a ConstraintLayout.
            return new DialogGetFragmentsBinding((ConstraintLayout) rootView, appCompatTextView,
                    ivClose, line, llAdView, nestedScrollView, tvHtml);
        }
        // id still holds the last ID tried, which is the first one missing. If iv_close and line
        // are both absent, the lookups stop at iv_close and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
