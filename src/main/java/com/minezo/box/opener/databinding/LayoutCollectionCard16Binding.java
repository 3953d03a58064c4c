/*
 * Gives a holder for the layout_collection_card_16 layout that keeps just its ConstraintLayout
 * root and looks up no children. Both inflate overloads produce the root and pass it to bind,
 * where the root is null-checked and cast.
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

public final class LayoutCollectionCard16Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutCollectionCard16Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollectionCard16Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectionCard16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; the attach, if requested, happens by
    // hand and requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_collection_card_16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectionCard16Binding bind(@NonNull View rootView) {
    // Casting null would not fail, so this explicit check is what keeps a null root from being
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCollectionCard16Binding((ConstraintLayout) rootView);
  }
}
