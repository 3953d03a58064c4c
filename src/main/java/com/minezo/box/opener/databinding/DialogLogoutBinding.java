/*
 * Wraps the dialog_logout layout in typed references to seven of its views. The control path runs
 * inflate, then bind, then the private constructor. inflate creates the view tree, and bind finds
 * each required child by ID in a fixed order, failing on the first one missing. The caller keeps
 * the instance, shows getRoot, and reads the public fields to wire up the close, cancel and
 * confirm image views and set the text views.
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

public final class DialogLogoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView appCompatTextView;

    @NonNull
    public final FrameLayout flAdView;

    @NonNull
    public final AppCompatImageView ivCancel;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivConfirm;

    @NonNull
    public final View line;

    @NonNull
    public final AppCompatTextView tvTip;

    /**
     * The constructor is private. bind calls it only after each view argument has been found, so
     * every public field is non-null.
     */
    private DialogLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView appCompatTextView, @NonNull FrameLayout flAdView, @NonNull AppCompatImageView ivCancel, @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivConfirm, @NonNull View line, @NonNull AppCompatTextView tvTip) {
        this.rootView = rootView;
        this.appCompatTextView = appCompatTextView;
        this.flAdView = flAdView;
        this.ivCancel = ivCancel;
        this.ivClose = ivClose;
        this.ivConfirm = ivConfirm;
        this.line = line;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload delegates with a null parent and no attaching. The caller then owns
        // placing the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is fixed at false, so the inflater never attaches. The parent only
        // shapes the root's layout params, and the attaching is done separately below.
        View root = inflater.inflate(R.layout.dialog_logout, parent, false);
        if (attachToParent) {
            // This requires a non-null parent. With a null parent and attachToParent true, this
            // line throws NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLogoutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out on the first missing view so its ID can be reported.
        int id;
        missingId: {
            // Lookups go in alphabetical order of ID. When several views are absent, only the
            // earliest one in this order is reported.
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

            id = R.id.iv_close;
            AppCompatImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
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

            id = R.id.tv_tip;
            AppCompatTextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            // This is reached only if no lookup broke out. It throws ClassCastException if the
            // root view is not a ConstraintLayout.
            return new DialogLogoutBinding((ConstraintLayout) rootView, appCompatTextView, flAdView,
                    ivCancel, ivClose, ivConfirm, line, tvTip);
        }
        // id is not changed after a failed lookup, so it names the view that was missing. The int
        // ID is turned into a readable resource name for the message of the NullPointerException
        // below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
