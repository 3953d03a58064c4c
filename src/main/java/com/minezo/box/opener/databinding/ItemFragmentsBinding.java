/*
 * Gives typed access to the two views of the item_fragments layout, an image and a text view under
 * a ConstraintLayout root. inflate builds the tree and bind resolves both IDs, failing with a
 * NullPointerException that names the first absent view.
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

public final class ItemFragmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMask;

  @NonNull
  public final AppCompatTextView tvPosition;

  private ItemFragmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMask, @NonNull AppCompatTextView tvPosition) {
    this.rootView = rootView;
    this.ivMask = ivMask;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without LayoutParams from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create LayoutParams for that parent
    // while returning the root itself, not the parent.
    View root = inflater.inflate(R.layout.item_fragments, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentsBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // If iv_mask is missing, the break leaves id at R.id.iv_mask and tv_position is never looked
    // up.
    missingId: {
      id = R.id.iv_mask;
      AppCompatImageView ivMask = rootView.findViewById(id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.tv_position;
      AppCompatTextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      // Casts to ConstraintLayout, so bind rejects any other root type with ClassCastException.
      return new ItemFragmentsBinding((ConstraintLayout) rootView, ivMask, tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
