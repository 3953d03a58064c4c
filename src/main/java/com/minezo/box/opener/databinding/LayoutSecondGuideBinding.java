/*
 * Gives typed access to the root LinearLayout of layout_second_guide; no child views are bound, so
 * getRoot is all it exposes. Both inflate overloads inflate without attaching, add the root to the
 * parent when asked, and pass it to bind, which rejects null and casts.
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

public final class LayoutSecondGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSecondGuideBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecondGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSecondGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_second_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSecondGuideBinding bind(@NonNull View rootView) {
    // No child lookup exists here to fail on a null view, so null is checked explicitly. A root
    // that is not a LinearLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutSecondGuideBinding((LinearLayout) rootView);
  }
}
