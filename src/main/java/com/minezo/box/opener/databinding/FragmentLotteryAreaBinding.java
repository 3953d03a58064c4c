/*
 * Binds the fragment_lottery_area layout to typed fields: three image views and three
 * LinearLayouts, each in a first, second and third variant, under a ConstraintLayout root. inflate
 * builds the view tree and calls bind, which checks all six IDs in order and builds an instance
 * only when each one is present. A fragment would typically call the three-argument inflate with
 * its container and false, return getRoot as its view, and then use the fields to set images or
 * tap handling for each slot.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;

public final class FragmentLotteryAreaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivLotteryFirst;

    @NonNull
    public final AppCompatImageView ivLotterySecond;

    @NonNull
    public final AppCompatImageView ivLotteryThird;

    @NonNull
    public final LinearLayout llLotteryFirst;

    @NonNull
    public final LinearLayout llLotterySecond;

    @NonNull
    public final LinearLayout llLotteryThird;

    /**
     * The constructor is private, so bind is the sole caller. Each parameter is non-null by the
     * time it arrives here.
     */
    private FragmentLotteryAreaBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivLotteryFirst,
            @NonNull AppCompatImageView ivLotterySecond,
            @NonNull AppCompatImageView ivLotteryThird,
            @NonNull LinearLayout llLotteryFirst,
            @NonNull LinearLayout llLotterySecond,
            @NonNull LinearLayout llLotteryThird) {
        this.rootView = rootView;
        this.ivLotteryFirst = ivLotteryFirst;
        this.ivLotterySecond = ivLotterySecond;
        this.ivLotteryThird = ivLotteryThird;
        this.llLotteryFirst = llLotteryFirst;
        this.llLotterySecond = llLotterySecond;
        this.llLotteryThird = llLotteryThird;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLotteryAreaBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes a null parent and false, so the root has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLotteryAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This never attaches during inflation. The parent is used for layout params, and
        // attaching, when asked, happens on the next line.
        View root = inflater.inflate(R.layout.fragment_lottery_area, parent, false);
        if (attachToParent) {
            // This throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLotteryAreaBinding bind(@NonNull View rootView) {
        // Each lookup breaks out on the first missing view so its ID can be reported.
        int id;
        missingId: {
            // The three image views are checked first, then the three LinearLayouts, each from
            // first to third. If ll_lottery_second and iv_lottery_third are both absent, the error
            // names iv_lottery_third.
            id = R.id.iv_lottery_first;
            AppCompatImageView ivLotteryFirst = rootView.findViewById(id);
            if (ivLotteryFirst == null) {
                break missingId;
            }

            id = R.id.iv_lottery_second;
            AppCompatImageView ivLotterySecond = rootView.findViewById(id);
            if (ivLotterySecond == null) {
                break missingId;
            }

            id = R.id.iv_lottery_third;
            AppCompatImageView ivLotteryThird = rootView.findViewById(id);
            if (ivLotteryThird == null) {
                break missingId;
            }

            id = R.id.ll_lottery_first;
            LinearLayout llLotteryFirst = rootView.findViewById(id);
            if (llLotteryFirst == null) {
                break missingId;
            }

            id = R.id.ll_lottery_second;
            LinearLayout llLotterySecond = rootView.findViewById(id);
            if (llLotterySecond == null) {
                break missingId;
            }

            id = R.id.ll_lottery_third;
            LinearLayout llLotteryThird = rootView.findViewById(id);
            if (llLotteryThird == null) {
                break missingId;
            }

            // This is reached only after all six lookups succeeded. The cast requires a
            // ConstraintLayout root and throws ClassCastException otherwise.
            return new FragmentLotteryAreaBinding((ConstraintLayout) rootView, ivLotteryFirst,
                    ivLotterySecond, ivLotteryThird, llLotteryFirst, llLotterySecond, llLotteryThird);
        }
        // id is left at the failed lookup, so the resource name in the message points to the view
        // that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
