/*
 * Wraps the layout_collection_card_10 layout, keeping only its ConstraintLayout root and doing no
 * child lookups. inflate creates the layout and hands the root to bind, which checks only for null
 * and then casts.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;

public final class LayoutCollectionCard10Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutCollectionCard10Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollectionCard10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectionCard10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach off gives the root layout params for that parent; a true flag
    // needs parent non-null for the add below.
    View root = inflater.inflate(R.layout.layout_collection_card_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectionCard10Binding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, since casting null succeeds, and the
    // holder would store null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCollectionCard10Binding((ConstraintLayout) rootView);
  }
}
