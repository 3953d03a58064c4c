/*
 * Holds the layout_first_guide layout's LinearLayout root and nothing else, as no child is bound
 * by id. The inflate overloads produce the root and pass it to bind, which null-checks and casts
 * it.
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

public final class LayoutFirstGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutFirstGuideBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFirstGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFirstGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off but the parent present gives the root that parent's layout params;
    // the add below requires parent non-null if the flag is true.
    View root = inflater.inflate(R.layout.layout_first_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFirstGuideBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root has to be a LinearLayout, or the cast throws ClassCastException.
    return new LayoutFirstGuideBinding((LinearLayout) rootView);
  }
}
