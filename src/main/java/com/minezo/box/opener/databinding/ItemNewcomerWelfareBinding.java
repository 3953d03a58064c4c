/*
 * Holds the views of the item_newcomer_welfare layout, found once by id so callers use fields
 * instead of repeated lookups: a LinearLayout root, two image views and a RatioFrameLayout. Either
 * inflate overload builds the layout and passes its root to bind, or a caller hands an existing
 * root to bind directly. bind looks the children up in a fixed order and throws at the first one
 * that is absent.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;
import com.minezo.box.opener.widget.RatioFrameLayout;

public final class ItemNewcomerWelfareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final RatioFrameLayout rlContent;

  /**
   * Only bind calls this, and only once all three lookups are non-null.
   */
  private ItemNewcomerWelfareBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivImg, @NonNull AppCompatImageView ivSelect,
      @NonNull RatioFrameLayout rlContent) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivSelect = ivSelect;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewcomerWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewcomerWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent with attach off, so it can shape the root's layout params, and
    // the attach is then done by hand; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_newcomer_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewcomerWelfareBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.iv_img;
      AppCompatImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RatioFrameLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      return new ItemNewcomerWelfareBinding((LinearLayout) rootView, ivImg, ivSelect, rlContent);
    }
    // id still holds the failed lookup: with ivImg and ivSelect found but no rl_content, the
    // message names rl_content's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
