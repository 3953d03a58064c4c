/*
 * Binds the two views of the item_lottery_results layout, an image and a text view under a
 * ConstraintLayout root, to final fields. inflate builds the tree and bind resolves both IDs,
 * throwing a NullPointerException that names the first absent one. The image uses the ID
 * iv_head_img, which FragmentWelfareBinding also looks up within its own layout.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;

public final class ItemLotteryResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHeadImg;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemLotteryResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHeadImg, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivHeadImg = ivHeadImg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view stays detached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams here; attaching happens solely through the addView
    // below.
    View root = inflater.inflate(R.layout.item_lottery_results, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryResultsBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // A missing iv_head_img breaks with id at R.id.iv_head_img, so the message names that view and
    // tv_name is not checked.
    missingId: {
      id = R.id.iv_head_img;
      AppCompatImageView ivHeadImg = rootView.findViewById(id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the root is not a ConstraintLayout.
      return new ItemLotteryResultsBinding((ConstraintLayout) rootView, ivHeadImg, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
