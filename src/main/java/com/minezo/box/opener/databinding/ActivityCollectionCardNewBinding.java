/*
 * Wraps the root LinearLayout of the activity_collection_card_new layout so callers can reach it
 * through getRoot. No child views are bound, so bind only rejects null and casts the view it is
 * given.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;

public final class ActivityCollectionCardNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityCollectionCardNewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionCardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionCardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater take layout params from the
    // parent without attaching; attaching happens next and needs a non-null parent when the flag
    // is true.
    View root = inflater.inflate(R.layout.activity_collection_card_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionCardNewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new ActivityCollectionCardNewBinding((LinearLayout) rootView);
  }
}
