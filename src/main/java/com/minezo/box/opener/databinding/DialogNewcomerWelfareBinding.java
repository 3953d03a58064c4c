/*
 * Binds the dialog_newcomer_welfare layout, whose root is a LinearLayout, to two typed fields: a
 * confirm image view and a RecyclerView. inflate builds the tree and calls bind, which looks up
 * both children by ID and throws if either is absent. Callers show getRoot and use recyclerView
 * and ivConfirm to supply the list content and handle the confirm tap.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;

public final class DialogNewcomerWelfareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivConfirm;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The constructor is private, so instances come only from bind. bind runs after both views
     * have been found.
     */
    private DialogNewcomerWelfareBinding(@NonNull LinearLayout rootView,
                                         @NonNull AppCompatImageView ivConfirm,
                                         @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.ivConfirm = ivConfirm;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNewcomerWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates without a parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewcomerWelfareBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Attaching is always false here and is done by hand below. The parent is still given so
        // the root can get matching layout params.
        View root = inflater.inflate(R.layout.dialog_newcomer_welfare, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewcomerWelfareBinding bind(@NonNull View rootView) {
        // Each lookup breaks out on the first missing view so its ID can be reported.
        int id;
        missingId: {
            id = R.id.iv_confirm;
            AppCompatImageView ivConfirm = rootView.findViewById(id);
            if (ivConfirm == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // This is reached only if both lookups succeeded. The cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new DialogNewcomerWelfareBinding((LinearLayout) rootView, ivConfirm,
                    recyclerView);
        }
        // id names the first missing view. If iv_confirm is absent, recyclerView is never looked
        // up, and the message names iv_confirm.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
