/*
 * Gives typed access to the item_un_collection_card layout, a LinearLayout root holding two image
 * views and a text view. Both inflate overloads finish in bind, which a caller may also use on a
 * root it already has. bind resolves the three children by id, and the holder keeps them in final
 * fields for its lifetime.
 */
package com.minezo.box.opener.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.minezo.box.opener.R;

public final class ItemUnCollectionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivSkin;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Reached only through bind, so every field arrives non-null.
   */
  private ItemUnCollectionCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivSkin,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivSkin = ivSkin;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnCollectionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnCollectionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent over with attach off lets the inflater apply that parent's layout params;
    // the manual addView that follows needs parent non-null whenever the flag is true.
    View root = inflater.inflate(R.layout.item_un_collection_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnCollectionCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_skin;
      AppCompatImageView ivSkin = rootView.findViewById(id);
      if (ivSkin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemUnCollectionCardBinding((LinearLayout) rootView, ivBg, ivSkin, tvName);
    }
    // With iv_bg and iv_skin present but tv_name missing, id here is R.id.tv_name, and the message
    // ends in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
