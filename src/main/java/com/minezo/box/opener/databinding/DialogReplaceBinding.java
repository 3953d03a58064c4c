/*
 * Gives typed access to six views of the dialog_replace layout under a ConstraintLayout root.
 * inflate creates the view tree and calls bind. bind resolves each child by ID in order, stops at
 * the first one missing, and otherwise builds an instance holding them all. The caller shows
 * getRoot and uses the fields to handle the cancel and confirm image views and to set the tip
 * text.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;

public final class DialogReplaceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView appCompatTextView;

    @NonNull
    public final FrameLayout flAdView;

    @NonNull
    public final AppCompatImageView ivCancel;

    @NonNull
    public final AppCompatImageView ivConfirm;

    @NonNull
    public final View line;

    @NonNull
    public final AppCompatTextView tip;

    /**
     * The constructor is private, so only bind creates instances. Each argument has already been
     * checked as non-null.
     */
    private DialogReplaceBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView appCompatTextView, @NonNull FrameLayout flAdView, @NonNull AppCompatImageView ivCancel, @NonNull AppCompatImageView ivConfirm, @NonNull View line, @NonNull AppCompatTextView tip) {
        this.rootView = rootView;
        this.appCompatTextView = appCompatTextView;
        this.flAdView = flAdView;
        this.ivCancel = ivCancel;
        this.ivConfirm = ivConfirm;
        this.line = line;
        this.tip = tip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReplaceBinding inflate(@NonNull LayoutInflater inflater) {
        // This delegates with no parent and attachToParent false, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReplaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach the root. The parent, if any, only supplies layout
        // params, and adding the root happens below.
        View root = inflater.inflate(R.layout.dialog_replace, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReplaceBinding bind(@NonNull View rootView) {
        // Each lookup breaks out on the first missing view so its ID can be reported.
        int id;
        missingId: {
            // The IDs are checked alphabetically. That order fixes which view the error names when
            // several are absent.
            id = R.id.appCompatTextView;
            AppCompatTextView appCompatTextView = rootView.findViewById(id);
            if (appCompatTextView == null) {
                break missingId;
            }

            id = R.id.fl_ad_view;
            FrameLayout flAdView = rootView.findViewById(id);
            if (flAdView == null) {
                break missingId;
            }

            id = R.id.iv_cancel;
            AppCompatImageView ivCancel = rootView.findViewById(id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.iv_confirm;
            AppCompatImageView ivConfirm = rootView.findViewById(id);
            if (ivConfirm == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tip;
            AppCompatTextView tip = rootView.findViewById(id);
            if (tip == null) {
                break missingId;
            }

            // All six lookups succeeded. The cast to ConstraintLayout throws ClassCastException
            // for any other root type.
            return new DialogReplaceBinding((ConstraintLayout) rootView, appCompatTextView, flAdView,
                    ivCancel, ivConfirm, line, tip);
        }
        // id stays at the failed lookup. For example, if tip is absent but the others are present,
        // the message gives the resource name of tip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
