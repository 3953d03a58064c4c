/*
 * Wraps the item_prize_pool layout, a RelativeLayout root with one image view under the iv_skin
 * id. The inflate overloads create the layout and route its root through bind, which is also the
 * entry point for a root that is already inflated. bind checks that single child and throws,
 * naming its id, if it is absent.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;

public final class ItemPrizePoolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivSkin;

  private ItemPrizePoolBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivSkin) {
    this.rootView = rootView;
    this.ivSkin = ivSkin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrizePoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrizePoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but no attach keeps layout params sized for that parent and leaves
    // the add to the next step, which needs parent non-null when the flag is true.
    View root = inflater.inflate(R.layout.item_prize_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrizePoolBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.iv_skin;
      AppCompatImageView ivSkin = rootView.findViewById(id);
      if (ivSkin == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a root of any other type throws
      // ClassCastException.
      return new ItemPrizePoolBinding((RelativeLayout) rootView, ivSkin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
