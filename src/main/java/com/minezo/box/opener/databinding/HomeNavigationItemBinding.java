/*
 * Binds the three views of the home_navigation_item layout, an image, a text view and an inner
 * LinearLayout, to final fields under a LinearLayout root. Both inflate overloads inflate the
 * layout and pass its root to bind, which looks each view up by ID and throws a
 * NullPointerException naming the first one absent.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;

public final class HomeNavigationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOpenTheBox;

  @NonNull
  public final LinearLayout layoutOpenTheBox;

  @NonNull
  public final TextView tvOpenTheBox;

  private HomeNavigationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOpenTheBox, @NonNull LinearLayout layoutOpenTheBox,
      @NonNull TextView tvOpenTheBox) {
    this.rootView = rootView;
    this.ivOpenTheBox = ivOpenTheBox;
    this.layoutOpenTheBox = layoutOpenTheBox;
    this.tvOpenTheBox = tvOpenTheBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view stays detached, and the root's layout_* attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and then bound.
    View root = inflater.inflate(R.layout.home_navigation_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNavigationItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id set to the ID just tried. For example, a missing
    // tv_open_the_box leaves id at R.id.tv_open_the_box after both earlier views were found.
    missingId: {
      id = R.id.iv_open_the_box;
      ImageView ivOpenTheBox = rootView.findViewById(id);
      if (ivOpenTheBox == null) {
        break missingId;
      }

      id = R.id.layout_open_the_box;
      LinearLayout layoutOpenTheBox = rootView.findViewById(id);
      if (layoutOpenTheBox == null) {
        break missingId;
      }

      id = R.id.tv_open_the_box;
      TextView tvOpenTheBox = rootView.findViewById(id);
      if (tvOpenTheBox == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, even when all
      // three children exist.
      return new HomeNavigationItemBinding((LinearLayout) rootView, ivOpenTheBox, layoutOpenTheBox,
          tvOpenTheBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
