/*
 * Binds the two views of the item_my_treasure_code layout, an image and a StrokeTextView under a
 * ConstraintLayout root, to final fields. The inflate overloads build the tree, and bind resolves
 * both IDs in order, throwing a NullPointerException that names the first view it cannot find.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;
import com.minezo.box.opener.view.StrokeTextView;

public final class ItemMyTreasureCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCodeBg;

  @NonNull
  public final StrokeTextView tvCode;

  private ItemMyTreasureCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCodeBg, @NonNull StrokeTextView tvCode) {
    this.rootView = rootView;
    this.ivCodeBg = ivCodeBg;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTreasureCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is detached and its root layout_* attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTreasureCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself comes back for bind, with LayoutParams taken from
    // parent when one is given.
    View root = inflater.inflate(R.layout.item_my_treasure_code, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTreasureCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // If tv_code is missing, ivCodeBg is found first, then the break leaves id at R.id.tv_code for
    // the message.
    missingId: {
      id = R.id.iv_code_bg;
      AppCompatImageView ivCodeBg = rootView.findViewById(id);
      if (ivCodeBg == null) {
        break missingId;
      }

      id = R.id.tv_code;
      StrokeTextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the root is not a ConstraintLayout.
      return new ItemMyTreasureCodeBinding((ConstraintLayout) rootView, ivCodeBg, tvCode);
    }
    // getResourceName throws Resources.NotFoundException instead if the ID is not known to the
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
